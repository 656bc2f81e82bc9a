/*
 * Wraps an SDK WebView so that a host screen gets page events and can load pages with auth data,
 * while the helper answers the page's permission and file-upload requests. The constructor applies
 * the settings and installs both clients, so the WebView is ready as soon as the helper exists.
 * Page events are passed to the optional WebViewCallback, and that callback's Activity is used to
 * ask for runtime permissions and to open the system chooser. One pending file-chooser callback is
 * kept in a field and must always be resolved: by the host forwarding results to
 * handleActivityResult, by a failure or denial path, or by destroy.
 */
package cn.alrano.m.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.ToastUtils;

import com.elvishew.xlog.XLog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView帮助类
 */
public class BaseX5WebViewHelper {

    /**
     * Request code that startFileChooser launches with and handleActivityResult matches on, so the
     * host must not use it for its own requests.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    private WebView webView;
    private Context context;
    /**
     * The page's pending upload callback; at most one is held, and every path that delivers a
     * value also clears it so it is never answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * May be null; every use checks it first, and without it the helper still loads pages but
     * cannot ask for permissions or open a chooser.
     */
    private WebViewCallback callback;
    
    private boolean isRequestingPermission = false; // 是否正在请求权限
    private PermissionRequest currentPermissionRequest = null; // 当前权限请求
    private boolean isPermissionGranted = false; // 权限是否已授予

    public BaseX5WebViewHelper(Context context, WebView webView, WebViewCallback callback) {
        this.context = context;
        this.webView = webView;
        this.callback = callback;
        // Runs last so that the context used for the version name in the user agent is already
        // set.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存模式
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        // The return value is not used, so this line leaves the setting unchanged.
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setMediaPlaybackRequiresUserGesture(false); // 允许自动播放媒体

        // 允许 JavaScript 打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 禁止file协议页面跨域访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 设置用户代理，模拟真实浏览器
        String userAgent = settings.getUserAgentString();
        // Keeps the default agent string and appends an app tag with the version name plus a
        // Chrome token, so servers can recognise both the app and a modern browser.
        settings.setUserAgentString(userAgent + " BoyaFM/" + AppUtils.getVersionName(context) + " Chrome/100.0.4896.127 Mobile");

        // 允许第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are enabled per WebView and only on API 21 and above; on older
            // levels only the global accept flag below is applied.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);

        // Both clients are anonymous inner classes, so they read the current callback and
        // filePathCallback fields of this helper.
        webView.setWebChromeClient(createWebChromeClient());
        webView.setWebViewClient(createWebViewClient());
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                Log.i("WebView", "页面标题:" + s);
                if (callback != null) {
                    callback.onTitleReceived(s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (callback != null) {
                    callback.onProgressChanged(i);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                handlePermissionRequest(request);
            }
            
            // 当权限请求被取消时
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                XLog.d("WebView权限请求被取消");
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The page's callback is stored by handleFileChooser, which returns true so the
                // WebView waits for a value delivered later.
                return handleFileChooser(filePathCallback, fileChooserParams);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 拦截JavaScript alert，不弹出对话框
                result.confirm();
                return true;
            }
        };
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                Log.i("WebView", "页面加载完成:" + s);
                if (callback != null) {
                    // Loading is dismissed before onPageFinished is forwarded, so the host sees
                    // the indicator hidden by the time it reacts to the finished page.
                    callback.dismissLoading();
                    callback.onPageFinished(s);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Log.i("WebView", "页面开始加载:" + s);
                if (callback != null) {
                    callback.showLoading();
                    callback.onPageStarted(s);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.i("WebView", "拦截URL:" + s);
                if (callback != null) {
                    // When a callback exists it alone decides: true keeps the WebView from loading
                    // the URL, false lets it load.
                    return callback.shouldOverrideUrlLoading(s);
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        };
    }

    /**
     * 处理权限请求
     */
    private void handlePermissionRequest(PermissionRequest request) {
        // getResources() is called here and again below; both calls read the same list of resource
        // strings requested by the page.
        XLog.d("WebView权限请求: " + Arrays.toString(request.getResources()));
        
        // 检查是否是录音权限请求
        String[] resources = request.getResources();
        boolean hasAudioCapture = false;
        
        for (String resource : resources) {
            if (resource.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                hasAudioCapture = true;
                break;
            }
        }
        
        // Only microphone capture is ever granted. A request for both audio and video capture is
        // granted just the audio resource, and any request without audio is denied.
        if (hasAudioCapture) {
            handleAudioPermission(request);
        } else {
            // 对其他类型的权限请求，默认拒绝
            safelyDenyPermission(request);
        }
    }
    
    /**
     * 处理录音权限请求
     */
    private void handleAudioPermission(PermissionRequest request) {
        // 检查应用是否已有录音权限
        boolean isPermissionGranted = PermissionUtil.checkPermission(context, Manifest.permission.RECORD_AUDIO);
        
        if (isPermissionGranted) {
            XLog.d("应用已有录音权限，授权给WebView");
            // The grant passes only the audio resource, not the full requested list, so other
            // resources in the same request stay ungranted.
            safelyGrantPermission(request, new String[]{"android.webkit.resource.AUDIO_CAPTURE"});
        } else {
            XLog.d("请求录音权限");
            
            // 使用应用内部的权限请求机制
            if (callback != null && callback.getActivity() instanceof BaseActivity) {
                PermissionUtil.requestRecordAudioPermission((BaseActivity) callback.getActivity(), new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (isGrant) {
                            XLog.d("用户授权录音权限成功");
                            // This runs later, after the user answers the system dialog, and still
                            // answers the same request object that was captured here.
                            safelyGrantPermission(request, new String[]{"android.webkit.resource.AUDIO_CAPTURE"});
                        } else {
                            XLog.d("用户拒绝录音权限");
                            safelyDenyPermission(request);
                            ToastUtils.show(context, "需要录音权限才能使用语音功能");
                        }
                    }
                });
            } else {
                safelyDenyPermission(request);
            }
        }
    }

