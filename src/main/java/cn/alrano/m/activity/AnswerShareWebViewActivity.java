package cn.alrano.m.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.AnswerShareBean;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Utils;

import com.elvishew.xlog.XLog;

import java.util.Arrays;
import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public class AnswerShareWebViewActivity extends BaseShareActivity {

    /**
     * Request code that onActivityResult matches to send the picker result back to
     * filePathCallback.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    private static final int CAMERA_PERMISSION_REQUEST = 1002;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.web)
    WebView web;
    /**
     * The pending picker callback from the page. A new chooser request answers any older callback
     * with null before replacing it, and each path that completes it sends a result and then sets
     * it to null.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * URL from the "shareurl" extra, kept so the "isLogin" handler can reload it with a token. It
     * stays null when the extra is missing or empty.
     */
    private String weburl;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("ansen", "拦截url:" + url);
            // Paired with showLoading in onPageStarted, so the indicator is shown only while a
            // page is loading.
            dismissLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("ansen", "拦截url:" + url);
            showLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ansen", "拦截url:" + url);

            if (url.contains("boya://activity?")) {// 如果url中包含"boya://activity?"字符表示页面中点击button、div、a等链接跳转到当前app页面
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            } else {
                // Any other URL is loaded in this WebView only if the validator returns non-null.
                // A null result drops the navigation silently, because true is returned either
                // way.
                String validateUrl = Utils.validateAndFilterUrl(url);
                // 如果url不为null，则表示有效，并加载该url
                if (validateUrl != null) {
                    view.loadUrl(validateUrl);
                }
            }

            // Returning true tells the WebView the app has handled the URL, so the WebView never
            // navigates by itself and every load goes through the branches above.
            return true;
        }
    };

    // 录音权限相关
    private boolean isRequestingPermission = false;
    /**
     * The page request parked while the system permission dialog is open. The callback in
     * requestMicrophonePermissionForWebView answers it and then clears it.
     */
    private PermissionRequest currentPermissionRequest = null;
    /**
     * Set once the app holds RECORD_AUDIO, so later page requests that include audio capture are
     * granted at once without asking the system again. Nothing in this class resets it.
     */
    private boolean isPermissionGranted = false;

    private WebChromeClient webChromeClient = new WebChromeClient() {
        /**
         * 处理网页的权限请求，仅支持麦克风
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            XLog.d("onPermissionRequest: " + Arrays.toString(request.getResources()));

            // Fast path: when audio was granted before and this request includes audio capture,
            // only audio capture is granted, and any other resources in the same request get no
            // answer.
            if (isPermissionGranted) {
                String[] requestedResources = request.getResources();
                for (String resource : requestedResources) {
                    if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        XLog.d("权限已授权过，直接授权给WebView");
                        safelyGrantPermission(request, new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        return;
                    }
                }
            }

            // 检查是否已经有权限请求在处理中
            if (isRequestingPermission) {
                XLog.d("已有权限请求正在处理中，忽略新请求");
                return; // 忽略重复的权限请求
            }

            // 检查请求的资源类型 - 只处理音频权限
            String[] requestedResources = request.getResources();
            // Example: resources [VIDEO_CAPTURE, AUDIO_CAPTURE] set this flag and lead to granting
            // audio only, while [VIDEO_CAPTURE] alone falls to the deny branch.
            boolean hasAudioRequest = false;
            for (String resource : requestedResources) {
                if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    hasAudioRequest = true;
                    break;
                }
            }

            if (hasAudioRequest) {
                // 首先检查App是否已经拥有麦克风权限
                if (PermissionUtil.checkPermission(AnswerShareWebViewActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    XLog.d("原生权限已存在，直接授权给WebView");
                    // Recorded so the fast path at the top handles later requests without checking
                    // the system again.
                    isPermissionGranted = true;
                    safelyGrantPermission(request, new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                } else {
                    // 标记正在处理权限请求，保存当前请求
                    isRequestingPermission = true;
                    // Saved so the asynchronous result can answer this exact request. While the
                    // flag is set, new page requests return at the check above without any answer.
                    currentPermissionRequest = request;
                    requestMicrophonePermissionForWebView();
                }
            } else {
                XLog.d("不支持的权限类型，拒绝请求");
                // 对于不支持的权限类型，立即拒绝
                safelyDenyPermission(request);
            }
        }

        // Progress is not shown. The loading indicator is driven only by the WebViewClient page
        // start and finish events.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);

        }

        /**
         * 拦截系统的弹窗事件
         */
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            // Confirming at once dismisses every JavaScript alert without showing a dialog, and
            // returning true stops the WebView from showing its own.
            jsResult.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            XLog.d("onShowFileChooser");
            // Only one chooser can be pending. An earlier callback is answered with null first, so
            // that page request is not left waiting.
            if (AnswerShareWebViewActivity.this.filePathCallback != null) {
                AnswerShareWebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
            AnswerShareWebViewActivity.this.filePathCallback = filePathCallback;

            // 检查是否需要相机权限
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean needCameraPermission = false;
            for (String type : acceptTypes) {
                if (type.contains("image") || type.contains("video")) {
                    needCameraPermission = true;
                    break;
                }
            }

            if (needCameraPermission) {
                // If the user denies, the pending callback gets null and is cleared so the page
                // can try again. The grant path goes on to the system picker.
                PermissionUtil.requestSelectPhotoPermission(activity, new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (isGrant) {
                            handleFileChooserWithPermission(fileChooserParams);
                        } else {
                            if (AnswerShareWebViewActivity.this.filePathCallback != null) {
                                AnswerShareWebViewActivity.this.filePathCallback.onReceiveValue(null);
                                AnswerShareWebViewActivity.this.filePathCallback = null;
                            }
                            ToastUtils.show(activity, "需要相机和存储权限才能选择图片");
                        }
                    }
                });
            } else {
                handleFileChooserWithPermission(fileChooserParams);
            }
            // Returning true promises the page that the callback will be answered, which the
            // permission branch, handleFileChooserWithPermission and handleFileChooserResult do.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_answershare);
        // Binding must run before the WebView and the finish button are used below, because the
        // annotated fields are null until then.
        ButterKnife.bind(this);
        tintManager.setTintColor(getResources().getColor(R.color.transparent));
        web.setWebChromeClient(webChromeClient);
        web.setWebViewClient(webViewClient);

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerShareWebViewActivity.this.finish();

            }
        });
        // Only a present, non-empty extra starts a load here. Otherwise nothing is loaded in
        // onCreate.
        if (getIntent().hasExtra("shareurl") && !TextUtils.isEmpty(getIntent().getStringExtra("shareurl"))) {
            weburl = getIntent().getStringExtra("shareurl");
            if (weburl.contains("?")) {
                web.loadUrl(weburl);
            } else {

                web.loadUrl(weburl);
            }

        }

        WebSettings settings = web.getSettings();

        // 支持js
        settings.setJavaScriptEnabled(true);

        // 默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 禁止缩放
        settings.setSupportZoom(false);
        // Both calls work together: setSupportZoom(false) turns off zoom gestures, and turning off
        // built-in controls keeps the zoom buttons from appearing.
        settings.setBuiltInZoomControls(false);

        // 开启 DOM storage
        settings.setDomStorageEnabled(true);

        // 支持多窗口。
        settings.supportMultipleWindows();

        // 允许访问 content URL
        settings.setAllowContentAccess(true);

