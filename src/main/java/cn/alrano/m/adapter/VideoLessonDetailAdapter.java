/*
 * Shows a lesson's intro page in a single WebView row and resizes that row to the height the page
 * reports. getView loads the intro URL. When the page finishes, the adapter calls the page's
 * getMyHeight script with the width in dp, and the page answers through the control bridge. The
 * answer is stored in webheight and triggers one notifyDataSetChanged. The next getView applies
 * that height to the row container and sets isFirstFresh, which stops later height answers from
 * triggering more refreshes.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.VideoLessonInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class VideoLessonDetailAdapter extends BaseAdapter {
    private Context context;
    private WebView webView;
    private String url = "";
    private int windowWidth;
    private LinearLayout ll_web_content;
    public List<StoryInfo> storyInfos;
    private VideoLessonInfo videoLessonInfo;
    public int pos = 0;
    public int i = 1;
    private TextView txt_content;
    private TextView txt_paragraph_title;
    private View line_horizontal;
    private WebView web_content;
    /**
     * Row height in pixels reported by the page. It stays 0 until the first answer arrives, and
     * while it is 0 getView leaves the row at its layout size.
     */
    private int webheight = 0;
    /**
     * Set once a measured height has been applied. Each getView reloads the page and the page
     * reports again, so without this flag every answer would rebuild the row in a loop.
     */
    private boolean isFirstFresh = false;

    public VideoLessonDetailAdapter(Activity activity, VideoLessonInfo videoLessonInfo) {
        context = activity;
        this.videoLessonInfo = videoLessonInfo;
        DisplayMetrics ds = context.getResources().getDisplayMetrics();
        windowWidth = ds.widthPixels;
    }

    public void setData(VideoLessonInfo videoLessonInfo) {
        this.videoLessonInfo = videoLessonInfo;
    }

    @Override
    public int getCount() {
        // Exactly one row, the intro page.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_item_webview, null);
        webView = (WebView) CommonUtils.initHolder(R.id.web_content, view);
        ll_web_content = (LinearLayout) CommonUtils.initHolder(R.id.ll_web_content, view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered under the name control so the page script can call getMyHeight in
        // JsInteration.
        webView.addJavascriptInterface(new JsInteration(), "control");
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The window width in pixels goes through Util.getDP before it is handed to the
                // page script.
                int dp = Util.getDP(context, windowWidth);
                String call = "javascript:getMyHeight(" + dp + ")";
                webView.loadUrl(call);
            }
        });
        webView.loadUrl(videoLessonInfo.getIntro_html());
        // The height is applied only after one has arrived, as full window width by webheight.
        if (webheight != 0) {
            LogUtils.e("onSumResult result=");
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(windowWidth, webheight);
            ll_web_content.setLayoutParams(lp);
            isFirstFresh = true;

        }
        return view;
    }

    /**
     * The page reaches this object as control once getView has registered it.
     */
    private class JsInteration {
        // Called from the page with its content height in dp, on the WebView's bridge thread, so
        // the work is handed to the UI thread, which owns the list and these fields
        @JavascriptInterface
        public void getMyHeight(final int result) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webheight = Integer.parseInt(String.valueOf(result));
                    // The page reports dp, and Util.getPX turns it into the pixel height used for
                    // the layout params in getView.
                    webheight = Util.getPX(context, webheight);
                    LogUtils.e("onReceiveValue value=" + result + "," + webheight+",");
                    if (!isFirstFresh) {
                        LogUtils.e("onSumResult result=" + result);
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }
}
