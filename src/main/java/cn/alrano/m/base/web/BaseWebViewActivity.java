/*
 * Shows a subclass-chosen web page in an X5 WebView and links it to a speech-scoring engine.
 * onCreate runs handleIntent, view lookup, WebView setup, engine creation and event-bus
 * registration in that order. Page events come in through BaseX5WebViewHelper and URL commands
 * through WebViewUrlHandler, and they go either to the engine or to protected hooks that do
 * nothing by default. The engine is published through the volatile mSingEngine once a background
 * thread builds it, and each score goes back to the page as a JavaScript call.
 */
package cn.alrano.m.base.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.activity.BaseShareActivity;
import cn.alrano.m.utils.SpUtils;

import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.elvishew.xlog.XLog;
import com.tencent.smtt.sdk.WebView;
import com.xs.SingEngine;
import com.xs.impl.ResultListener;
import com.xs.utils.AiUtil;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * WebView Activity 抽象基类
 * 提供腾讯X5内核WebView的通用功能实现，支持语音评测和JS交互
 * 
 * 功能特性：
 * - 腾讯X5内核WebView集成
 * - 语音评测引擎集成
 * - JavaScript与Java交互
 * - 登录状态处理
 * - 页面加载状态管理
 * - 分享功能集成
 * 
 */