//支持内容重新布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

// 自适应屏幕
        settings.setUseWideViewPort(true);
        // With a wide viewport, overview mode zooms out so the full width of the page fits the
        // screen on first load.
        settings.setLoadWithOverviewMode(true);

        // 支持媒体播放不需要用户主动点击播放,设置自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        //是否保存表单数据

        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // Lets page scripts open windows through window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);

    }

    /**
     * 安全地拒绝权限请求，避免重复操作
     */
    private void safelyDenyPermission(PermissionRequest request) {
        // The first catch handles an IllegalStateException from a request that has already been
        // answered. Any other failure is logged by the second catch, so neither reaches the
        // caller.
        try {
            request.deny();
        } catch (IllegalStateException e) {
            XLog.e("权限请求已被处理过: " + e.getMessage());
        } catch (Exception e) {
            XLog.e("拒绝权限请求失败: " + e.getMessage());
        }
    }

    /**
     * 安全地授予权限，避免重复操作
     */
    private void safelyGrantPermission(PermissionRequest request, String[] permissions) {
        // Grants only the listed resources, and failures are logged and swallowed the same way as
        // in safelyDenyPermission.
        try {
            request.grant(permissions);
        } catch (IllegalStateException e) {
            XLog.e("权限请求已被处理过: " + e.getMessage());
        } catch (Exception e) {
            XLog.e("授权权限请求失败: " + e.getMessage());
        }
    }

    /**
     * 请求麦克风权限（为WebView服务）
     */
    private void requestMicrophonePermissionForWebView() {
        // The result arrives asynchronously. The guard below makes sure it answers only the
        // request saved in onPermissionRequest, and only once.
        PermissionUtil.requestRecordAudioPermission(this, new BaseActivity.OnGrantResult() {
            @Override
            public void onResult(boolean isGrant) {
                XLog.d("权限请求回调: isGrant=" + isGrant + ", isRequestingPermission=" + isRequestingPermission);

                // 确保当前确实有待处理的权限请求
                if (isRequestingPermission && currentPermissionRequest != null) {
                    // Clearing the flag before answering lets the next page request go through the
                    // normal checks.
                    isRequestingPermission = false;
                    if (isGrant) {
                        XLog.d("麦克风权限已获取，授权给WebView");
                        // 授权权限给WebView
                        isPermissionGranted = true;
                        safelyGrantPermission(currentPermissionRequest,
                                new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                    } else {
                        XLog.d("麦克风权限被拒绝");
                        // 拒绝权限请求
                        safelyDenyPermission(currentPermissionRequest);
                        ToastUtils.show(AnswerShareWebViewActivity.this, "麦克风权限被拒绝，无法使用语音功能");
                    }
                    // 清理引用
                    currentPermissionRequest = null;
                } else {
                    XLog.d("权限请求状态异常，忽略回调");
                }
            }
        });
    }

    /**
     * 处理文件选择器（带权限）
     */
    private void handleFileChooserWithPermission(WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            // createIntent builds a picker intent from the page's chooser parameters. If building
            // or starting it throws, the catch answers the callback with null so the page is not
            // left waiting.
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("handleFileChooserWithPermission error " + e.getMessage());
            if (AnswerShareWebViewActivity.this.filePathCallback != null) {
                AnswerShareWebViewActivity.this.filePathCallback.onReceiveValue(null);
                AnswerShareWebViewActivity.this.filePathCallback = null;
            }
            ToastUtils.show(activity, "文件选择出错");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d("onShowFileChooser handleFileChooser requestCode " + requestCode);
        // Only the picker's request code is handled here, after the super call has already seen
        // every result.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            handleFileChooserResult(resultCode, data);
        }
    }

    /**
     * Builds the URI array for the page. A single data URI is used first, and otherwise each
     * ClipData item in order. A cancel, missing data or an exception leaves results null, which
     * tells the page nothing was chosen.
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        Uri[] results = null;

        if (resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    results = new Uri[]{data.getData()};
                } else {
                    // 多选处理
                    if (data.getClipData() != null) {
                        ClipData clipData = data.getClipData();
                        // Example: no data URI and a ClipData of 3 items give an array of 3 URIs
                        // in ClipData order.
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }
                }
            } catch (Exception e) {
                XLog.d("onShowFileChooser handleFileChooser resultCode error " + e.getMessage());
                e.printStackTrace();
            }
        }

        // The callback is answered even when results is null, then cleared so a later
        // onShowFileChooser does not answer it a second time.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Left empty, so nothing runs here when the base class reports that a share has finished.
     */
    @Override
    public void finishShare() {

    }

    @Subscriber(tag = "answerShare")
    public void updateProgress(AnswerShareBean answerShareBean) {
        // Copies type, id and caller from the event into the share parameters and passes the
        // event's source separately to the inherited customShara.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", answerShareBean.getType());
        params.put("id", answerShareBean.getId());
        params.put("caller", answerShareBean.getCaller());
        customShara(params, answerShareBean.getSource());
    }

    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        // When the validator returns null, the stored URL is reloaded as it is, with no token.
        // Otherwise the token saved through SpUtils is appended to the validated URL.
        String validateUrl = Utils.validateAndFilterUrl(weburl);
        if (validateUrl == null) {
            web.loadUrl(weburl);
            return;
        }
        if (validateUrl.contains("?")) {
            web.loadUrl(validateUrl + "&token=" + SpUtils.get(MyApplication.getInstance(), "token", "", "token"));
        } else {
            web.loadUrl(validateUrl + "?token=" + SpUtils.get(MyApplication.getInstance(), "token", "", "token"));
        }

    }
}
