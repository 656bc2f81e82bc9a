/*
 * A general web page screen. handleIntent reads the URL, title, title-bar flag and request code
 * from the intent. The base web view class loads whatever getLoadUrl returns into the wb_open
 * view. initViews applies the title-bar setting and the title. Both of these read the fields that
 * handleIntent sets.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.alrano.m.R;
import cn.alrano.m.base.web.BaseWebViewActivity;
import cn.alrano.m.utils.GoUtils;

/**
 * 通用网页页面 (活动页、协议页、外链等)
 * extras: "weburl" 或 "url" 地址, "title" 标题, "showTitleBar" 是否显示标题栏,
 * "code" 请求码: 20300 表示从启动页打开, 关闭后进入首页
 */
public class PubWebViewActivity extends BaseWebViewActivity {
    private String url;
    private String title;
    private int code;
    private boolean showTitleBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pub_webview;
    }

    @Override
    protected int getWebViewId() {
        return R.id.wb_open;
    }

    @Override
    protected String getLoadUrl() {
        return url;
    }

    @Override
    protected void handleIntent(Intent intent) {
        url = intent.getStringExtra("weburl");
        // Falls back to the url extra when weburl is absent or empty.
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("url");
        }
        title = intent.getStringExtra("title");
        code = intent.getIntExtra("code", 0);
        // When the extras are absent, code defaults to 0 and the title bar defaults to visible.
        showTitleBar = intent.getBooleanExtra("showTitleBar", true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        handleTitleBarVisibility(showTitleBar);
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    @Override
    public void finish() {
        // Code 20300 opens the main screen at index 0 before this screen closes. Because this sits
        // in finish, every exit path that calls finish does the same.
        if (code == 20300) {
            GoUtils.GoMainActivity(getApplication(), 0, true);
        }
        super.finish();
    }
}
