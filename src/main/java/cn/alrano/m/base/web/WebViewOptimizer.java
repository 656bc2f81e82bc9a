/*
 * Static helpers that apply a fixed set of WebView settings and install two clients of their own.
 * The view client injects a script after each page finishes loading. That script watches the
 * element with class "conversation" and, 100 ms after child nodes are added, scrolls it to the
 * bottom. The chrome client logs page console messages. Because configureWebView calls
 * setWebViewClient and setWebChromeClient, it replaces any clients installed earlier on the same
 * view. optimizeMemory clears the cache and injects the scroll script again.
 */
package cn.alrano.m.base.web;

import android.os.Build;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebView优化工具类
 */
public class WebViewOptimizer {
    
    /**
     * 优化WebView配置
     * @param webView 需要优化的WebView
     */
    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        
        // 基本优化设置
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        // 禁止混合内容（安全页面中不加载 HTTP 资源）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, a page loaded over HTTPS cannot load HTTP subresources.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        
        // 渲染优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layers are used on API 19 and above; older versions render in software.
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        
        // 允许JavaScript打开窗口并启用应用缓存
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        
        // 允许本地内容访问
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(true);
        }
        
        // 设置WebViewClient以注入优化脚本
        webView.setWebViewClient(new OptimizedWebViewClient());
        
        // 设置WebChromeClient以记录控制台消息
        webView.setWebChromeClient(new OptimizedWebChromeClient());
    }
    
    /**
     * 注入优化脚本
     */
    private static void injectOptimizationScript(WebView webView) {
        // 注入滚动优化脚本
        String js = "(function(){" +
                "var observer = new MutationObserver(function(mutations){" +
                "mutations.forEach(function(mutation){" +
                "if(mutation.type === 'childList' && mutation.addedNodes.length > 0){" +
                "var container = document.querySelector('.conversation');" +
                "if(container){" +
                "setTimeout(function(){" +
                "container.scrollTop = container.scrollHeight;" +
                "},100);" +
                "}" +
                "}" +
                "});" +
                "});" +
                "var target = document.querySelector('.conversation');" +
                "if(target){" +
                "observer.observe(target, {childList: true, subtree: true});" +
                "}" +
                "})();";
      
        // evaluateJavascript (API 19+) runs the script without navigating; older versions fall
        // back to a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }
    
    /**
     * 优化WebView客户端
     */
    private static class OptimizedWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面加载完成后注入优化脚本
            injectOptimizationScript(view);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 确保WebView内部处理所有链接
            return false;
        }
    }
    
    /**
     * 优化WebChrome客户端
     */
    private static class OptimizedWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // 记录控制台消息，有助于调试
            Log.d("WebView", "Console: " + consoleMessage.message() + 
                    " -- From line " + consoleMessage.lineNumber() + 
                    " of " + consoleMessage.sourceId());
            // Returning true marks the message as handled after it is written to the Android log.
            return true;
        }
    }
    
    /**
     * 优化WebView内存占用
     */
    public static void optimizeMemory(WebView webView) {
        if (webView != null) {
            // 清理缓存
            webView.clearCache(false);
            
            // 请求垃圾回收
            System.gc();
            
            // 重新注入滚动优化脚本
            injectOptimizationScript(webView);
        }
    }
}
