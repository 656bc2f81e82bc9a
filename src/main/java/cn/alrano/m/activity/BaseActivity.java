package cn.alrano.m.activity;

import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.dialog.LoadDialog;
import cn.alrano.m.greendao.gen.ListenItemDataDao;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.greenentity.ListenItemDataServer;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.shanyan.ShanyanConfigUtils;
import cn.alrano.m.utils.BaseConfig;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.PlayerCallbackManager;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.StatusBarUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.viewhelper.PlayBarHelper;
import cn.alrano.m.viewhelper.PlayTabHelper;
import cn.alrano.m.views.CommonPlayView;
import cn.alrano.m.viewutil.LoadingDialog;
import cn.alrano.m.viewutil.ShowTipLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PlayerCallback methods below run only after initPlayerCallback has registered this instance
 * with PlayerCallbackManager, which by default it does not.
 */
public class BaseActivity extends FragmentActivity implements BaseConfig, UrlConfig, PlayerCallbackManager.PlayerCallback {
    private final boolean isExistHttps = false;
    /**
     * Set to this in onCreate so that anonymous callbacks and listeners can use the activity as a
     * Context.
     */
    protected BaseActivity activity;
    public BitmapUtils bitmapUtils;
    public InputMethodManager imm;
    public LoadingDialog mLoadingDialog;
    /**
     * Replaced with toString() in onCreate, so each instance has its own key; removePlayListener
     * removes the StarrySky listener stored under this key.
     */
    public String TAG = "";
    // title返回按钮的引用
    protected TextView goBackView;
    /**
     * Colour resource applied in onCreate when needStatusBarHandleV2 is true, so a subclass must
     * change it before calling super.onCreate for it to take effect.
     */
    protected int statusBarColor = R.color.white;
    protected LayoutInflater mInflater;
    /**
     * ANDed with MyApplication.IsClose to decide whether the play bar is shown; both must be true.
     */
    public boolean isVis = true;
    public SystemBarTintManager tintManager;
    public int windowWidth;
    public int windowHeight;
    public LoadDialog loadDialog;
    public ShowTipLayout showTipLayout;
    public boolean isPlayActivity = false;
    protected DisplayMetrics screenMetrics;
    public PlayBarHelper playBarHelper;
    public PlayTabHelper playTabHelper;
    /**
     * A cached copy of StarrySky's playing state, refreshed after each control call and passed to
     * PlayerActivity as the "isPlaying" extra.
     */
    public boolean isPlaying = false;
    public StoryInfo storyInfo;
    public boolean addPlayListener = true;
    public String apiInit1 = "ItemRandpoint";
    public String apiInit2 = "ItemInit ";
    private final boolean isAnimation = false;
    private final int oldProgress = 0;
    private MediaPlayer mp;
    private int percent;
    private int position;
    private boolean isFistPage;
    private int nowPlayingIndex = -1;
    private ListenItemDataDao listenItemDataDao;
    private StoryInfo info;
    private RotateAnimation animation;
    private ObjectAnimator animator;
    private CountDownTimer countDownTimer;
    private LoadDialog retryTipDialog;
    private List<StoryInfo> storyInfos;
    /**
     * Time in milliseconds of the last accepted onPlayerStart; it is moved forward only when more
     * than 1000 ms have passed.
     */
    private long onPlayerStartTime;
    public OnGrantResult onGrantResult;
    /**
     * Counts taps on the title view; it goes back to 0 each time the tenth tap fires click10Title.
     */
    private int clickTitleCount;

    private SeekBar player_seekbar;
    private TextView common_right_text;
    private View contentView;
    private ListView list_player;
    /**
     * True between onResume and onPause; it gates seek bar refreshes and back-key handling, and
     * isActived reports it.
     */
    private boolean activityIsActive;

    /**
     * Holds the one listener given to addMyPlayerEventListener; a later call replaces the earlier
     * listener.
     */
    private MyPlayerEventListener myPlayerEventListener;

    /**
     * Called from onRequestPermissionsResult with true only when none of the requested permissions
     * was denied.
     */
    public interface OnGrantResult {
        // 授权结果
        void onResult(boolean isGrant);
    }

    /**
     * Delivered on the UI thread, because syncAudioRecordSync posts every call through
     * runOnUiThread.
     */
    public interface SyncCallback {
        /**
         * 异步同步完成回调
         *
         * @param isSuccess 是否成功
         * @param message   结果消息
         */
        void onSyncCompleted(boolean isSuccess, String message);
    }

    /**
     * 空的构造函数
     */
    public BaseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG and activity are set first because the dialog, the toast and the EventBus
        // registration below all use them.
        super.onCreate(savedInstanceState);

        TAG = toString();
        activity = this;

