// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): the shop browser, a plain WebView that loads the pages it is given.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.Event;

public class YouzanBrowser extends WebView implements YouzanClient {
    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** The shop's page bridge is not here, so no page event ever arrives for a subscriber. */
    @Override
    public void subscribe(Event event) {
    }

    /** Puts the session cookie on the current page's site and reloads it. */
    @Override
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (token == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(token.getCookieKey())) return;
        CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        reload();
    }

    /** Goes one page back if there is one. */
    public boolean pageGoBack() {
        if (!canGoBack()) return false;
        goBack();
        return true;
    }

    /** No file chooser is started by this browser, so no result is its own. */
    public boolean isReceiveFileForWebView(int requestCode, Intent data) {
        return false;
    }
}
