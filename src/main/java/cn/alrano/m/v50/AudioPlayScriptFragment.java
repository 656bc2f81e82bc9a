/*
 * Shows the script tab as a WebView page: after the layout is inflated, onViewCreated looks up the
 * WebView and loads a fixed page address into it.
 */
package cn.alrano.m.v50;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.alrano.m.R;

public class AudioPlayScriptFragment extends AudioPlayBaseFragment {


    private boolean hasLoadedData;
    private WebView webView;

    public AudioPlayScriptFragment() {
        hasLoadedData = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.audio_play_script_fragment, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUi must run before loadData, because loadData uses the webView that initUi finds.
        initUi();
        loadData();
    }

    @Override
    public void showContent() {
        super.showContent();


    }



    // 1. init ui

    private void initUi() {
        webView = (WebView) getView().findViewById(R.id.wv_audio_script);
    }

    // 2. load data

    private void loadData() {
        String scriptUrl = "http://m.app-host.example/?_c=activity&_a=appAuditionListenRead&read_id=8121";
        webView.loadUrl(scriptUrl);
    }

}