public abstract class BaseWebViewActivity extends BaseShareActivity 
        implements ResultListener, BaseX5WebViewHelper.WebViewCallback, WebViewUrlHandler.UrlHandlerCallback {

    // ================== 基础组件 ==================
    protected WebView webView;
    /**
     * Each title bar view may be missing from a subclass layout, in which case findViewById
     * returns null, and every use below checks for null first.
     */
    protected LinearLayout titleBar;
    protected ImageView backButton;
    protected TextView titleText;
    protected ImageView shareButton;
    protected ImageView giftButton;
    
    // ================== 辅助组件 ==================
    protected BaseX5WebViewHelper webViewHelper;
    /**
     * shouldOverrideUrlLoading uses this field without a null check, so it has to be created
     * before the first page load in initWebView.
     */
    protected WebViewUrlHandler urlHandler;
    
    // ================== 语音评测相关 ==================
    protected volatile SingEngine mSingEngine;
    /**
     * This flag is set true only when startEvaluation finds a ready engine, and stopEvaluation
     * clears it.
     */
    protected boolean isRecording = false;
    protected Thread mThread;

    // ================== 抽象方法 ==================
    
    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    protected abstract int getLayoutResId();
    
    /**
     * 获取WebView的 ID
     * @return WebView控件ID
     */
    protected abstract int getWebViewId();
    
    /**
     * 获取要加载的URL
     * @return URL字符串
     */
    protected abstract String getLoadUrl();

    // ================== 生命周期方法 ==================
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置布局
        setContentView(getLayoutResId());
        
        // 处理Intent参数
        handleIntent(getIntent());
        
        // 初始化组件
        initViews();
        // initWebView must run after initViews because it hands the webView field found there to
        // both helpers.
        initWebView();
        initEngine();
        initEventBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The audio hook runs and any running evaluation stops before engine playback is stopped.
        handleStopPlayAudio();
        stopEvaluation();
        
        // 停止引擎播放
        try {
            // Playback stop is wrapped in a try block, so an engine error is only printed and
            // onPause still completes.
            if (mSingEngine != null) {
                mSingEngine.stopPlayBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // 销毁WebView
        if (webViewHelper != null) {
            // The WebView helper, the event-bus registration and the engine are released first,
            // and super.onDestroy runs last.
            webViewHelper.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (mSingEngine != null) {
            mSingEngine.delete();
            // After the field is cleared, every later null check skips the deleted engine.
            mSingEngine = null;
        }
        super.onDestroy();
    }

    // ================== 初始化方法 ==================
    
    /**
     * 处理Intent参数
     * @param intent Intent对象
     */
    protected void handleIntent(Intent intent) {
        // 子类可重写
    }

    /**
     * 初始化视图组件
     */
    protected void initViews() {
        // getWebViewId must name a view in the layout from getLayoutResId; otherwise null is
        // passed to both helpers.
        webView = findViewById(getWebViewId());
        
        // 初始化可选的标题栏组件（如果存在）
        titleBar = findViewById(cn.alrano.m.R.id.common_titlebar_main);
        backButton = findViewById(cn.alrano.m.R.id.back);
        titleText = findViewById(cn.alrano.m.R.id.tv_title);
        shareButton = findViewById(cn.alrano.m.R.id.share);
        giftButton = findViewById(cn.alrano.m.R.id.gift_iv);
        
        // 设置点击事件监听器（如果组件存在）
        initClickListeners();
    }
    
    /**
     * 初始化点击事件监听器
     */
    protected void initClickListeners() {
        if (backButton != null) {
            // The back button acts the same as the back key below: it goes back in page history
            // when it can and closes the activity otherwise.
            backButton.setOnClickListener(v -> handleBackClick());
        }
        
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> handleShareClick());
        }
        
        if (giftButton != null) {
            giftButton.setOnClickListener(v -> handleGiftClick());
        }
    }

    /**
     * 初始化WebView
     */
    protected void initWebView() {
        // 创建辅助类
        webViewHelper = new BaseX5WebViewHelper(this, webView, this);
        // Both helpers take this activity as their callback, so their events come back to the
        // interface methods below.
        urlHandler = new WebViewUrlHandler(this, webView, this);
        
        // 获取并加载URL
        String loadUrl = getLoadUrl();
        // If getLoadUrl returns null, nothing is loaded; otherwise the stored token goes along
        // with the URL.
        if (loadUrl != null) {
            String token = getToken();
            webViewHelper.loadUrl(loadUrl, token);
        }
    }

    /**
     * 初始化语音评测引擎
     */
    protected void initEngine() {
        // The engine is built on a background thread, so mSingEngine stays null until that thread
        // assigns it; onPause, startEvaluation and stopEvaluation check for null for this reason.
        mThread = new Thread(() -> {
            try {
                SingEngine engine = SingEngine.newInstance(BaseWebViewActivity.this);
                engine.setListener(BaseWebViewActivity.this);
                engine.setServerType(CoreProvideTypeEnum.CLOUD);
                // Recordings are written to a record_temp folder under the app files directory.
                engine.setWavPath(AiUtil.getFilesDir(BaseWebViewActivity.this).getPath() + "/record_temp/");
                engine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
                
                JSONObject buildInitJson = engine.buildInitJson("YOUR_APP_KEY", "YOUR_SECRET_KEY");
                engine.setNewCfg(buildInitJson);
                // The field is assigned only after createEngine returns, so other threads never
                // see a half-built engine; if any step throws, the field stays null and evaluation
                // requests are dropped.
                engine.createEngine();
                mSingEngine = engine;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mThread.start();
    }

    /**
     * 初始化事件总线
     */
    protected void initEventBus() {
        // This registration is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
    }
    
    /**
     * 获取用户Token
     * @return Token字符串
     */
    protected String getToken() {
        // The stored value is cast to String, so it must have been saved as one.
        return (String) SpUtils.get(getApplicationContext(), "token", "", "token");
    }

    // ================== WebViewCallback 实现 ==================
    
    @Override
    public void onPageFinished(String url) {
        handlePageFinished(url);
    }
    
    @Override
    public void onPageStarted(String url) {
        handlePageStarted(url);
    }
    
    @Override
    public void onTitleReceived(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }
    
    @Override
    public void onProgressChanged(int newProgress) {
        // A progress of 98 or more counts as loaded; for example, 97 keeps the loading view and 98
        // dismisses it.
        if (newProgress >= 98) {
            dismissLoading();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // The handler's answer is returned as is, and true stops the WebView from loading the URL
        // itself.
        return urlHandler.shouldOverrideUrlLoading(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webViewHelper != null) {
            // Results are forwarded so the helper can complete requests it started.
            webViewHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    // ================== UrlHandlerCallback 实现 ==================
    
    @Override
    public void onLogin() {
        // Login requests from the page are handed to isLogin from the base activity.
        isLogin();
    }
    
    @Override
    public void goBack() {
        if (webViewHelper != null && webViewHelper.canGoBack()) {
            webViewHelper.goBack();
        } else {
            finish();
        }
    }
    
    @Override
    public void startEvaluation(String text, String type) {
        // If the background thread has not yet built the engine, the request is dropped and the
        // page gets no score.
        if (mSingEngine == null) {
            isRecording = false;
            return;
        }
        isRecording = true;
        
        if (mSingEngine != null) {
            // Any playback is stopped before a new recording starts.
            mSingEngine.stopPlayBack();
        }
        
        try {
            JSONObject jsonObject = new JSONObject();
            // The page supplies the core type and the reference text, and rank, precision, symbol
            // and feedback are the same on every request.
            jsonObject.put("coreType", type)
                    .put("refText", text)
                    .put("rank", 100)
                    .put("precision", 0.5)
                    .put("symbol", 1)
                    .put("feedback", "0");
                    
            JSONObject buildStartJson = mSingEngine.buildStartJson("guest", jsonObject);
            mSingEngine.setStartCfg(buildStartJson);
            // The score arrives later through onResult and is not returned here.
            mSingEngine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void stopEvaluation() {
        // onPause also calls this, so it runs whether or not a recording is active.
        isRecording = false;
        if (mSingEngine != null) {
            mSingEngine.stop();
        }
    }
    
    @Override
    public void playAudio() {
        handlePlayAudio();
    }
    
    @Override
    public void stopPlayAudio() {
        handleStopPlayAudio();
    }
    
    @Override
    public void initMiniBar(TreeMap<String, String> treeMap) {
        handleInitMiniBar(treeMap);
    }

    // ================== 事件回调方法 ==================
    
    @Override
    public void onResult(JSONObject jsonObject) {
        // The engine may call back off the main thread, so the loading view and the WebView are
        // touched only on the UI thread.
        runOnUiThread(() -> {
            dismissLoading();
            // The score stays 0 when the result is missing or cannot be parsed, so the page still
            // receives a call.
            int overall = 0;
            if (jsonObject.has("result")) {
                try {
                    // The result field holds JSON as a string and is parsed a second time; for
                    // example, {"result":"{\"overall\":85}"} produces evaluatingWord('85').
                    JSONObject result = new JSONObject(jsonObject.getString("result"));
                    if (result.has("overall")) {
                        overall = result.getInt("overall");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // 将分数发送到Web端
            if (webViewHelper != null) {
                webViewHelper.callJavaScript("evaluatingWord('" + overall + "')");
            }
            
            XLog.e("评测结果: " + overall);
        });
    }

    // SingEngine 其他回调方法（当前未使用）
    @Override public void onReady() {}
    /**
     * Only onResult is used, and the other engine events are accepted and ignored.
     */
    @Override public void onBegin() {}
    @Override public void onRecordingBuffer(byte[] data, int size) {}
    @Override public void onUpdateVolume(int volume) {}
    @Override public void onRecordStop() {}
    @Override public void onEnd(ResultBody resultBody) {}
    @Override public void onBackVadTimeOut() {}
    @Override public void onFrontVadTimeOut() {}
    @Override public void onRecordLengthOut() {}
    @Override public void onPlayCompeleted() {}

    // ================== 默认实现的回调方法 ==================
    
    /**
     * 处理页面加载完成事件
     * @param url 完成加载的URL
     */
    protected void handlePageFinished(String url) {
        // 子类可重写
    }
    
    /**
     * 处理页面开始加载事件
     * @param url 开始加载的URL
     */
    protected void handlePageStarted(String url) {
        // 子类可重写
    }
    
    /**
     * 处理返回按钮点击
     */
    protected void handleBackClick() {
        // The back button goes through goBack, so a subclass that overrides goBack changes the
        // button too.
        goBack();
    }
    
    /**
     * 处理分享按钮点击
     */
    protected void handleShareClick() {
        // 子类可重写
    }
    
    /**
     * 处理礼物按钮点击
     */
    protected void handleGiftClick() {
        // 子类可重写
    }
    
    /**
     * 处理播放音频
     */
    protected void handlePlayAudio() {
        // 子类可重写
    }
    
    /**
     * 处理停止播放音频
     */
    protected void handleStopPlayAudio() {
        // 子类可重写
    }
    
    /**
     * 处理初始化 MiniBar
     * @param treeMap 参数映射
     */
    protected void handleInitMiniBar(TreeMap<String, String> treeMap) {
        // 子类可重写
    }
    
    /**
     * 处理标题栏显示/隐藏
     * @param visible 是否显示
     */
    @Override
    public void handleTitleBarVisibility(boolean visible) {
        // Hiding uses GONE, so the title bar also gives up its layout space.
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================== 系统事件处理 ==================
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the page has history; otherwise the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewHelper != null && webViewHelper.canGoBack()) {
            webViewHelper.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