    /**
     * 安全授予权限
     */
    private void safelyGrantPermission(PermissionRequest request, String[] resources) {
        try {
            // A request may be answered only once. An IllegalStateException means it was already
            // handled and is only logged; any other failure falls back to denying it so the page
            // still gets an answer.
            request.grant(resources);
            XLog.d("成功授权权限给WebView");
        } catch (IllegalStateException e) {
            XLog.e("权限请求已被处理: " + e.getMessage());
        } catch (Exception e) {
            XLog.e("授权权限失败: " + e.getMessage());
            safelyDenyPermission(request);
        }
    }
    
    /**
     * 安全拒绝权限
     */
    private void safelyDenyPermission(PermissionRequest request) {
        try {
            // Failures here are only logged, because no further answer can be sent to the page.
            request.deny();
            XLog.d("拒绝WebView权限请求");
        } catch (IllegalStateException e) {
            XLog.e("权限请求已被处理: " + e.getMessage());
        } catch (Exception e) {
            XLog.e("拒绝权限失败: " + e.getMessage());
        }
    }

    /**
     * 处理文件选择请求
     */
    private boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        XLog.d("文件选择器被调用");
        // 如果之前存在回调，先取消它
        if (this.filePathCallback != null) {
            // A second chooser call while one is pending resolves the old callback with null
            // first, so the earlier page request is not left waiting.
            this.filePathCallback.onReceiveValue(null);
        }
        
        this.filePathCallback = filePathCallback;
        
        // 检查是否需要相机权限
        boolean needsCameraPermission = false;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        for (String type : acceptTypes) {
            if (type.contains("image") || type.contains("video")) {
                needsCameraPermission = true;
                break;
            }
        }
        
