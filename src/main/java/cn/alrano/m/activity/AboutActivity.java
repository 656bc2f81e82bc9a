/*
 * Shows the about screen with a fixed title and a back control labelled for the settings screen,
 * and opens one of two agreement web pages in a web view when the privacy or service text is
 * tapped.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.utils.GoUtils;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setTitle("关于故事乐园");
        initGoBack("设置", null);
    }

    /**
     * Both ids share this one handler, and the switch picks the page by view id; any other id
     * reaching it does nothing.
     */
    @OnClick({R.id.about_privacy_tv, R.id.about_service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_privacy_tv:
                GoUtils.gotoXieYiWebView(activity, "http://m.storyapp.example/html/privacy.html");
                break;
            case R.id.about_service_tv:
                GoUtils.gotoXieYiWebView(activity, "http://m.storyapp.example/html/service.html");
                break;
        }
    }
}