        // Being offline only shows a toast; creation goes on and requests made later report their
        // own failures.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.show(activity, R.string.request_error);
        }

        loadDialog = new LoadDialog(this, R.style.dialog, false); // 创建一个Dialog
        //点击屏幕，dialog不消失
        activity.loadDialog.setCanceledOnTouchOutside(false);
        mInflater = LayoutInflater.from(activity);
        //计算屏幕宽高
        screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        // Requires MyApplication.daoSession to be initialised before any activity is created.
        listenItemDataDao = MyApplication.daoSession.getListenItemDataDao();

        initBitmapUtils();
        imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);

        // The window size in pixels comes from Display.getSize and is kept in windowWidth and
        // windowHeight, apart from the metrics in screenMetrics.
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        windowWidth = size.x;
        windowHeight = size.y;
        // Every live instance is registered, so a tagged post reaches each open screen; onDestroy
        // unregisters it again.
        EventBus.getDefault().register(activity);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // needStatusBarHandleV2 returns true by default; a subclass returns false to keep its own
        // status bar styling.
        if (needStatusBarHandleV2()) {
            StatusBarUtil.setColor(activity, ContextCompat.getColor(this, statusBarColor), 0);
            StatusBarUtil.setLightMode(activity);
        }

        // Registered last, after the dialog, DAO and status bar are ready, so player callbacks
        // never reach a half-built screen.
        initPlayerCallback();
    }

    /**
     * Adds this activity to PlayerCallbackManager only when needPlayerCallback returns true, which
     * it does not by default; onDestroy removes it either way.
     */
    protected void initPlayerCallback() {
        if (needPlayerCallback()) {
            PlayerCallbackManager.getInstance().addCallback(this);
        }
    }

    /**
     * 删除播放监听
     */
    private void removePlayListener() {
        // Any exception from StarrySky is printed and swallowed, so onDestroy still goes on to the
        // remaining cleanup.
        try {
            StarrySky.with().removePlayerEventListener(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on each progress tick while the screen is resumed; it refreshes the bar's visibility,
     * icon, time and song name and the tab's circular progress from the player's own state.
     */
    public void updateSeekBars() {
        System.out.println("storyapp BaseActivity updateSeekBars");

        if (playBarHelper != null) {
            playBarHelper.showPlayView(MyApplication.IsClose && isVis);
            playBarHelper.setPlayIcon();
            playBarHelper.setPlayTime();
            // Any exception while reading the now-playing song name is swallowed, which leaves the
            // name already shown.
            try {
                String name = StarrySky.with().getNowPlayingSongInfo().getSongName();
                playBarHelper.setPlayName(name);
            } catch (Exception e) {
            }
        }

        if (playTabHelper != null) {
            playTabHelper.updateCircleProgress();
        }

    }

    /**
     * Exceptions from show(), for example after the window has gone, are swallowed so that they
     * never reach the request code that called this.
     */
    public void showLoading() {
        try {
            if (loadDialog != null) {
                loadDialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void showLoading(String mes) {
        try {
            if (loadDialog != null) {
                loadDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes info the current story both here and in MyApplication.storyInfo and redraws the bar
     * and tab; a null info only hides the bar.
     */
    public void updatecri(StoryInfo info, boolean isFristPage2) {
        storyInfo = info;

        if (storyInfo != null) {
            if (playBarHelper != null) {
                playBarHelper.setPlayName(info.getTitle());
                playBarHelper.setPlayTime();
                playBarHelper.setPlayImg(info.getIcon());
                // On a first-page load the play icon is left alone; isFistPage, stored below,
                // makes the next play() start the whole list rather than resume.
                if (!isFristPage2)
                    playBarHelper.setPlayIcon();
            }


            if (playTabHelper != null) {
                playTabHelper.updateCircleProgress();
                playTabHelper.updateUI(info.getIcon());
            }
            isFistPage = isFristPage2;

            percent = info.getCurrentTime();
            MyApplication.storyInfo = info;
        } else if (playBarHelper != null) {
            playBarHelper.showPlayView(false);
        }
    }

    /**
     * Checks isShowing first, so calling this twice, or when no request showed the dialog, does
     * nothing.
     */
    public void dismissLoading() {
        try {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void initBitmapUtils() {

        bitmapUtils = new BitmapUtils(this);
        bitmapUtils.configDiskCacheEnabled(true);
        bitmapUtils.configMemoryCacheEnabled(true);
    }

    /**
     * Returns the first child of android.R.id.content, which is the root of the layout passed to
     * setContentView, or null if none has been set yet.
     */
    public View getContentView() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        return contentView;
    }

    /**
     * 用户是否登录
     */
    public boolean isUserLoginMereCheck() {
        String token = (String) SpUtils.get(activity, "token", "", "token");
        return !TextUtils.isEmpty(token);
    }

    /**
     * Returns true at once when a token is stored; otherwise it opens the one-key login flow and
     * returns false straight away, because the login result arrives later through the listeners.
     */
    public boolean isLogin() {
        String token = (String) SpUtils.get(activity, "token", "", "token");
        logger("登录判断token  " + token);
        if (!TextUtils.isEmpty(token)) {
            return true;
        } else {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanConfigUtils.getCJSConfig(getApplicationContext()), ShanyanConfigUtils.getCJSConfig(getApplicationContext()));
            OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    LogUtils.e("getOpenLoginAuthStatus code " + code + " result " + result);

                    // Only code 1000 counts as the auth page opening; any other code falls back to
                    // the app's own login screen.
                    if (code == 1000) {
                        LogUtils.e("getOpenLoginAuthStatus " + result);
                    } else {
                        GoUtils.GoLoginActivity(activity, "", false);
                    }
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, String result) {
                    LogUtils.e("getOneKeyLoginStatus code " + code + " result " + result);

                    // On code 1000 the token field of the result JSON is handed to
                    // NetUtils.flashLogin to finish signing in; other codes go to the login
                    // screen.
                    if (code == 1000) {
                        JSONObject mJsonObject = JSONObject.parseObject(result);
                        String token = mJsonObject.getString("token");
                        NetUtils.flashLogin(activity, token);
                    } else {
                        GoUtils.GoLoginActivity(activity, "", false);
                    }
                }
            });

            // Only action 1 is handled, and codes 0, 1 and 2 each open one agreement page in the
            // web view; other values are ignored.
            OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
                @Override
                public void ActionListner(int action, int code, String result) {
                    // 1 表示协议页点击
                    if (action == 1) {
                        switch (code) {
                            //服务条款
                            case 0:
                                GoUtils.gotoXieYiWebView(activity, "http://m.storyapp.example/html/service.html");
                                break;
                            //隐私政策
                            case 1:
                                GoUtils.gotoXieYiWebView(activity, "http://m.storyapp.example/html/privacy.html");
                                break;
                            //儿童隐私协议
                            case 2:
                                GoUtils.gotoXieYiWebView(activity, "https://m.storyapp.example/html/privacy_child.html");
                                break;
                        }
                    }
                }
            });
        }
        // False also when a login flow has just been started, so callers should stop and let the
        // login listeners take over.
        return false;
    }


    /**
     * Fetches the domain white list for web views; with the default error hooks, every outcome the
     * callback reports ends in whiteListComplete.
     */
    protected void whiteList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "index");
        params.put("_a", "getWebViewWhiteList");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {

                XLog.d("White list API response: " + respInfo.getData());

                try {
                    // Empty data, an empty array, an array of only blank items and any parse
                    // exception are all treated as service errors, so the stored list is replaced
                    // only when at least one non-empty domain arrives.
                    if (TextUtils.isEmpty(respInfo.getData())) {
                        XLog.w("White list API returned empty data, treat as service error");
                        whiteListServiceError();
                        return;
                    }

                    // 使用 fastjson 解析 JSON 数组
                    JSONArray jsonArray = JSON.parseArray(respInfo.getData());
                    if (jsonArray == null || jsonArray.isEmpty()) {
                        XLog.w("White list API returned null or empty array, treat as service error");
                        whiteListServiceError();
                        return;
                    }

                    // 转换为 ArrayList
                    ArrayList<String> domains = new ArrayList<>(jsonArray.size());
                    // Blank or null items are dropped; for example, data ["", "b"] gives a list
                    // holding only "b".
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String domain = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(domain)) {
                            domains.add(domain);
                        }
                    }

                    if (domains.isEmpty()) {
                        XLog.w("White list API returned all empty items, treat as service error");
                        whiteListServiceError();
                        return;
                    }

                    // 更新白名单
                    MyApplication.getInstance().updateWhiteList(domains);

                    XLog.d("White list updated successfully: " + MyApplication.ALLOWED_DOMAINS.size() + " domains");

                    whiteListComplete();
                } catch (Exception e) {
                    XLog.e("Failed to parse white list response, treat as service error", e);
                    whiteListServiceError();
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                XLog.e("White list API request failed: " + errorMsg, e);

                // Connectivity is checked when the failure arrives, which decides between the
                // network hook and the service hook.
                if (!NetUtils.isConnected(BaseActivity.this)) {
                    // 网络断开
                    whiteListNetworkError();
                } else {
                    // 服务端异常
                    whiteListServiceError();
                }
            }
        });
    }

    /**
     * 网络断开回调（子类重写）
     */
    protected void whiteListNetworkError() {
        // Forwards to whiteListComplete, so a subclass that overrides only the completion hook
        // still goes on after a network error.
        whiteListComplete();
    }

    /**
     * 服务端异常回调（子类重写）
     */
    protected void whiteListServiceError() {
        // Also forwards to whiteListComplete unless a subclass overrides it.
        whiteListComplete();
    }

    /**
     * 白名单更新完成回调（子类重写）
     */
    protected void whiteListComplete() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 左上角返回按钮
     */
    protected void initGoBack(String num, View.OnClickListener view) {
        // The view is looked up once and then reused; text is set only when non-empty, and a null
        // listener falls back to onTitleItemClick, which finishes the activity.
        if (goBackView == null)
            goBackView = (TextView) getView(R.id.common_back);

        if (!TextUtils.isEmpty(num))
            goBackView.setText(num);
        if (view == null) {
            goBackView.setOnClickListener(onTitleItemClick);
        } else {
            goBackView.setOnClickListener(view);
        }
        // onKeyDown clicks this view on the back key, so whatever listener is set here also
        // handles back.
        goBackView.setVisibility(View.VISIBLE);
    }

    protected void initCommonRight(String msg) {
        // The layout must contain R.id.common_right_text; the view is looked up once and then
        // cached in common_right_text.
        if (common_right_text == null)
            common_right_text = (TextView) getView(R.id.common_right_text);
        if (!TextUtils.isEmpty(msg)) {
            common_right_text.setText(msg);
        }
        common_right_text.setVisibility(View.VISIBLE);

    }


    /**
     * Receives the current story from "position" posts and passes its current and total time to
     * both the bar and the tab, so they show exactly what the poster measured.
     */
    @Subscriber(tag = "position")
    public void updatePosition(StoryInfo nowinfo) {
        storyInfo = nowinfo;
        isPlaying = StarrySky.with().isPlaying();

        if (playBarHelper != null) {
            playBarHelper.showPlayView(MyApplication.IsClose && isVis);
            playBarHelper.setPlayName(nowinfo.getTitle());
            playBarHelper.setPlayIcon();
            playBarHelper.setPlayImg(nowinfo.getIcon());

            playBarHelper.setPlayTime(nowinfo.getCurrentTime(), nowinfo.getTotalTime());
        }

        if (playTabHelper != null) {
            playTabHelper.updatePlayImg(nowinfo.getIcon());
            int crip = nowinfo.getCurrentTime();
            int totalTime = nowinfo.getTotalTime();
            playTabHelper.updateCircleProgress(crip, totalTime);
        }


    }

    @Subscriber(tag = "percent")
    public void updateBuffering(int p) {
        // Only values up to 100 are applied as secondary progress; 101 or more are ignored.
        if (p < 101) {
            if (player_seekbar != null)
                player_seekbar.setSecondaryProgress(p);
        }
    }


    /**
     * 播放器初始化和显示
     *
     * @param commonPlayView
     */
    protected void initPlayerBar(final CommonPlayView commonPlayView) {
        // Creating the helper is what turns on every later play bar update in this class;
        // subclasses call this with their own CommonPlayView.
        playBarHelper = new PlayBarHelper(this, commonPlayView);
    }


    /**
     * 跳转播放器
     */
    public void gotoPlayerActivity() {
        XLog.d("gotoPlayerActivity");

        // Does nothing when no current story is set; the story id goes as a string extra and the
        // story itself as a Serializable.
        if (MyApplication.storyInfo != null) {
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("storyId", "" + MyApplication.storyInfo.getId());
            intent.putExtra("storyInfo", (Serializable) MyApplication.storyInfo);
            intent.putExtra("playerbar", true);
            intent.putExtra("isPlaying", isPlaying);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // The same slide-in animation is used for both the entering and the exiting screen.
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
        }
    }


    /**
     * 下一首
     */
    public void next(int percent) {
        // isPlaying is read straight after the skip, so it reflects the player's state at that
        // moment and the bar is set to the stop icon.
        StarrySky.with().skipToNext();

        isPlaying = StarrySky.with().isPlaying();
        if (playBarHelper != null) {
            playBarHelper.setPlayStopIcon();
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }
    }

    public void toStoryId(StoryInfo info) {


        // Only refreshes isPlaying and the bar's stop icon; the track is not changed here.
        isPlaying = StarrySky.with().isPlaying();
        if (playBarHelper != null) {
            playBarHelper.setPlayStopIcon();
        }


    }


    public void setStoryInfos(List<StoryInfo> storyInfos) {
        this.storyInfos = storyInfos;
        // Broadcasts the list under the "storyInfos" tag, so every registered screen receives it.
        EventBus.getDefault().post(storyInfos, "storyInfos");
    }

    /**
     * 上一首
     */
    public void pre(int percent) {
        StarrySky.with().skipToPrevious();
        isPlaying = StarrySky.with().isPlaying();
        if (playBarHelper != null) {
            playBarHelper.setPlayStopIcon();
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }
    }

    /**
     * 播放和暂停
     *
     * @param isPause
     */
    public void play(boolean isPause) {
        // While playing, this pauses only when isPause is true; otherwise it resumes or starts the
        // story at StarrySky's current index.
        if (StarrySky.with().isPlaying()) {
            if (isPause) pause();
        } else {


            int nowPlayingIndex = StarrySky.with().getNowPlayingIndex();

            // An index outside MyApplication.storyInfos, such as -1 when nothing is queued,
            // returns without doing anything.
            if (nowPlayingIndex < 0 || nowPlayingIndex >= MyApplication.storyInfos.size()) {
                return;
            }
            storyInfo = MyApplication.storyInfos.get(nowPlayingIndex);

            // After a first-page load the player is stopped and the whole songInfos list is
            // started from MyApplication.position; the flag is then cleared so later calls resume
            // through start().
            if (isFistPage) {
                StarrySky.with().stopMusic();
                StarrySky.with().playMusic(MyApplication.songInfos, MyApplication.position);
                isFistPage = false;
            } else {
                start();
            }
        }
    }

    public void pause() {
        // Logs the cached isPlaying from before the pause, not the new state.
        XLog.d("storyapp", "playerActivity pause " + isPlaying);
        StarrySky.with().pauseMusic();

        isPlaying = StarrySky.with().isPlaying();

        if (playBarHelper != null) {
            playBarHelper.setPlayIcon();
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }


    }

    public void start() {
        try {
            // Any exception, for example when MyApplication.storyInfo is not set, is printed
            // instead of thrown, and then the tab is not updated.
            start(MyApplication.storyInfo.getId());
            if (playTabHelper != null) {

                playTabHelper.updateUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void start(int id) {
        // restoreMusic resumes the paused song in StarrySky, after which isPlaying and the bar
        // icon are refreshed.
        StarrySky.with().restoreMusic();

        isPlaying = StarrySky.with().isPlaying();

        if (playBarHelper != null) {
            playBarHelper.setPlayIcon();
        }

    }

    @Override
    public void onMusicSwitch(SongInfo lastSongInfo, SongInfo songInfo) {
        Log.e("musiclib", "onMusicSwitch last     " + lastSongInfo.getSongId() + " | " + lastSongInfo.getSongName());


        // Song switches are ignored until the player SDK reports that it is initialised, and a
        // null new song is also ignored.
        if (!MyApplication.getInstance().playerSdkIsInit) return;

        if (songInfo == null) {
            return;
        }
        // Reports a listen of the new song with stop time "0" before the UI is updated.
        tongji(songInfo.getSongId(), "0");

        int nowPlayingIndex = StarrySky.with().getNowPlayingIndex();

        // Maps StarrySky's index into MyApplication.storyInfos to find the story, since SongInfo
        // carries only the song fields.
        if (nowPlayingIndex >= 0 && nowPlayingIndex < MyApplication.storyInfos.size()) {
            storyInfo = MyApplication.storyInfos.get(nowPlayingIndex);
            if (storyInfo != null) {

                if (playBarHelper != null) {
                    playBarHelper.setPlayName(storyInfo.getTitle());
                    playBarHelper.setPlayImg(storyInfo.getIcon());
                }

                if (playTabHelper != null) {
                    playTabHelper.updatePlayImg(storyInfo.getIcon());
                }
            }

            // MyApplication.storyInfo is overwritten whenever the index is in range, even when the
            // entry found is null.
            MyApplication.storyInfo = storyInfo;

        }

    }


    /**
     * 正在播放回调
     */
    @Override
    public void onPlayProgress(long realPosition, long progressPausePosition) {

        // The subclass hook gets every tick, but the bar and tab refresh only while the screen is
        // resumed.
        onPlayProgressClient(realPosition, progressPausePosition);
        if (isActived()) updateSeekBars();

    }

    @Override
    public void onPlaybackError(Exception e, SongInfo info) {
        // Shows a non-cancelable dialog with the exception's message and an option to play the
        // same song again.
        showPlayFailureDialog(e.getMessage(), info);
    }

    @Override
    public void onPlayerStart() {

        XLog.d("专辑同步 单条数据 onPlayerStart ");
        // The start time moves forward only when more than one second has passed, so starts that
        // come in a burst keep the first timestamp.
        if (System.currentTimeMillis() - onPlayerStartTime > 1000) {
            onPlayerStartTime = System.currentTimeMillis();
        }

        if (playBarHelper != null) {
            playBarHelper.showPlayView(MyApplication.IsClose && isVis);
            // The start is reported only from MainActivity and only when it has a play bar.
            if (this instanceof MainActivity) {

                tongji("" + MyApplication.storyInfo.getId(), "0");
            }
        }

        if (playTabHelper != null) {
            playTabHelper.updatePlayImg();
            playTabHelper.updateCircleProgress();
            playTabHelper.updateUI();
        }
    }

    @Override
    public void onPlayerPause() {

        Log.e("musiclib", "playerplay");
        // Posts the current story under "savelisten" so that a subscriber can store the listen
        // position; MyApplication.storyInfo must be set, as it is used directly here and below.
        EventBus.getDefault().post(MyApplication.storyInfo, "savelisten");

        if (playBarHelper != null) {
            playBarHelper.setPlayName(MyApplication.storyInfo.getTitle());
            playBarHelper.setPlayIcon();
            playBarHelper.setPlayImg(MyApplication.storyInfo.getIcon());


            playBarHelper.setPlayTime();
            tongji("" + MyApplication.storyInfo.getId(), "0");
        }


        if (playTabHelper != null) {
            playTabHelper.updatePlayImg();
            playTabHelper.updateCircleProgress();
            playTabHelper.updateUI();
        }
    }

    /**
     * Reports the finished story with the player's duration in whole seconds as the stop time; for
     * example, 185000 ms becomes "185".
     */
    public void onPlayCompletion(SongInfo lastSongInfo) {
        Log.e("musiclib", "PlayCompletion");


        if (storyInfo != null) {
            String stopTime = (StarrySky.with().getDuration() / 1000) + "";
            tongji("" + storyInfo.getId(), stopTime);
        }
    }

    @Override
    public void onPlayerStop() {

        XLog.d("专辑同步 单条数据 onPlayerStop ");
        if (playBarHelper != null) {
            playBarHelper.setPlayIcon();
        }
        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }


        // Keeps a snapshot of the current story as lastStoryInfo before saving, so the application
        // saves progress for that story; onPlayerComplete does the same.
        MyApplication.lastStoryInfo = MyApplication.storyInfo;
        MyApplication.getInstance().saveCompletePlayProgress();
    }

    @Override
    public void onPlayerComplete() {
        //缓存播放进度
        MyApplication.lastStoryInfo = MyApplication.storyInfo;
        MyApplication.getInstance().saveCompletePlayProgress();
    }

    private void tongji(String storyId, String stoptime) {
        // Sends the listen report and ignores the result: both callbacks are empty, so failures
        // are silent.
        Retrofithttp.getRetrofit(this)
                .create(ResponseService.class)
                .tongji("item", "listen", storyId, stoptime)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    @Subscriber(mode = ThreadMode.POST, tag = "pause")
    public void pauseStory(String str) {
        // Receives "pause" posts; the string payload is not read, and only the cached state, bar
        // icon and tab are refreshed.
        logger("base  收到暂停");
        isPlaying = StarrySky.with().isPlaying();
        if (playBarHelper != null) {
            playBarHelper.setPlayIcon();
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }


    }

    @Subscriber(mode = ThreadMode.POST, tag = "stop")
    public void stopStory(String str) {
        // Receives "stop" posts, refreshes the cached state and hides the play bar.
        isPlaying = StarrySky.with().isPlaying();
        if (playBarHelper != null) {
            playBarHelper.showPlayView(false);
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "start")
    public void startStory(int storyId) {


        isPlaying = StarrySky.with().isPlaying();
        // The seek bar is reset to the stored info's percent, or to 0 when none is stored.
        int progress = info != null ? info.getPercent() : 0;
        if (player_seekbar != null) player_seekbar.setProgress(progress);

        if (playBarHelper != null) {
            // The bar is hidden and its icon refreshed.
            playBarHelper.showPlayView(false);
            playBarHelper.setPlayIcon();
        }


        if (playTabHelper != null) {
            playTabHelper.updateUI();
        }


    }

    protected TextView initRightText(String str, View.OnClickListener view) {

        // Unlike initCommonRight, this looks the view up on every call, allows it to be missing
        // and returns it, which may be null.
        TextView tv = (TextView) findViewById(R.id.common_right_text);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(str))
                tv.setText(str);
            if (view != null) {
                tv.setOnClickListener(view);
            }
        }

        return tv;
    }

    protected ImageView initRightImg(int img, View.OnClickListener view) {
        ImageView rightImg = (ImageView) findViewById(R.id.common_menu);
        // The image is shown and changed only when the view exists and a listener is given;
        // otherwise the view is left as it was.
        if (rightImg != null && view != null) {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(img);
            rightImg.setOnClickListener(view);
        }
        return rightImg;
    }


    @Override
    public void setTitle(CharSequence title) {
        // A null title shows as empty text; each call installs a new listener, but the tap counter
        // is a field, so taps add up across calls.
        TextView titleText = (TextView) findViewById(R.id.common_title);
        if (titleText != null) {
            titleText.setText(title == null ? "" : title);
            titleText.setVisibility(View.VISIBLE);
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTitleCount++;
                    // Every tenth tap calls click10Title and resets the counter; for example, 20
                    // taps call it twice.
                    if (clickTitleCount >= 10) {
                        click10Title();
                        clickTitleCount = 0;
                    }
                }
            });
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through setTitle(CharSequence), so titles set from resources get the same tap
        // counter.
        setTitle(getString(titleId));
    }

    /**
     * 特定标题始终出现特定颜色
     */
    protected Spannable formatSpanText(CharSequence str, CharSequence str1, CharacterStyle style) {

        // Styles only the first occurrence of str1; for example, str "abcab" with str1 "ab" styles
        // characters 0 to 2. An empty str gives an empty span, and an empty or missing str1 gives
        // an unstyled copy.
        if (TextUtils.isEmpty(str)) {
            return new SpannableString("");
        }

        if (TextUtils.isEmpty(str1)) {
            return new SpannableString(str);
        }


        if (str.toString().indexOf(str1.toString()) == -1) {
            return new SpannableString(str);
        }

        Spannable span = new SpannableString(str);

        int start = str.toString().indexOf(str1.toString());
        span.setSpan(style, start, start + str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session started here is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        activityIsActive = true;

        if (playBarHelper != null) {
            // Requires MyApplication.storyInfo to be set whenever the screen has a play bar, since
            // its icon is read directly.
            playBarHelper.setPlayImg(MyApplication.storyInfo.getIcon());
        }
        if (playTabHelper != null) {
            playTabHelper.updatePlayImg();
            playTabHelper.updateUI();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Clearing the flag stops the progress refreshes and makes onKeyDown stop handling back
        // until the screen resumes.
        activityIsActive = false;
    }


    /**
     * show retry tip dialog
     */
    private void showRetryTip(int sourceIndex, int attemptIndex) {
        // The dialog is created once and reused; it cannot be cancelled by the user, so
        // dismissRetryTip has to close it.
        if (retryTipDialog == null) {
            retryTipDialog = new LoadDialog(this, R.style.dialog, false);
            retryTipDialog.setCanceledOnTouchOutside(false);
            retryTipDialog.setCancelable(false);
        }
        // Shown only when not already visible, so repeated calls show a single dialog.
        if (!retryTipDialog.isShowing()) {
            retryTipDialog.show();
        }
    }

    /**
     * dismiss retry tip dialog
     */
    private void dismissRetryTip() {
        if (retryTipDialog != null && retryTipDialog.isShowing()) {
            retryTipDialog.dismiss();
        }
    }

    /**
     * 显示播放失败对话框
     */
    private void showPlayFailureDialog(String errorMsg, SongInfo songInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Without a SongInfo a fallback name is shown, and the replay button then does nothing.
        String songName = songInfo != null ? songInfo.getSongName() : "未知";

        builder.setTitle("播放失败")
                .setMessage(songName + "\n\n失败原因: " + errorMsg)
                .setPositiveButton("重新播放", (dialog, which) -> {
                    if (songInfo != null) {
                        StarrySky.with().playMusicByInfo(songInfo);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }


    @Override
    protected void onDestroy() {
        // Player callbacks and the StarrySky listener are removed first so that no event reaches
        // the screen while it is torn down; the timer and EventBus follow, and super runs last.
        PlayerCallbackManager.getInstance().removeCallback(this);
        removePlayListener();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(activity);
        super.onDestroy();
    }

    @Override
    public boolean isActived() {
        return activityIsActive;
    }

    @Override
    public int getPriority() {
        // PlayerActivity gets the highest value, MainActivity the next and any other screen the
        // lowest.
        if (this instanceof PlayerActivity) {
            return 100;
        }
        if (this instanceof MainActivity) {
            return 50;
        }
        return 10;
    }


    public void sendRetrofitMixedPost(HashMap<String, String> aArr, String aBody, final MyHttpRequestCallBack<MyHttpInfo> aReq) {
        // Defaults to closing the loading dialog when the reply arrives.
        sendRetrofitMixedPost(true, aArr, aBody, aReq);
    }

    public void sendRetrofitMixedPost(final boolean hasDialog, HashMap<String, String> aArr, String aBody, final MyHttpRequestCallBack<MyHttpInfo> aReq) {

        aArr = removeInvalidRequestParameters(aArr);

        try {

            // Only these four keys are taken from the map and passed with aBody; any other keys
            // are not sent.
            String aC = aArr.get("_c");
            String aA = aArr.get("_a");
            String type = aArr.get("type");
            String content_id = aArr.get("content_id");

            Retrofithttp.getRetrofit(this)
                    .create(ResponseService.class)
                    .syncProgressMixed(aC, aA, type, content_id, aBody)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // hasDialog only decides whether the dialog is closed; none of the
                            // request methods shows it themselves.
                            if (hasDialog)
                                dismissLoading();
                            try {
                                // A parse failure becomes a failure with an empty message, which
                                // sendFailure replaces with the request_error string.
                                sendRespone(response, aReq);
                            } catch (Exception e) {
                                sendFailure("", aReq);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (hasDialog)
                                dismissLoading();
                            sendFailure(t.getMessage(), aReq);
                        }
                    });
        } catch (Exception e) {
        }
    }

    public void sendRetrofitFormPost(HashMap<String, String> aArr, final MyHttpRequestCallBack<MyHttpInfo> aReq) {
        // Defaults to closing the loading dialog when the reply arrives.
        sendRetrofitFormPost(true, aArr, aReq);
    }

    public void sendRetrofitFormPost(final boolean hasDialog, HashMap<String, String> aArr, final MyHttpRequestCallBack<MyHttpInfo> aReq) {

        aArr = removeInvalidRequestParameters(aArr);

        try {
            // Sends the whole cleaned map as the form body through publicFormPostCall.
            Retrofithttp.getRetrofit(this)
                    .create(ResponseService.class)
                    .publicFormPostCall(aArr)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (hasDialog)
                                dismissLoading();
                            try {
                                sendRespone(response, aReq);
                            } catch (Exception e) {
                                sendFailure("", aReq);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (hasDialog)
                                dismissLoading();
                            sendFailure(t.getMessage(), aReq);
                        }
                    });
        } catch (Exception e) {
        }
    }

    public void sendRetrofitBodyPost(HashMap<String, String> aArr, JsonObject aBody, final MyHttpRequestCallBack<MyHttpInfo> aReq) {

        aArr = removeInvalidRequestParameters(aArr);

        try {
            // Unlike the other variants, this always closes the loading dialog; the map and the
            // JSON body go to publicBodyPostCall.
            Retrofithttp.getRetrofit(this)
                    .create(ResponseService.class)
                    .publicBodyPostCall(aArr, aBody)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dismissLoading();
                            try {
                                sendRespone(response, aReq);
                            } catch (Exception e) {
                                sendFailure("", aReq);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dismissLoading();
                            sendFailure(t.getMessage(), aReq);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 去除值为null的请求参数
     */
    private HashMap<String, String> removeInvalidRequestParameters(HashMap<String, String> aArr) {
        // Null values are collected first and removed in a second pass, because removing while
        // iterating entrySet would throw ConcurrentModificationException.
        ArrayList<String> removeKeyList = new ArrayList<>();

        Set<Map.Entry<String, String>> entries = aArr.entrySet();

        for (Map.Entry<String, String> entry : entries) {
            if (entry.getValue() == null) {
                removeKeyList.add(entry.getKey());
            }
        }

        for (String key : removeKeyList) {
            aArr.remove(key);
        }

        // The caller's map is changed in place and returned; for example, {"a":"1","b":null}
        // becomes {"a":"1"}.
        return aArr;
    }

    public void testRemoveInvalidRequestParameters() {
        // After the call the map keeps keys "1", "2" and "4"; "3" is removed because its value is
        // null.
        HashMap<String, String> aArr = new HashMap();
        aArr.put("1", "66");
        aArr.put("2", "66");
        aArr.put("3", null);
        aArr.put("4", "66");
        removeInvalidRequestParameters(aArr);
        LogUtils.e("" );
    }

    public void sendRetrofitPost(HashMap<String, String> aArr, final MyHttpRequestCallBack<MyHttpInfo> aReq) {
        // Defaults to closing the loading dialog when the reply arrives.
        sendRetrofitPost(true, aArr, aReq);
    }

    public void sendRetrofitPost(final boolean hasDialog, HashMap<String, String> aArr, final MyHttpRequestCallBack<MyHttpInfo> aReq) {

        aArr = removeInvalidRequestParameters(aArr);

        try {
            Retrofithttp.getRetrofit(this)
                    .create(ResponseService.class)
                    .publicPostCall(aArr)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (hasDialog)
                                dismissLoading();
                            try {
                                sendRespone(response, aReq);
                            } catch (Exception e) {
                                sendFailure("", aReq);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (hasDialog)
                                dismissLoading();
                            sendFailure(t.getMessage(), aReq);
                        }
                    });
        } catch (Exception e) {
        }
    }

    public void sendRetrofitGet(HashMap<String, String> aArr, final MyHttpRequestCallBack<MyHttpInfo> aReq) {

        // Always closes the loading dialog, like sendRetrofitBodyPost.
        aArr = removeInvalidRequestParameters(aArr);

        try {
            Retrofithttp.getRetrofit(this)
                    .create(ResponseService.class)
                    .publicGetCall(aArr)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dismissLoading();
                            try {
                                sendRespone(response, aReq);
                            } catch (Exception e) {
                                sendFailure("", aReq);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dismissLoading();
                            sendFailure(t.getMessage(), aReq);
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void sendRespone(Response<JsonObject> response, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(response.body().toString());
            // Any reply that has a status key goes to onSuccess, even when status is false; for
            // example, {"status":false,"msg":"x"} gives a MyHttpInfo with status false and null
            // data, so callers must check getStatus.
            if (Boolean.valueOf(jsonObject.containsKey("status"))) {

                boolean success = jsonObject.getBooleanValue("status");
                String strData = jsonObject.getString("data");
                String msg = jsonObject.getString("msg");
                String strLog = strData;
                Log.d("onsuccess", String.valueOf(strLog));

                MyHttpInfo mhi = new MyHttpInfo();
                mhi.setStatus(success);
                mhi.setData(strData);
                mhi.setMsg(msg);
                if (aReq != null) {
                    aReq.onSuccess(mhi);
                }
            } else {
                // A reply without a status key becomes onFailure with a null exception; a null
                // body or invalid JSON throws and reaches the catch below.
                aReq.onFailure(null, "请求失败");
            }
        } catch (Exception e) {
            aReq.onFailure(e, "请求失败");
            Log.d("Excepition", e.getMessage() == null || "".equals(e.getMessage()) ? "解析错误" : e.getMessage());
        }
    }

    private void sendFailure(String strError, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        String errMsg = "请求失败";
        // A null or empty message gives the request_error resource text; any other message gives
        // the fixed generic text, so the transport's own message never reaches the callback.
        if (TextUtils.isEmpty(strError)) {
            errMsg = getResources().getString(R.string.request_error);
        }
        try {
            // If the callback throws, it is called a second time with that exception and the same
            // message.
            aReq.onFailure(null, errMsg);
        } catch (Exception e) {
            aReq.onFailure(e, errMsg);
        }
    }

    // Legacy xUtils requests of the older screens: the params go as the caller built them (query, and form body where
    // added); the reply's envelope is read as in sendRespone. The loading variants show the dialog; HasLoading leaves
    // closing it to the caller.
    public void sendHttpGet(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        showLoading();
        // The dismiss is passed as done, so the dialog closes before the reply is parsed.
        sendHttp(HttpRequest.HttpMethod.GET, url, params, this::dismissLoading, aReq);
    }

    public void sendHttpGetNoLoading(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        sendHttp(HttpRequest.HttpMethod.GET, url, params, null, aReq);
    }

    public void sendHttpPost(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        showLoading();
        sendHttp(HttpRequest.HttpMethod.POST, url, params, this::dismissLoading, aReq);
    }

    public void sendHttpPostNoLoading(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        sendHttp(HttpRequest.HttpMethod.POST, url, params, null, aReq);
    }

    public void sendHttpPostHasLoading(String url, RequestParams params, MyHttpRequestCallBack<MyHttpInfo> aReq) {
        showLoading();
        sendHttp(HttpRequest.HttpMethod.POST, url, params, null, aReq);
    }

    /** Sends with xUtils; done (may be null) runs first when the reply or the failure arrives. */
    public static void sendHttp(HttpRequest.HttpMethod method, String url, RequestParams params, final Runnable done,
                                final MyHttpRequestCallBack<MyHttpInfo> aReq) {
        // The 30000 is the xUtils HttpUtils connection timeout in milliseconds; the method is
        // static, so it needs no activity.
        new HttpUtils(30000).send(method, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (done != null) done.run();
                JSONObject job;
                try {
                    job = JSON.parseObject(responseInfo.result);
                } catch (Exception e) {
                    aReq.onFailure(e, "请求失败");
                    return;
                }
                // A null parse result or a missing status key gives onFailure with an
                // HttpException; otherwise status, data and msg are copied as in sendRespone and
                // onSuccess is called even when status is false.
                if (job == null || !job.containsKey("status")) {
                    aReq.onFailure(new HttpException(0, "请求失败"), "请求失败");
                    return;
                }
                MyHttpInfo mhi = new MyHttpInfo();
                mhi.setStatus(job.getBooleanValue("status"));
                mhi.setData(job.getString("data"));
                mhi.setMsg(job.getString("msg"));
                aReq.onSuccess(mhi);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (done != null) done.run();
                aReq.onFailure(error, msg);
            }
        });
    }

    /** Legacy: the old PlayerService plays storyList from position (the extras its onStartCommand reads). */
    public void gotoPlayerService(Context context, StoryInfo info, List<StoryInfo> storyList, int position) {
        // The service is named by class-name string, and the list is copied into an ArrayList so
        // that it can travel as a Serializable extra.
        Intent intent = new Intent().setClassName(context, "cn.alrano.m.service.PlayerService");
        intent.putExtra("storyInfo", (java.io.Serializable) info);
        intent.putExtra("storyInfos", new ArrayList<StoryInfo>(storyList));
        intent.putExtra("songPos", position);
        intent.putExtra("size", storyList.size());
        context.startService(intent);
    }


    public void logger(String tag, String msg) {

        // In admin mode, messages whose tag contains "logurl" are copied to the clipboard, whether
        // or not developer logging is on.
        if (MyApplication.isAdmin && tag.contains("logurl")) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(msg);
        }

        if (MyApplication.DEVELOPER_LOG_INFO) {
            LogUtils.i(tag, msg);
        }

    }

    public void logger(String msg) {
        // Checks DEVELOPER_LOG_INFO here as well, so when logging is off the clipboard copy in the
        // overload is skipped too.
        if (MyApplication.DEVELOPER_LOG_INFO) {
            logger("storyappdebug", msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed only while the screen is resumed, by clicking goBackView when
        // it exists so its listener decides, or else by finishing; when not resumed it returns
        // false without calling super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (activityIsActive) {
                if (goBackView != null) {
                    goBackView.performClick();
                } else {
                    activity.finish();
                }
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private final View.OnClickListener onTitleItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the common_back view finishes the activity; clicks from any other view are
            // ignored.
            switch (v.getId()) {
                case R.id.common_back:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    protected <A extends View> A getView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (A) this.findViewById(id);
    }

    protected <A extends View> A getView(int id, View v) {
        return (A) v.findViewById(id);
    }

    protected int setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return 0;
        }
        // The adapter must be a BaseAdapter; a missing list or adapter returns 0 and leaves the
        // height unchanged.
        BaseAdapter baseAdapter = (BaseAdapter) listView.getAdapter();

        if (baseAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        // 累加所有子项的高度
        for (int i = 0; i < baseAdapter.getCount(); i++) {
            View listItem = baseAdapter.getView(i, null, listView);
            // measure(0, 0) measures each row with UNSPECIFIED specs, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // getDividerHeight获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; for example, three rows of 100 px with a 2
        // px divider give a height of 304, while the returned value, 300, leaves out the dividers.
        params.height = totalHeight + (listView.getDividerHeight() * (baseAdapter.getCount() - 1));
        listView.setLayoutParams(params);

        return totalHeight;
    }

    /**
     * 显示dia
     */
    public void showLoadingDialog() {
        // mLoadingDialog is not created in this class, so this shows nothing until a subclass
        // assigns it.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏dia
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 定时关闭
     *
     * @param timesp
     */
    @Subscriber(tag = "setalarm")
    public void setAlarmManager(int timesp) {

        // Receives "setalarm" posts with a duration in milliseconds; a running timer is cancelled
        // and replaced, so only the latest duration counts.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(timesp, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // About once a second the remaining milliseconds are posted under
                    // "Playertime"; for example, 60000 posts 60000, then about 59000 and so on,
                    // and onFinish does nothing here.
                    EventBus.getDefault().post(Long.valueOf(millisUntilFinished), "Playertime");
                    Log.e("Playertime", millisUntilFinished + "");

                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
            countDownTimer = new CountDownTimer(timesp, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("Playertime", millisUntilFinished + "");
                    EventBus.getDefault().post(Long.valueOf(millisUntilFinished), "Playertime");
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }


    }

    /**
     * Does nothing in this class.
     */
    public void setTouchOutside(boolean isT) {

    }

    /**
     * Does nothing in this class.
     */
    public void setPos(int pos) {

    }

    /**
     * Called after every tenth tap on the title; it does nothing here.
     */
    protected void click10Title() {
    }

    protected boolean needPlayerCallback() {
        // False by default, so an activity gets PlayerCallback events only when it returns true.
        return false;
    }

    protected boolean needStatusBarHandleV2() {
        return true;
    }

    /**
     * Called on every progress tick, whether or not the screen is resumed, before the UI refresh.
     */
    protected void onPlayProgressClient(long realPosition, long progressPausePosition) {
    }

    protected void syncAudioRecordAsync(boolean needBroadCast, SyncCallback callback) {
        // The thread only runs syncAudioRecordSync, which queues the request and returns; the
        // result is handled in the Retrofit callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncAudioRecordSync(needBroadCast, callback);
            }
        }).start();
    }

    /**
     * 同步云端仓储记录到本地（同步方法）
     *
     * @param needBroadCast 是否需要发送广播
     * @param callback      异步回调（可为null）
     */
    private void syncAudioRecordSync(boolean needBroadCast, SyncCallback callback) {
        XLog.d("同步远端记录开始");
        ListenItemDataDao listenDao = MyApplication.daoSession.getListenItemDataDao();

        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "getListenChannelAll");
        params.put("type", "1");
        // Sent without closing the loading dialog; a false status or null data only reports
        // failure, with no broadcast.
        sendRetrofitPost(false, params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                XLog.d("syncAudioRecord result--> " + respInfo.toString());

                if (respInfo.getStatus() && respInfo.getData() != null) {
                    try {
                        processRemoteAudioData(respInfo.getData(), listenDao);

                        // The history list is told to refresh only after the records have been
                        // written.
                        if (needBroadCast) {
                            // 发送广播通知历史记录列表刷新
                            sendBroadcast(new Intent("refresh_history_list"));
                        }

                        // 回调成功
                        if (callback != null) {
                            runOnUiThread(() -> callback.onSyncCompleted(true, "同步成功"));
                        }

                        XLog.d("同步远端记录完成");
                    } catch (Exception e) {
                        XLog.e("处理远端数据失败: " + e.getMessage());

                        // 回调失败
                        if (callback != null) {
                            runOnUiThread(() -> callback.onSyncCompleted(false, "处理数据失败: " + e.getMessage()));
                        }
                    }
                } else {
                    // 回调失败（数据为空）
                    if (callback != null) {
                        runOnUiThread(() -> callback.onSyncCompleted(false, "远端数据为空"));
                    }
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                XLog.e("syncAudioRecord error--> " + errorMsg);

                // On a request failure the refresh broadcast is still sent when asked for, so the
                // list redraws from its local data.
                if (needBroadCast) {
                    // 发送广播通知历史记录列表刷新
                    sendBroadcast(new Intent("refresh_history_list"));
                }

                // 回调失败
                if (callback != null) {
                    runOnUiThread(() -> callback.onSyncCompleted(false, errorMsg));
                }
            }
        });
    }

    /**
     * 处理远端音频数据的具体实现
     */
    private void processRemoteAudioData(String data, ListenItemDataDao listenDao) {
        Gson gson = new Gson();
        List<ListenItemDataServer> orderList = gson.fromJson(
                data,
                new TypeToken<List<ListenItemDataServer>>() {
                }.getType()
        );

        // A null or empty remote list ends the sync without opening a transaction.
        Integer size = orderList == null ? 0 : orderList.size();
        if (size == 0) {
            XLog.d("没有远程记录");
            return;
        }

        List<ListenItemData> localItemList = listenDao.loadAll();
        Map<String, ListenItemData> localItemMap = new HashMap<>();
        for (ListenItemData localItem : localItemList) {
            localItemMap.put(String.valueOf(localItem.getItemId()), localItem);
        }

        // All rows are written in one transaction; a failing record is logged and skipped, and the
        // transaction is committed after the loop.
        listenDao.getDatabase().beginTransaction();
        try {
            for (int i = 0; i < orderList.size(); i++) {
                ListenItemDataServer listen = orderList.get(i);
                String itemId = listen.getItemId();

                try {
                    // 从数据库查询本地记录
                    ListenItemData listenItemData = listenDao.queryBuilder()
                            .where(ListenItemDataDao.Properties.ItemId.eq(itemId)).unique();

                    if (listenItemData != null) {
                        // 更新本地记录
                        updateLocalItem(listenItemData, listen);
                        listenDao.update(listenItemData);
                    } else {
                        // 插入新记录
                        ListenItemData newItem = gen(listen, 0);
                        listenDao.insert(newItem);
                    }

                    // 更新音频历史
                    try {
                        if (!(listen.getCurrentTime() == null || listen.getTotalTime() == null)) {
                            // Times arrive in seconds; for example, current "30" with total "120"
                            // gives 30 / 1.2 = 25 percent, and the history stores the times in
                            // milliseconds.
                            int percent = (int) (Long.parseLong(listen.getCurrentTime()) / (Long.parseLong(listen.getTotalTime()) / 100f));
                            SongHistoryManager.getImpl(activity).saveSongHistory2(listen.getItemId(), percent, "", Integer.parseInt(listen.getTotalTime()) * 1000, Integer.parseInt(listen.getCurrentTime()) * 1000);
                        }

                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    XLog.e("处理单条记录失败: " + e.getMessage());
                    // 继续处理其他记录
                }
            }

            listenDao.getDatabase().setTransactionSuccessful();
        } finally {
            listenDao.getDatabase().endTransaction();
        }
    }

    protected void syncAudioRecord(boolean needBroadCast) {
        syncAudioRecordAsync(needBroadCast, null);
    }

    /**
     * 更新本地记录项
     */
    private void updateLocalItem(ListenItemData localItem, ListenItemDataServer remoteItem) {
        // Seconds become milliseconds, and percent uses integer division; for example, current 45
        // with total 60 gives 75 and status "1", while 100 percent gives "2". A non-numeric or
        // zero total throws, and the caller skips that record.
        localItem.setUpdate_time(remoteItem.getUpdate_time());
        localItem.setUpdate_time_stamp(String.valueOf(remoteItem.getUpdate_time_stamp()));
        localItem.setLogo_src(remoteItem.getLogo_src());
        localItem.setTitle(remoteItem.getTitle());
        localItem.setTotalTime(Integer.parseInt(remoteItem.getTotalTime()) * 1000);
        localItem.setCurrentTime(Integer.parseInt(remoteItem.getCurrentTime()) * 1000);
        localItem.setPercent(Integer.parseInt(remoteItem.getCurrentTime()) * 100 / Integer.parseInt(remoteItem.getTotalTime()));
        localItem.setStatus(localItem.getPercent() == 100 ? "2" : "1");
    }

    public static List<ListenItemData> removeDupliById(List<ListenItemData> persons) {
        // The TreeSet compares itemIds as strings, so the first item with a given id is kept and
        // the result is ordered by string, with "10" before "9".
        Set<ListenItemData> set = new TreeSet<>((o1, o2) -> String.valueOf(o1.getItemId()).compareTo(String.valueOf(o2.getItemId())));
        set.addAll(persons); //set 具有去重的功能
        return new ArrayList<>(set);
    }

    public ListenItemData gen(ListenItemDataServer e, int index) throws Exception {
        ListenItemData listenItemData = new ListenItemData();
        listenItemData.setItemId(Long.parseLong(e.getItemId()));
        // An empty albumId is stored as 0; a non-numeric itemId, time or total throws, and the
        // caller skips that record.
        listenItemData.setAlbumId(Long.parseLong(TextUtils.isEmpty(e.getAlbumId()) ? "0" : e.getAlbumId()));
        listenItemData.setTotalTime(Integer.parseInt(e.getTotalTime()) * 1000);
        listenItemData.setCurrentTime(Integer.parseInt(e.getCurrentTime()) * 1000);
        listenItemData.setPercent((Integer.parseInt(e.getCurrentTime()) * 100) / Integer.parseInt(e.getTotalTime()));
        listenItemData.setTitle(e.getTitle());
        listenItemData.setSort(index);
        listenItemData.setLogo_src(e.getLogo_src());

        listenItemData.setAlbumName(e.getAlbumName());
        listenItemData.setUpdate_time_stamp(String.valueOf(e.getUpdate_time_stamp()));
        listenItemData.setUpdate_time(e.getUpdate_time());

        // An empty update time is replaced by a fixed fallback label.
        if (!TextUtils.isEmpty(e.getUpdate_time())) {

            listenItemData.setUpdate_time(e.getUpdate_time());
        } else {
            listenItemData.setUpdate_time("更早");
        }


        // Status is "2" only when the integer percent reaches exactly 100, and "1" otherwise.
        listenItemData.setStatus(((Integer.parseInt(e.getCurrentTime()) * 100) / Integer.parseInt(e.getTotalTime())) == 100 ? "2" : "1");
        return listenItemData;
    }

    public interface MyPlayerEventListener {
        void onChange(PlaybackStage playbackStage);
    }

    public void addMyPlayerEventListener(MyPlayerEventListener myPlayerEventListener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.myPlayerEventListener = myPlayerEventListener;
    }

    public void setOnGrantResult(final OnGrantResult onGrantResult) {
        this.onGrantResult = onGrantResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted only when no permission in the request was denied; the callback stays set and is
        // called again for later requests.
        boolean isGrant = PermissionUtil.getDeniedPermissions(permissions, grantResults).length == 0;
        if (onGrantResult != null) {
            onGrantResult.onResult(isGrant);
        }
        if (!isGrant) {
            ToastUtils.show(activity, "您未同意所有权限，此功能暂不能使用");
        }
    }
}
