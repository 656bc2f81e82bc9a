/*
 * Abstract fragment that hosts a WebView page and connects it to a speech-evaluation engine. On
 * view creation it inflates the subclass layout, binds the title bar and builds a WebView helper
 * and a URL handler, both of which call back into this fragment. Once the activity exists, it
 * builds the engine on a background thread and registers with EventBus. Page callbacks drive the
 * back button and title, while URL-handler callbacks start or stop scoring, go back or close the
 * activity. Scores reach the page's JavaScript from onResult, and onDestroyView releases the
 * helper, the EventBus registration and the engine.
 */
package cn.alrano.m.base.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.StatusBarUtil;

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
 * WebView Fragment 基类
 * 封装公共的 WebView 初始化、语音录音评测、通用回调处理
 */
public abstract class BaseWebViewFragment extends BaseFragment
        implements ResultListener, BaseX5WebViewHelper.WebViewCallback, WebViewUrlHandler.UrlHandlerCallback {

    /**
     * Views bound in initViews; each can be null when the subclass layout lacks the matching id,
     * so later uses check for null first.
     */
    protected WebView webView;
    protected LinearLayout titleLayout;
    protected ImageView backButton;
    protected TextView titleText;

    // WebView 助手
    protected BaseX5WebViewHelper webViewHelper;

    // URL 拦截处理器
    protected WebViewUrlHandler urlHandler;

    // 语音测评相关
    protected volatile SingEngine mSingEngine;
    /**
     * Builds the engine; the volatile mSingEngine is written by this thread only after
     * createEngine returns, so the UI thread sees either null or a created engine.
     */
    protected Thread mThread;
    /**
     * Set only when startEvaluation finds an engine, and cleared by stopEvaluation or when no
     * engine exists.
     */
    protected boolean isRecording = false;

    // ============== 抽象方法（子类必须实现） ==============

    /**
     * 获取布局资源ID
     */
    protected abstract int getLayoutResId();

    /**
     * 获取 WebView 在布局中的ID
     */
    protected abstract int getWebViewId();

    /**
     * 获取要加载的 URL
     */
    protected abstract String getLoadUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // initViews must run first, since initWebView returns early when no WebView was found.
        initViews(view);
        initWebView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Engine setup and EventBus registration happen here, after the view and its helper exist.
        initEngine();
        initEventBus();
    }

    /**
     * 初始化视图，子类可重写扩展
     */
    protected void initViews(View view) {
        webView = (WebView) view.findViewById(getWebViewId());
        titleLayout = (LinearLayout) view.findViewById(R.id.fm_title_ll);
        backButton = (ImageView) view.findViewById(R.id.back);
        titleText = (TextView) view.findViewById(R.id.common_title);

        // 适配沉浸式状态栏
        if (titleLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
            // Pads the title bar by the status bar height so its content sits below the status
            // bar.
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        // 设置返回按钮点击事件
        initClickListeners();
    }

    /**
     * 初始化点击事件，子类可重写扩展
     */
    protected void initClickListeners() {
        if (backButton != null) {
            // Hidden at start; onPageFinished and shouldOverrideUrlLoading reveal it once the
            // history allows going back.
            backButton.setVisibility(View.INVISIBLE);
            backButton.setOnClickListener(v -> {
                // Unlike goBack(), a tap on the first page does nothing rather than closing the
                // activity.
                if (webViewHelper != null && webViewHelper.canGoBack()) {
                    webViewHelper.goBack();
                }
            });
        }
    }

    /**
     * 初始化 WebView
     */
    protected void initWebView() {
        // Without a WebView, the helper and URL handler stay null, and later uses of webViewHelper
        // check for that.
        if (webView == null) {
            return;
        }
        // 创建 WebView 助手
        webViewHelper = new BaseX5WebViewHelper(activity, webView, this);
        // 创建 URL 拦截处理器
        urlHandler = new WebViewUrlHandler(activity, webView, this);
    }

    /**
     * 初始化语音测评引擎
     */
    protected void initEngine() {
        mThread = new Thread(() -> {
            try {
                SingEngine engine = SingEngine.newInstance(activity);
                engine.setListener(this);
                engine.setServerType(CoreProvideTypeEnum.CLOUD);
                // Recordings are written under record_temp in the app's files directory.
                engine.setWavPath(AiUtil.getFilesDir(activity).getPath() + "/record_temp/");
                engine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);

                JSONObject jsonObject = engine.buildInitJson("YOUR_APP_KEY",
                        "YOUR_SECRET_KEY");
                engine.setNewCfg(jsonObject);
                engine.createEngine();
                // Assigned last, so a failure anywhere above leaves the field null and
                // startEvaluation returns at once.
                mSingEngine = engine;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mThread.start();
    }

    /**
     * 初始化 EventBus
     */
    protected void initEventBus() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadUrl();
    }

    /**
     * 加载 URL
     */
    protected void loadUrl() {
        // A null helper means no WebView was found, so nothing loads and no loading view is shown.
        if (webViewHelper == null) {
            return;
        }
        showLoading();
        String url = getLoadUrl();
        String token = getToken();
        // A null URL still shows the loading view; the timer below is then what dismisses it.
        if (url != null) {
            webViewHelper.loadUrl(url, token);
        }

        // 8秒后关闭加载动画
        CountDownTimer timer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        };
        timer.start();
    }

    // ============== WebViewCallback 实现 ==============

    /**
     * 获取用户 Token，子类可重写
     */
    protected String getToken() {
        // Reads the stored token through SpUtils with an empty-string default; loadUrl passes it
        // to the helper with the URL.
        return (String) SpUtils.get(MyApplication.getInstance(), "token", "", "token");
    }

    @Override
    public void onPageFinished(String url) {
        // When the helper is null the button is shown, since only a helper reporting no history
        // hides it.
        if (backButton != null) {
            if (webViewHelper != null && !webViewHelper.canGoBack()) {
                backButton.setVisibility(View.INVISIBLE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }
        }
        // The subclass hook runs after the back button has been updated.
        handlePageFinished(url);
    }

    /**
     * 子类重写以处理页面加载完成的额外逻辑
     */
    protected void handlePageFinished(String url) {
    }

    @Override
    public void onPageStarted(String url) {
        handlePageStarted(url);
    }

    /**
     * 子类重写以处理页面开始加载的逻辑
     */
    protected void handlePageStarted(String url) {
    }

    @Override
    public void onTitleReceived(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // A threshold below 100 means progress 98 or 99 already counts as loaded.
        if (progress >= 98) {
            // 加载完成时，关闭 loading 动画
            dismissLoading();
        }
    }

    // ============== UrlHandlerCallback 实现 ==============

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Same rule as onPageFinished, but this hides with GONE, which also frees the button's
        // layout space, and here a null helper hides the button.
        if (backButton != null) {
            if (webViewHelper != null && webViewHelper.canGoBack()) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
        // The URL handler decides whether the WebView skips loading this URL.
        return urlHandler.shouldOverrideUrlLoading(url);
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void onLogin() {
        isLogin();
    }

    @Override
    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void goBack() {
        // On the first page, going back closes the hosting activity instead.
        if (webViewHelper != null && webViewHelper.canGoBack()) {
            webViewHelper.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void startEvaluation(String text, String type) {
        // Requests arriving before the background thread has built the engine, or after it failed,
        // are dropped.
        if (mSingEngine == null) {
            isRecording = false;
            return;
        }
        isRecording = true;
        // Halts any playback before a new recording starts.
        mSingEngine.stopPlayBack();
        try {
            JSONObject obj = new JSONObject();
            // The request combines the page-supplied type and text with fixed rank, precision,
            // symbol and feedback values; the user id passed below is guest.
            obj.put("coreType", type)
                    .put("refText", text)
                    .put("rank", 100)
                    .put("precision", 0.5)
                    .put("symbol", 1)
                    .put("feedback", "0");
            JSONObject cfg = mSingEngine.buildStartJson("guest", obj);
            mSingEngine.setStartCfg(cfg);
            mSingEngine.start();
        } catch (Exception e) {
            // Errors from building or starting are printed and swallowed, and isRecording stays
            // true.
            e.printStackTrace();
        }
    }

    @Override
    public void stopEvaluation() {
        // Clears the flag even when there is no engine, so onPause can call this unconditionally.
        isRecording = false;
        if (mSingEngine != null) {
            mSingEngine.stop();
        }
    }

    @Override
    public void playAudio() {
        handlePlayAudio();
    }

    /**
     * 子类重写以处理播放音频
     */
    protected void handlePlayAudio() {
    }

    @Override
    public void stopPlayAudio() {
        handleStopPlayAudio();
    }

    /**
     * 子类重写以处理停止播放音频
     */
    protected void handleStopPlayAudio() {
    }

    @Override
    public void initMiniBar(TreeMap<String, String> data) {
        handleInitMiniBar(data);
    }

    /**
     * 子类重写以处理 MiniBar 初始化
     */
    protected void handleInitMiniBar(TreeMap<String, String> data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webViewHelper != null) {
            // Every activity result is forwarded unchanged to the helper.
            webViewHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    // ============== 语音评测回调 ==============

    @Override
    public void onBegin() {
    }

    /**
     * The engine callbacks here are left empty; subclasses can override them.
     */
    @Override
    public void onRecordingBuffer(byte[] data, int progress) {
    }

    @Override
    public void onUpdateVolume(int volume) {
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onPlayCompeleted() {
    }

    @Override
    public void onBackVadTimeOut() {
    }

    @Override
    public void onFrontVadTimeOut() {
    }

    @Override
    public void onRecordLengthOut() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEnd(ResultBody result) {
    }

    @Override
    public void onResult(JSONObject obj) {
        // Posted to the UI thread because it touches the loading view and calls into the WebView.
        activity.runOnUiThread(() -> {
            dismissLoading();
            int overall = 0;
            // The result field holds a JSON string that is parsed a second time; for example, a
            // result string with overall 85 yields 85, while a missing field or bad JSON leaves 0.
            if (obj.has("result")) {
                try {
                    JSONObject resultObj = new JSONObject(obj.getString("result"));
                    if (resultObj.has("overall")) {
                        overall = resultObj.getInt("overall");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 回调 JS 显示评测结果
            if (webViewHelper != null) {
                // The score reaches the page as a quoted string, for example evaluatingWord('85').
                webViewHelper.callJavaScript("evaluatingWord('" + overall + "')");
            }
            XLog.e("评测结果: " + overall);
        });
    }

    // ============== 生命周期 ==============

    @Override
    public void onPause() {
        super.onPause();
        // Stops page audio, any recording and engine playback while the fragment is not in the
        // foreground.
        handleStopPlayAudio();
        stopEvaluation();
        try {
            if (mSingEngine != null) {
                mSingEngine.stopPlayBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webViewHelper != null) {
            // Releases the helper first, then undoes the EventBus registration from
            // onActivityCreated.
            webViewHelper.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (mSingEngine != null) {
            mSingEngine.delete();
            // Cleared so that any later startEvaluation call returns early instead of using a
            // deleted engine.
            mSingEngine = null;
        }
    }
}