        if (needsCameraPermission) {
            // 使用应用内部的权限请求机制
            if (callback != null && callback.getActivity() instanceof BaseActivity) {
                // The chooser is started only after the user grants access; on denial the stored
                // callback is resolved with null and cleared, which ends the page's upload
                // attempt.
                PermissionUtil.requestSelectPhotoPermission((BaseActivity) callback.getActivity(), new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (isGrant) {
                            startFileChooser(fileChooserParams);
                        } else {
                            if (BaseX5WebViewHelper.this.filePathCallback != null) {
                                BaseX5WebViewHelper.this.filePathCallback.onReceiveValue(null);
                                BaseX5WebViewHelper.this.filePathCallback = null;
                            }
                            ToastUtils.show(context, "需要相机和存储权限才能选择图片");
                        }
                    }
                });
            } else {
                // 无法获取Activity，直接启动文件选择器
                startFileChooser(fileChooserParams);
            }
        } else {
            // 不需要相机权限，直接启动文件选择器
            startFileChooser(fileChooserParams);
        }
        
        // True is returned on every path, so each branch above must end by starting a chooser or
        // by resolving filePathCallback.
        return true;
    }

    private void startFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            // The intent is built from the page's own chooser parameters, such as its accept types
            // and whether several files may be picked.
            Intent intent = fileChooserParams.createIntent();
            if (callback != null && callback.getActivity() != null) {
                // The result comes back through the Activity, so the host must forward
                // onActivityResult to handleActivityResult or the page's callback is never
                // resolved.
                callback.getActivity().startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("启动文件选择器失败: " + e.getMessage());
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            ToastUtils.show(context, "文件选择出错");
        }
    }
    
    /**
     * 处理Activity返回结果
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so the host can pass every activity result
        // here.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            handleFileChooserResult(resultCode, data);
        }
    }

    /**
     * 处理文件选择结果
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        Uri[] results = null;
        try {
            // Any result code other than OK, or OK with no data, leaves results null, which the
            // page treats as a cancelled pick.
            if (resultCode == Activity.RESULT_CANCELED) {
                XLog.d("用户取消了文件选择");
                results = null;
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getData() != null) {
                    // A single data URI takes priority; clip data is read only when getData() is
                    // null, as it is for a multi-select result.
                    results = new Uri[]{data.getData()};
                } else if (data.getClipData() != null) {
                    // 处理多选情况
                    ClipData clipData = data.getClipData();
                    // Example: a clip with 3 items yields a 3-element array whose entries are the
                    // items' URIs in the same order.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
            }
        } catch (Exception e) {
            XLog.d("处理文件选择结果出错: " + e.getMessage());
            e.printStackTrace();
            results = null;
        }
        
        // 确保回调永远被调用，避免WebView无限等待
        if (filePathCallback != null) {
            try {
                XLog.d("返回文件选择结果给WebView: " + (results != null ? results.length + " 个文件" : "null"));
                filePathCallback.onReceiveValue(results);
            } catch (Exception e) {
                XLog.d("返回文件选择结果失败: " + e.getMessage());
            } finally {
                // Cleared in finally, so even if delivery throws the callback is not reused for a
                // later pick.
                filePathCallback = null;
            }
        }
    }

    /**
     * 加载URL
     */
    public void loadUrl(String url, String token) {
        if (!TextUtils.isEmpty(token)) {
            if (url.contains("?")) {
                url += "&token=" + token;
            } else {
                url += "?token=" + token;
            }
        }

        // 设置请求头
        Map<String, String> extraHeaders = new HashMap<>();
        // The token is also sent as a header, and a null token is sent as an empty string so the
        // header is always present.
        extraHeaders.put("token", token == null ? "" : token);
        extraHeaders.put("client", "1");
        extraHeaders.put("v", AppUtils.getVersionName(context));
        extraHeaders.put("deviceid", NetUtils.getDeviceId(context));


        // 日志中隐藏token
        XLog.e("loadUrl : " + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * 直接加载URL
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    /**
     * 执行JavaScript脚本
     */
    public void callJavaScript(String script) {
        if (webView != null) {
            // Runs the script through a javascript: URL, so no result is returned to the caller.
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * 销毁WebView
     */
    public void destroy() {
        if (webView != null) {
            // Hidden before destroy so the view is not drawn while it is torn down; the webView
            // field still points to the destroyed view afterwards.
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        
        // 清理资源
        if (filePathCallback != null) {
            try {
                // A pending upload is resolved with null so the page is not left waiting once the
                // view is gone.
                filePathCallback.onReceiveValue(null);
            } catch (Exception e) {
                XLog.d("清理文件选择回调失败: " + e.getMessage());
            } finally {
                filePathCallback = null;
            }
        }
    }

    /**
     * 获取WebView
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * 是否可以返回
     */
    public boolean canGoBack() {
        // False when no view exists or there is no back history, so the host can fall back to its
        // own back handling.
        return webView != null && webView.canGoBack();
    }

    /**
     * 返回上一页
     */
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Hooks the host supplies: loading and title/progress display, page start and finish, the
     * navigation decision, and the Activity used for permission prompts and for starting the
     * chooser.
     */
    public interface WebViewCallback {
        void showLoading();
        void dismissLoading();
        void onTitleReceived(String title);
        void onProgressChanged(int progress);
        void onPageStarted(String url);
        void onPageFinished(String url);
        boolean shouldOverrideUrlLoading(String url);
        Activity getActivity();
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
