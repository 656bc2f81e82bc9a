package cn.alrano.m.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.fragment.AllPlayTlakCommentFragment;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.greendao.gen.ListenItemDataDao;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.AlertDialogUtils;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.ConvertUtil;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.TimerManager;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.views.ActionSheetDialog;
import cn.alrano.m.views.TSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 音频播放器
 */
public class PlayerActivity extends BaseShareActivity implements TimerManager.TimerCallback {
    private static final String TAG = "PlayerActivity_Debug";
    @BindView(R.id.goback)
    FrameLayout goback;
    @BindView(R.id.player_mode)
    ImageView playerMode;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.nowtime)
    TextView nowtime;
    @BindView(R.id.zongtime)
    TextView zongtime;
    @BindView(R.id.newseek)
    LinearLayout newseek;
    @BindView(R.id.seekBar)
    TSeekBar tSeekBar;
    @BindView(R.id.player_pre)
    ImageView playerPre;
    @BindView(R.id.player_next_15s)
    ImageView playerNext15s;
    @BindView(R.id.player_next)
    ImageView playerNext;
    @BindView(R.id.doc)
    LinearLayout doc;
    @BindView(R.id.player_pre_15s)
    ImageView playerPre15s;
    @BindView(R.id.vp_alltalk)
    FrameLayout vpAlltalk;
    @BindView(R.id.layout_talk)
    LinearLayout layout_talk;
    @BindView(R.id.write_talk)
    TextView writeTalk;
    @BindView(R.id.iv_flower)
    ImageView ivFlower;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;
    @BindView(R.id.iv_cv_img_activity)
    ImageView ivCvImgActivity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cv_img_activity)
    CardView cvImgActivity;
    @BindView(R.id.cdl_scoll)
    CoordinatorLayout cdlScoll;
    @BindView(R.id.ll_player_play)
    LinearLayout llPlayerPlay;

    @BindView(R.id.shareAudio)
    FrameLayout shareAudio;


    @BindView(R.id.fl_player)
    FrameLayout flPlayer;
    @BindView(R.id.ll_share_audio)
    LinearLayout llShareAudio;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.v_top)
    View vTop;

    /**
     * Set to true by processStoryListData as soon as any album entry is found on disk, and set
     * again by setDownloadImg for the current lesson; downAudio reads it to choose its toast, and
     * handleNormalIntent passes it on to getStoryInfo.
     */
    boolean isLocalMedia = false;//内存卡里有音频

    /**
     * True while the AppBar sits at offset 0. The downward-swipe close gesture in setupUIListeners
     * only acts while this is true, so a collapsed or partly collapsed header never closes the
     * page by swiping.
     */
    private boolean isCloose = true;//是否是关闭播放界面
    /**
     * Cleared when a download starts and set back by the completed and error callbacks, so
     * repeated taps on the download button start at most one transfer at a time.
     */
    private boolean isClickDown = true;//点击下载
    /**
     * Start (x1, y1) and current (x2, y2) touch coordinates, in pixels, of the swipe-down gesture;
     * only the vertical pair decides anything.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Last playing position in milliseconds read by updateSeekBars, narrowed to int.
     */
    private int currentPosition = 0;//播放的数据
    /**
     * Whole-number play percentage, 0 to 100 in normal use, computed in updateSeekBars from
     * currentPosition and the duration.
     */
    private int percent;

    /**
     * Candidate queue entries kept index-aligned with storyInfos: entry i of one list describes
     * the same lesson as entry i of the other, which is why every builder clears and refills both
     * together.
     */
    private List<SongInfo> songInfos = new ArrayList<>();
    private List<StoryInfo> storyInfos = new ArrayList<>();

    /**
     * Read from the intent extra "code" in initData; the value 20300 makes both back paths open
     * the main activity.
     */
    private int code;
    private ListenItemDataDao listenItemDataDao;
    private DownAlbumDateDao downAlbumDateDao;
    /**
     * Index of the current lesson in storyInfos/songInfos. It is the start index for playWithIndex
     * and the entry updated by a praise; nextAudio, preAudio, sort and updatePosition all
     * recompute it.
     */
    private int pos;
    /**
     * Timestamp of the last playWithIndex call, used only to log how long queue preparation took.
     */
    private long playStartTime;
    private boolean isFromCircle = false;
    /**
     * True below API 23 (Android 6.0): the plain SeekBar row is used then, otherwise the TSeekBar.
     * setSeekLis attaches the listener by it and refreshSeekUI updates the matching bar.
     */
    private boolean is5 = false;

    private long initDataStartTime;
    
    // 定时器管理类
    private TimerManager timerManager;

    /**
     * The status bar colour is assigned in the constructor so the value is already in place when
     * onCreate runs.
     */
    public PlayerActivity() {
        // 状态栏颜色设置
        statusBarColor = R.color.grey_F6F9FA;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart - Activity启动");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart - Activity重新启动");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isResume gates the list request's failure toast and loading dismissal, and the handler's
        // refresh message, while the page is off screen.
        isResume = true;
        
        if (timerManager != null) {
            // Pairs with onAppBackground in onPause so TimerManager knows when the page is visible
            // again.
            timerManager.onAppForeground();
        }
        
        // 只有播放器初始化后才操作播放状态
        if (MyApplication.getInstance().playerSdkIsInit) {
            updateSkip15sButtonsVisibility();
            boolean isPlaying = StarrySky.with().isPlaying();
            // updateLottieState returns early when the stored flag already equals its argument, so
            // the flag is inverted first to force the button frame to be redrawn for the real
            // state, for example after playback changed while the page was paused.
            isCurrentlyPlaying = !isPlaying;
            updateLottieState(isPlaying);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause - Activity暂停");
        isResume = false;
        
        if (timerManager != null) {
            // TimerManager is told the page went to the background; onResume reverses this.
            timerManager.onAppBackground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop - Activity停止");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timerManager != null) {
            // TimerManager comes from getInstance, so the activity detaches itself as the callback
            // before it goes away.
            timerManager.removeCallback();
        }
        

        Log.d(TAG, "onDestroy - 开始销毁Activity");
        // The player's current song, position and duration are written to history one last time;
        // any exception from the player at this point is printed and destruction carries on.
        try {
            updateSongHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "onDestroy - 播放历史已更新");
        isfist = false;
        Log.d(TAG, "onDestroy - Activity销毁完成");
    }

    @Override
    protected boolean needPlayerCallback() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer manager and its callback are set up first, because onResume (onAppForeground),
        // the progress forwarding and the timer dialog all use timerManager.
        timerManager = TimerManager.getInstance(this);
        timerManager.setCallback(this);
        
        createStartTime = System.currentTimeMillis();
        Log.d(TAG, "onCreate - 开始创建Activity");
        
        tintManager.setTintColor(Color.parseColor("#F6F9FA"));
        
        // setContentView must precede ButterKnife.bind, and the binding must precede
        // setupStatusBarLayout, setupCommentFragment and the listener setup, since all of them use
        // the bound views.
        setContentView(R.layout.activity_player);
        Log.d(TAG, "onCreate - 布局已设置，耗时: " + (System.currentTimeMillis() - createStartTime) + "ms");

        
        // 绑定视图
        long butterKnifeStart = System.currentTimeMillis();
        ButterKnife.bind(this);
        Log.d(TAG, "onCreate - ButterKnife绑定完成，耗时: " + (System.currentTimeMillis() - butterKnifeStart) + "ms");
        
        // 注册EventBus
        long eventBusStart = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        Log.d(TAG, "onCreate - EventBus注册完成，耗时: " + (System.currentTimeMillis() - eventBusStart) + "ms");
        
        // 设置状态栏布局
        long statusBarStart = System.currentTimeMillis();
        setupStatusBarLayout();
        Log.d(TAG, "onCreate - 状态栏布局调整完成，耗时: " + (System.currentTimeMillis() - statusBarStart) + "ms");
        
        // 初始化播放状态
        isCurrentlyPlaying = false;
        // Progress 0 shows the first Lottie frame; with isCurrentlyPlaying false, the first
        // updateLottieState(true) still counts as a change and redraws.
        lottieLayerName.setProgress(0);
        Log.d(TAG, "onCreate - Lottie动画初始化完成");
        
        // 初始化Fragment
        long fragmentStart = System.currentTimeMillis();
        setupCommentFragment();
        Log.d(TAG, "onCreate - Fragment初始化完成，耗时: " + (System.currentTimeMillis() - fragmentStart) + "ms");
        
        // 其他初始化
        isfist = true;
        long dbStart = System.currentTimeMillis();
        initDatabase();
        Log.d(TAG, "onCreate - 数据库初始化完成，耗时: " + (System.currentTimeMillis() - dbStart) + "ms");
        
        MyApplication.IsClose = false;
        // isAdm marks entry from an album page; handleGotoAlbumClick then only finishes this page
        // instead of opening the album again.
        isAdm = getIntent().getBooleanExtra("isAdm", false);
        ishistory = getIntent().getBooleanExtra("ishistory", false);
        ishistory = true;
        
        Log.d(TAG, "onCreate - Intent参数解析: isAdm=" + isAdm + ", ishistory=" + ishistory);
        
        // 注册EventBus
        EventBus.getDefault().register(this);
        Log.w(TAG, "onCreate - EventBus重复注册，这可能是bug");


        
        // 设置监听器
        long listenerStart = System.currentTimeMillis();
        // Listener setup failures are logged and creation continues, so data loading still starts
        // even if a listener could not be attached.
        try {
            setSeekLis();
            setupUIListeners();
            Log.d(TAG, "onCreate - UI监听器设置完成，耗时: " + (System.currentTimeMillis() - listenerStart) + "ms");
        } catch (Exception e) {
            Log.e(TAG, "onCreate - 设置监听器失败: " + e.getMessage(), e);
        }
        
        // 异步执行讯飞评论逻辑
        initPlayCondition();
    }

    private void initPlayCondition() {
        // 异步执行讯飞评论逻辑，避免阻塞主线程
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "onCreate - 开始异步执行评论状态检查");
            xunFeiCommentLogic();
        });
        
        // The request above is posted to the main looper, so it starts only after onCreate
        // returns; the total logged here covers only the synchronous part of creation, and all
        // data loading begins from that posted xunFeiCommentLogic.
        long totalCreateTime = System.currentTimeMillis() - createStartTime;
        Log.i(TAG, "onCreate - Activity创建完成，总耗时: " + totalCreateTime + "ms");
        
        // More than 100 ms of synchronous creation is only logged as a warning; nothing else
        // changes.
        if (totalCreateTime > 100) {
            Log.w(TAG, "onCreate - 创建耗时过长: " + totalCreateTime + "ms，可能影响启动流畅性");
        }
    }



    /**
     * 设置状态栏布局
     */
    private void setupStatusBarLayout() {
        // With a positive status bar height h, the title bar becomes h + 44dp and the top spacer h
        // + 54dp; otherwise fixed 66dp and 69dp are used. Example: h = 72 px at density 3 gives 72
        // + 132 = 204 px for the title and 72 + 162 = 234 px for the spacer.
        int statHight = DensityUtil.getStatHight(this);
        if (statHight > 0) {
            ViewGroup.LayoutParams layoutParams = flTitle.getLayoutParams();
            layoutParams.height = statHight + DensityUtil.dip2px(this, 44);
            flTitle.setLayoutParams(layoutParams);
            
            layoutParams = vTop.getLayoutParams();
            layoutParams.height = statHight + DensityUtil.dip2px(this, 54);
            vTop.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = flTitle.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 66);
            flTitle.setLayoutParams(layoutParams);
            
            layoutParams = vTop.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 69);
            vTop.setLayoutParams(layoutParams);
        }
    }
    
    /**
     * 设置评论Fragment
     */
    private void setupCommentFragment() {
        // The comment list fragment is added once into vp_alltalk; the lesson routes later refresh
        // it with refurbishData, passing a lesson or item id, or "0" when offline.
        allPlayTlakCommentFragment = AllPlayTlakCommentFragment.newIntent(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.vp_alltalk, allPlayTlakCommentFragment);
        transaction.commit();
    }
    
    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Both DAOs come from the application's greenDAO session; processStoryListData,
        // processLocalFile and the download completion path use them, so they must be set before
        // any response arrives.
        downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
        listenItemDataDao = MyApplication.daoSession.getListenItemDataDao();
    }
    
    /**
     * 设置UI监听器
     */
    private void setupUIListeners() {
        // 设置AppBar监听器
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any non-zero offset means the header is at least partly collapsed: the TSeekBar
                // is reset and the swipe-to-close gesture is disabled until the offset returns to
                // 0.
                if (verticalOffset != 0) {
                    tSeekBar.resetDate();
                    isCloose = false;
                } else {
                    isCloose = true;
                }
            }
        });
        
        // 设置触摸监听器
        cdlScoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: a press at y1 = 200 followed by a move to y2 = 370 gives 170 > 160 px
                // and closes the page; a move to 350 (150 px) does not. A y1 of 0 is treated as no
                // recorded press.
                if (isCloose) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        x2 = event.getX();
                        y2 = event.getY();
                        if (y2 - y1 > 160 && y1 != 0) {
                            Log.d(TAG, "手势检测 - 向下滑动关闭播放页面");
                            // The "palyerResult" event is posted before finishing, as on the back
                            // paths, and the slide-out transition replaces the default one.
                            EventBus.getDefault().post("", "palyerResult");
                            finish();
                            overridePendingTransition(R.anim.push_bottom_out2, R.anim.push_bottom_out2);
                        }
                    }
                }
                // Returning false leaves the touch to the CoordinatorLayout and its children, so
                // scrolling still works alongside the gesture.
                return false;
            }
        });
    }

    /**
     * 讯飞评论逻辑
     */
    private void xunFeiCommentLogic() {
        Log.d(TAG, "xunFeiCommentLogic - 开始检查评论状态");
        long startTime = System.currentTimeMillis();
        
        // Posts _c=albumlesson and _a=commentsStatus; when the response status is true, its
        // is_allow flag shows or hides both the comment list and the write-comment bar together.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_c", "albumlesson");
        hashMap.put("_a", "commentsStatus");

        sendRetrofitPost(false, hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                long endTime = System.currentTimeMillis();
                Log.d(TAG, "xunFeiCommentLogic - 评论状态请求成功，耗时: " + (endTime - startTime) + "ms");
                
                // Whatever the status, initData runs afterwards, and onFailure does the same, so
                // audio loading always waits for this request to finish one way or the other.
                if (respInfo.getStatus()) {
                    try {
                        String data = respInfo.getData();
                        JSONObject obj = JSON.parseObject(data);
                        // fastjson's getBoolean returns a Boolean; a missing is_allow key yields
                        // null, whose unboxing into the boolean field throws and is caught below,
                        // leaving the previous value and visibility untouched.
                        is_allow = obj.getBoolean("is_allow");
                        
                        vpAlltalk.setVisibility(is_allow ? View.VISIBLE : View.GONE);
                        layout_talk.setVisibility(is_allow ? View.VISIBLE : View.GONE);
                        
                        Log.d(TAG, "xunFeiCommentLogic - 评论权限: " + is_allow);
                    } catch (Exception e) {
                        Log.e(TAG, "xunFeiCommentLogic - 解析评论状态数据失败: " + e.getMessage(), e);
                    }
                }
                
                // 获取音频信息
                initData();
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "xunFeiCommentLogic - 评论状态请求失败，耗时: " + (endTime - startTime) + "ms, error: " + errorMsg);
                
                // 即使获取评论状态失败，也要继续获取音频信息
                initData();
            }
        });
    }

    /**
     * 初始化播放界面数据
     */
    private void initData() {
        initDataStartTime = System.currentTimeMillis();
        Log.d(TAG, "initData - 开始初始化数据");
        
        if (getIntent().hasExtra("code")) {
            // Without the extra, code keeps its default of 0 and the back paths behave normally.
            code = getIntent().getIntExtra("code", 0);
            Log.d(TAG, "initData - 接收到code: " + code);
        }

        // The route is chosen from the intent: storyId with playerbar=true resumes an existing
        // session, storyId alone starts a new one, and no storyId falls back to a serialized
        // SongInfo.
        if (getIntent().hasExtra("storyId")) {
            String storyId = getIntent().getStringExtra("storyId");
            Log.d(TAG, "initData - 接收到storyId: " + storyId);
            
            if (getIntent().hasExtra("playerbar") && getIntent().getBooleanExtra("playerbar", false)) {
                Log.d(TAG, "initData - 来自播放条，isFromCircle设置为true");
                isFromCircle = true;
                handlePlayerBarIntent(storyId);
            } else {
                Log.d(TAG, "initData - 不是来自播放条，开始新的播放");
                handleNormalIntent(storyId);
            }
        } else {
            Log.d(TAG, "initData - 没有storyId，检查songInfo");
            handleSongInfoIntent();
        }
        
        long totalInitTime = System.currentTimeMillis() - initDataStartTime;
        Log.i(TAG, "initData - 数据初始化完成，耗时: " + totalInitTime + "ms");
    }
    
    /**
     * 处理播放条Intent
     */
    private void handlePlayerBarIntent(String storyId) {
        Log.d(TAG, "handlePlayerBarIntent - 处理播放条Intent");
        // The serialized storyInfo may be absent; the lesson request below then uses the raw
        // storyId instead of storyInfo's id.
        storyInfo = (StoryInfo) getIntent().getSerializableExtra("storyInfo");
        
        if (NetUtils.isConnected(this)) {
            // The album list counts as needed only when the player queue is null or empty; a
            // non-empty queue means the player still holds the album. The result becomes
            // getStoryInfo1's second argument and decides how the list is reloaded.
            boolean isNeedGetStoryInfo = false;
            if (StarrySky.with().getPlayList() == null) {
                isNeedGetStoryInfo = true;
            } else if (StarrySky.with().getPlayList().size() > 0) {
                isNeedGetStoryInfo = false;
            } else {
                isNeedGetStoryInfo = true;
            }
            Log.d(TAG, "handlePlayerBarIntent - 网络已连接，需要重新加载播放列表: " + isNeedGetStoryInfo);
            getStoryInfo1(storyInfo != null ? "" + storyInfo.getId() : storyId, isNeedGetStoryInfo);
        } else {
            Log.d(TAG, "handlePlayerBarIntent - 网络未连接，处理本地数据");
            // Offline, the album link row is hidden and the comment list is refreshed with "0"
            // before the downloaded files are queued.
            llGoalbm.setVisibility(View.GONE);
            allPlayTlakCommentFragment.refurbishData("0");
            handleOfflinePlayback(storyId);
        }
    }
    
    /**
     * 处理正常Intent
     */
    private void handleNormalIntent(String storyId) {
        Log.d(TAG, "handleNormalIntent - 处理正常Intent，storyId: " + storyId);
        // isChange is set here and cleared by the next onPlayerStart; onPlayerComplete sets it
        // again.
        isChange = true;
        
        // Any current playback is stopped before the new lesson's details are fetched, so the old
        // lesson stops while the request is running.
        if (StarrySky.with().isPlaying()) {
            Log.d(TAG, "handleNormalIntent - 停止当前播放");
            StarrySky.with().stopMusic();
        }
        
        if (NetUtils.isConnected(this)) {
            Log.d(TAG, "handleNormalIntent - 网络已连接，获取音频信息");
            getStoryInfo(storyId, isLocalMedia);
        } else {
            Log.d(TAG, "handleNormalIntent - 网络未连接，处理离线播放");
            handleOfflinePlayback(storyId);
        }
    }
    
    /**
     * 处理SongInfo Intent
     */
    private void handleSongInfoIntent() {
        if (getIntent().hasExtra("songInfo")) {
            // The SongInfo comes from the intent extras, and its song id serves as the lesson id
            // for both the online and the offline route; without the extra only an error toast is
            // shown.
            SongInfo songInfo = (SongInfo) getIntent().getExtras().get("songInfo");
            Log.d(TAG, "handleSongInfoIntent - 接收到songInfo: " + (songInfo != null ? songInfo.getSongId() : "null"));
            
            if (NetUtils.isConnected(this)) {
                getStoryInfo1(songInfo.getSongId(), false);
            } else {
                handleOfflinePlayback(songInfo.getSongId());
            }
        } else {
            Log.e(TAG, "handleSongInfoIntent - 缺少storyId和songInfo");
            ToastUtils.show(activity, "缺少storyId");
        }
    }
    
    /**
     * 处理离线播放
     */
    private void handleOfflinePlayback(String storyId) {
        Log.d(TAG, "handleOfflinePlayback - 处理离线播放，storyId: " + storyId);
        // "storylist" is a comma-separated list of downloaded lesson ids such as "12,7,30"; when
        // present, the whole list is queued by sort with storyId as the start, otherwise only
        // storyId is looked up. With neither, nothing plays.
        String storylist = (String) getIntent().getExtras().get("storylist");
        
        if (!TextUtils.isEmpty(storylist)) {
            Log.d(TAG, "handleOfflinePlayback - 处理storylist: " + storylist);
            String[] split = storylist.split(",");
            sort(split, storyId);
        } else if (!TextUtils.isEmpty(storyId)) {
            Log.d(TAG, "handleOfflinePlayback - 处理单个story");
            handleSingleOfflineStory(storyId);
        }
    }
    
    /**
     * 处理单个离线story
     */
    private void handleSingleOfflineStory(String storyId) {
        // The database lookup runs on a new thread and its result is handed back with
        // runOnUiThread, because processOfflineStory touches views and starts playback. A lesson
        // missing from the download table only logs a warning.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "handleSingleOfflineStory - 后台线程查询数据库");
                FileInfo fileInfo = MyDb.selectDownloadedStory(Integer.valueOf(storyId));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fileInfo != null) {
                            Log.d(TAG, "handleSingleOfflineStory - 找到本地文件: " + fileInfo.getFilePath());
                            processOfflineStory(fileInfo);
                        } else {
                            Log.w(TAG, "handleSingleOfflineStory - 未找到本地文件");
                        }
                    }
                });
            }
        }).start();
    }
    
    /**
     * 处理离线story数据
     */
    private void processOfflineStory(FileInfo fileInfo) {
        // Builds a one-entry queue from the downloaded file: the StoryInfo is converted from the
        // FileInfo, the SongInfo points at the local path, and MyApplication.storyInfos is
        // replaced so previous/next see only this entry.
        storyInfos.clear();
        songInfos.clear();
        
        storyInfo = ConvertUtil.fileInfo2StoryInfo(fileInfo);
        // updateDate runs before the lists are filled; it reads only storyInfo, which is already
        // set.
        updateDate();
        storyInfos.add(storyInfo);
        
        SongInfo songInfo = new SongInfo();
        songInfo.setSongName(fileInfo.getFileName());
        songInfo.setSongId(fileInfo.getFileId() + "");
        songInfo.setSongUrl(fileInfo.getFilePath());
        songInfos.add(songInfo);
        
        MyApplication.storyInfos = storyInfos;
        pos = 0;
        
        Log.d(TAG, "processOfflineStory - 准备播放离线音频");
        playWithIndex(pos);
    }
    
    /**
     * 播放指定索引的音频
     */
    private void playWithIndex(int index) {
        playStartTime = System.currentTimeMillis();
        Log.d(TAG, "playWithIndex - 开始播放，索引: " + index + ", 列表大小: " + songInfos.size());
        
        // 安全检查
        if (songInfos.isEmpty()) {
            Log.e(TAG, "playWithIndex - songInfos为空，无法播放");
            ToastUtils.show(activity, "播放列表为空");
            return;
        }
        
        // An out-of-range index falls back to 0 instead of being rejected; an empty list has
        // already returned with a toast.
        if (index < 0 || index >= songInfos.size()) {
            Log.e(TAG, "playWithIndex - 播放索引无效: " + index + ", 列表大小: " + songInfos.size());
            index = 0; // 使用第一首歌作为默认值
        }
        
        // The chosen entry is captured by reference before the thread starts, so its place can be
        // found again after the entries without a URL are removed.
        final SongInfo chosen = songInfos.get(index);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long processStartTime = System.currentTimeMillis();
                Log.d(TAG, "playWithIndex - 后台线程过滤播放列表");
                
                // Example: songInfos [A, B, C] where B has no URL and index is 2: chosen is C, the
                // filtered queue is [A, C] and finalIndex becomes 1.
                List<SongInfo> tmpSongInfos = new ArrayList<>();
                for (int i = 0; i < songInfos.size(); i++) {
                    if (!TextUtils.isEmpty(songInfos.get(i).getSongUrl())) {
                        tmpSongInfos.add(songInfos.get(i));
                    } else {
                        Log.w(TAG, "playWithIndex - 跳过空URL音频: " + songInfos.get(i).getSongName());
                    }
                }
                
                long filterEndTime = System.currentTimeMillis();
                Log.d(TAG, "playWithIndex - 播放列表过滤完成，耗时: " + (filterEndTime - processStartTime) + "ms, 有效音频: " + tmpSongInfos.size());
                
                // When every entry lacks a URL only a toast is shown and the player is left as it
                // was.
                if (tmpSongInfos.isEmpty()) {
                    Log.e(TAG, "playWithIndex - 过滤后播放列表为空");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(activity, "数据异常,您需要退出App并重新打开");
                        }
                    });
                } else {
                    // The chosen entry's place in the queue without the empty-URL entries. A
                    // chosen entry without a URL (paid content) starts nothing.
                    final int finalIndex = tmpSongInfos.indexOf(chosen);
                    if (finalIndex < 0) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long playTime = System.currentTimeMillis() - playStartTime;
                            Log.i(TAG, "playWithIndex - 开始播放音频，最终索引: " + finalIndex + ", 准备耗时: " + playTime + "ms");
                            
                            Log.d(TAG, "playWithIndex - 播放音频详情: URL=" + tmpSongInfos.get(finalIndex).getSongUrl() 
                                + ", ID=" + tmpSongInfos.get(finalIndex).getSongId() 
                                + ", Name=" + tmpSongInfos.get(finalIndex).getSongName());
                            
                            // 避免在非 UI 线程直接调用 StarrySky 方法，防止阻塞
                            try{
                                // The player is torn down before each new queue: the notification
                                // is closed, playerSdkIsInit is set false so the seek, skip and
                                // play/pause handlers return early meanwhile, and the SDK is
                                // released.
                                StarrySky.closeNotification();
                                MyApplication.getInstance().playerSdkIsInit = false;
                                StarrySky.release();
                                // After 500 ms on the main-looper handler the player service is
                                // initialised again; only in onServiceConnected is playerSdkIsInit
                                // set back to true, the callbacks and notification restored,
                                // repeat mode 100 selected and the filtered queue started at
                                // finalIndex.
                                handler.postDelayed(() -> {
                                    // 重新初始化播放器，带回调
                                    InitSdkUtils.initMusicPlayer(MyApplication.getInstance(), new ServiceConnection() {
                                        @Override
                                        public void onServiceConnected(ComponentName name, IBinder service) {
                                            MyApplication.getInstance().playerSdkIsInit = true;
                                            // 初始化播放器回调
                                            initPlayerCallback();

                                            // 重新建立通知栏机制
                                            StarrySky.openNotification();
                                            // 切换序列循环
                                            StarrySky.with().setRepeatMode(100, false);

                                            // 开始播放
                                            StarrySky.with().playMusic(tmpSongInfos, finalIndex);
                                        }

                                        @Override
                                        public void onServiceDisconnected(ComponentName name) {

                                        }
                                    });
                                }, 500);
                            } catch (Exception e) {
                                Log.e(TAG, "playWithIndex - 播放失败: " + e.getMessage(), e);
                            }
                        }
                    });
                }
            }
        }).start();
    }
    

    

    
    @Override
    protected void onPlayProgressClient(long currPos, long duration) {
        super.onPlayProgressClient(currPos, duration);
        
        // 将进度回调转发给TimerManager
        if (timerManager != null) {
            // Progress is forwarded after the base class has handled it, so TimerManager sees the
            // same position and duration as the rest of the page.
            timerManager.onPlayProgress(currPos, duration);
        }
    }
    
    @Override
    public void updateSeekBars() {
        // Example: position 45,000 ms and duration 180,000 ms give 45,000 / 1,800.0 = 25 percent.
        // A duration of 0, before the track has loaded, forces 0 instead of dividing.
        currentPosition = (int) StarrySky.with().getPlayingPosition();
        long duration = StarrySky.with().getDuration();
        
        if (duration > 0) {
            percent = (int) (currentPosition / (duration / 100f));
        } else {
            percent = 0;
            Log.w(TAG, "updateSeekBars - 音频时长为 0，可能还未加载完成");
        }

        // The page's storyInfo gets the new values when it is set, otherwise
        // MyApplication.storyInfo does; with both null no progress is shown.
        if (storyInfo != null) {
            storyInfo.setCurrentTime(currentPosition);
            storyInfo.setTotalTime((int) duration);
            storyInfo.setPercent(percent);
            updatePosition(storyInfo);

            // 缓冲进度
            long bufPos = StarrySky.with().getBufferedPosition();
            // Buffered percentage, e.g. 90,000 ms buffered of 180,000 ms gives 50; with no
            // duration or nothing buffered it is 0.
            updateBuffering(duration > 0 && bufPos > 0 ? (int) (bufPos * 100 / duration) : 0);
        } else {
            if (MyApplication.storyInfo != null) {
                MyApplication.storyInfo.setCurrentTime(currentPosition);
                MyApplication.storyInfo.setTotalTime((int) duration);
                MyApplication.storyInfo.setPercent(percent);
                updatePosition(MyApplication.storyInfo);

                // 缓冲进度
                long bufPos = StarrySky.with().getBufferedPosition();
                updateBuffering(duration > 0 && bufPos > 0 ? (int) (bufPos * 100 / duration) : 0);
            }
        }

        // One-shot recovery: when online and the player queue is empty, isError is set first so
        // the lesson and list are fetched again only once per page, using storyInfo's id or, if
        // that is null, the intent's storyId.
        if (!isError) {
            if (NetUtils.isConnected(PlayerActivity.this)) {
                if (StarrySky.with().getPlayList().size() == 0) {
                    isError = true;
                    Log.e(TAG, "updateSeekBars - 播放列表为空异常");
                    getStoryInfo(storyInfo == null ? (String) getIntent().getExtras().get("storyId") : storyInfo.getId() + "", true);
                }
            }
        }

        // Once isShow1 has been set by a lesson or list response, each progress tick also calls
        // showAd, which itself decides whether to start, keep or hide the banner.
        if (isShow1) {
            showAd();
        }
    }

    /**
     * 设置进度条监听
     */
    private void setSeekLis() {
        // Below API 23 the plain SeekBar row is shown and the TSeekBar hidden; from API 23 the
        // reverse. is5 records which one receives the listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            is5 = true;
            newseek.setVisibility(View.VISIBLE);
            tSeekBar.setVisibility(View.GONE);
            Log.d(TAG, "setSeekLis - 使用旧版SeekBar (API < 23)");
        } else {
            is5 = false;
            newseek.setVisibility(View.GONE);
            tSeekBar.setVisibility(View.VISIBLE);
            Log.d(TAG, "setSeekLis - 使用新版TSeekBar (API >= 23)");
        }
        if (is5) {
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // While dragging, the old bar's progress is read as a percent: progress *
                        // duration / 100000 gives whole seconds, e.g. 50 * 200,000 / 100,000 = 100
                        // s, shown as 100,000 ms. History is saved on every drag step here.
                        int tmp = progress * (int) StarrySky.with().getDuration() / 100000;
                        nowtime.setText(CommonUtils.getTime(tmp * 1000));
                        updateSongHistory();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.d(TAG, "seekbar - 开始拖动，进度: " + seekBar.getProgress());
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 检查播放器是否已初始化，避免空指针异常
                    if (!MyApplication.getInstance().playerSdkIsInit) {
                        return;
                    }
                    Log.d(TAG, "seekbar - 停止拖动，进度: " + seekBar.getProgress());
                    // Nothing is sought while the player is being re-created in playWithIndex. The
                    // drop point becomes milliseconds as duration * progress / 100, e.g. 200,000 *
                    // 50 / 100 = 100,000 ms; the product is int, so it stays in range while
                    // duration * 100 is below Integer.MAX_VALUE, about 21,474,836 ms.
                    int progress = (int) StarrySky.with().getDuration() * seekBar.getProgress() / 100;
                    try {
                        StarrySky.with().seekTo(progress, true);
                    } catch (Exception e) {
                        Log.e(TAG, "seekbar - 跳转播放位置失败: " + e.getMessage());
                    }
                    updateSongHistory();
                }
            });
        } else {
            tSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Same seconds formula as the old bar, but the time is written into the
                        // TSeekBar's own label instead of nowtime.
                        int tmp = (int) StarrySky.with().getDuration() * progress / 100000;
                        tSeekBar.setPlayTime(CommonUtils.getTime(tmp * 1000));
                    }
                    Log.v(TAG, "tSeekBar - 进度变化: " + progress + ", fromUser: " + fromUser + ", songId: " + StarrySky.with().getNowPlayingSongId());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.d(TAG, "tSeekBar - 开始拖动，进度: " + seekBar.getProgress());
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 检查播放器是否已初始化，避免空指针异常
                    if (!MyApplication.getInstance().playerSdkIsInit) {
                        return;
                    }
                    Log.d(TAG, "tSeekBar - 停止拖动，进度: " + seekBar.getProgress());
                    // Same conversion and guard as the old bar; history is saved after the seek
                    // call whether or not it threw.
                    int progress = (int) StarrySky.with().getDuration() * seekBar.getProgress() / 100;
                    try {
                        StarrySky.with().seekTo(progress, true);
                    } catch (Exception e) {
                        Log.e(TAG, "tSeekBar - 跳转播放位置失败: " + e.getMessage());
                    }
                    updateSongHistory();
                }
            });
        }
    }

    /**
     * Counts onPlayerStart calls for logging only; a second or later start for this page is logged
     * as a warning.
     */
    private int onPlayerStartCallCount = 0;
    private boolean isFirstOnPlayerStart = true;
    
    @Override
    public void onPlayerStart() {
        onPlayerStartCallCount++;
        Log.i(TAG, "onPlayerStart - 播放开始回调 #" + onPlayerStartCallCount + (isFirstOnPlayerStart ? " (首次)" : " (重复)"));
        
        if (onPlayerStartCallCount > 1) {
            Log.w(TAG, "onPlayerStart - 检测到重复回调，这可能导致重复播放");
        }
        
        if (isChange) {
            Log.d(TAG, "onPlayerStart - isChange为true，重置播放模式");
            isChange = false;
        }
        
        // The speed label saved by setmultiplier is read back and applied on each start; a label
        // matching none of the five choices leaves the player's speed and tvSpeed unchanged.
        String speed = (String) SpUtils.get(this, "multiplier", "1倍速播放");
        Log.d(TAG, "onPlayerStart - 设置播放倍速: " + speed);
        
        if (speed.equals("0.5倍速播放")) {
            try {
                StarrySky.with().onDerailleur(false, 0.5F);
                tvSpeed.setText("x0.5");
            } catch (Exception e) {
                Log.e(TAG, "onPlayerStart - 设置0.5倍速失败: " + e.getMessage());
            }
        } else if (speed.equals("0.75倍速播放")) {
            try {
                StarrySky.with().onDerailleur(false, 0.75F);
                tvSpeed.setText("x0.75");
            } catch (Exception e) {
                Log.e(TAG, "onPlayerStart - 设置0.75倍速失败: " + e.getMessage());
            }
        } else if (speed.equals("1倍速播放")) {
            try {
                StarrySky.with().onDerailleur(true, 1F);
                tvSpeed.setText("x1");
            } catch (Exception e) {
                Log.e(TAG, "onPlayerStart - 设置1倍速失败: " + e.getMessage());
            }
        } else if (speed.equals("1.25倍速播放")) {
            try {
                StarrySky.with().onDerailleur(false, 1.25F);
                tvSpeed.setText("x1.25");
            } catch (Exception e) {
                Log.e(TAG, "onPlayerStart - 设置1.25倍速失败: " + e.getMessage());
            }
        } else if (speed.equals("1.5倍速播放")) {
            try {
                StarrySky.with().onDerailleur(false, 1.5F);
                tvSpeed.setText("x1.5");
            } catch (Exception e) {
                Log.e(TAG, "onPlayerStart - 设置1.5倍速失败: " + e.getMessage());
            }
        }
        // The history lookup runs on a new thread. It acts only while ishistory is set (on
        // creation and by the previous/next clicks) and storyInfo is present, and it clears
        // ishistory, so only the first start after such an event seeks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ishistory) {
                    if (storyInfo != null) {
                        Log.d(TAG, "onPlayerStart - 处理历史播放进度");
                        int progress = SongHistoryManager.getImpl(PlayerActivity.this).findSongProgressById(storyInfo.getId() + "");
                        final boolean isSong = SongHistoryManager.getImpl(PlayerActivity.this).hasSongHistory(storyInfo.getId() + "");
                        if (isSong) {
                            // A saved progress of 95 to 100 percent counts as finished, so the
                            // track starts from the beginning instead.
                            if (progress >= 95 && progress <= 100) {
                                progress = 0;
                            }
                            final int finalProgress = progress;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The target is percent * duration / 100, e.g. 40 of 300,000
                                    // ms gives 120,000 ms; a target of 1 ms or less is skipped,
                                    // which also covers a saved 0 and a duration of 0.
                                    long time = finalProgress * StarrySky.with().getDuration() / 100;
                                    if (time <= 1) {
                                        return;
                                    }
                                    Log.d(TAG, "onPlayerStart - 跳转到历史进度: " + finalProgress + "% (" + time + "ms)");
                                    StarrySky.with().seekTo(time, true);
                                }
                            });
                        }
                        ishistory = false;
                    }
                }
            }
        }).start();
        
        // 更新Lottie动画状态
        updateLottieState(true);
        
        // The header, praise, download state and ad are refreshed for the lesson that just
        // started, and the 15-second buttons hidden by nextAudio/preAudio are re-evaluated against
        // the new duration.
        updateDate();
        
        // 更新快进15s按钮显示状态（音频开始播放后）
        updateSkip15sButtonsVisibility();
        
        if (isFirstOnPlayerStart) {
            isFirstOnPlayerStart = false;
        }
    }

    /**
     * Set in onCreate and by the previous/next clicks, and consumed once by the history seek in
     * onPlayerStart.
     */
    private boolean ishistory;



    @Override
    public void onPlayerPause() {
        Log.d(TAG, "onPlayerPause - 播放暂停");
        // Clearing the flag lets a later showAd start the banner again once playback resumes.
        isShowAdvertising = false;

        // 更新Lottie动画状态
        updateLottieState(false);
    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private long createStartTime;

    /**
     * 更新Lottie动画状态
     */
    private void updateLottieState(boolean isPlaying) {
        // 只有状态发生变化时才更新
        if (isCurrentlyPlaying == isPlaying) {
            return;
        }
        
        Log.d(TAG, "updateLottieState - 更新Lottie状态: " + (isPlaying ? "播放" : "暂停"));
        
        // The animation is paused so the chosen frame stays still: frame 0 while playing, frame 13
        // while paused.
        isCurrentlyPlaying = isPlaying;
        lottieLayerName.pauseAnimation();
        if (isPlaying) {
            // 播放状态：显示播放帧
            lottieLayerName.setFrame(0);
        } else {
            // 暂停状态：显示暂停帧
            lottieLayerName.setFrame(13);
        }
    }
    
    /**
     * 直接设置Lottie到暂停状态
     */
    private void setLottieToPauseState() {
        Log.d(TAG, "setLottieToPauseState - 直接设置到暂停状态");
        
        isCurrentlyPlaying = false;
        lottieLayerName.setProgress(1.0f);
        lottieLayerName.pauseAnimation();
    }
    
    /*******************************************
     * 客户端播放相关回调事件触发在此，客户端可根据当前业务更新界面
     *******************************************/

    @Override
    public void onPlayerComplete() {
        super.onPlayerComplete();
        
        Log.d(TAG, "onPlayCompletion - 播放完成: ");
        
        // 通知TimerManager播放完成
        if (timerManager != null) {
            // Each completion is passed on to TimerManager, alongside the progress forwarded by
            // onPlayProgressClient; isChange is then set again for the next onPlayerStart.
            timerManager.onPlayComplete();
        }
        isChange = true;
    }

    @Override
    public void onPlayerStop() {
        Log.d(TAG, "onPlayerStop - 播放停止");
    }


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_goalbm)
    LinearLayout llGoalbm;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.gotoablm)
    TextView gotoablm;
    @BindView(R.id.iv_cloase)
    ImageView ivCloase;
    @BindView(R.id.fl_advertising)
    FrameLayout flAdvertising;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    /**
     * Share popup; it is created when null and reset to null on dismiss, so each opening after a
     * dismissal builds a new window.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.icon_label)
    ImageView iconLabel;

    private boolean isfist = false;
    /**
     * Set true by the first lesson or list response; from then on updateSeekBars and updateDate
     * call showAd.
     */
    private boolean isShow1;

    private AllPlayTlakCommentFragment allPlayTlakCommentFragment;

    //从关联专辑返回服务器返回的参数
    private String a_id, logo, title, intro1, is_friend_share;

    /**
     * Set only by showFeeDialog and kept for the rest of this page's life; the play button then
     * shows the fee dialog instead of resuming.
     */
    private boolean needFee;//是付费内容

    /**
     * True from the moment showAd starts the banner until it is closed, clicked or playback
     * pauses; while true, showAd does not start the banner again.
     */
    private boolean isShowAdvertising;//广告是否弹出
    private boolean isPlay;

    public boolean isChange;
    private boolean isAdm;//是否是最上层专辑跳转来的，如果是，则不需要打开专辑
    /**
     * Mirrors onResume/onPause; while false, getStoryInfos' failure path skips its toast and
     * loading dismissal, and processStoryListData skips handler message 4.
     */
    private boolean isResume;//界面是否可见（屏锁的时候）
    boolean is_allow = true; //评论区开关

    /**
     * Length in milliseconds of the banner show and close animations; the closing shrink runs 30
     * ms longer than the cover animation.
     */
    private int showTime = 500;

    /**
     * Ensures the empty-queue recovery in updateSeekBars is attempted only once.
     */
    private boolean isError = false;
    /**
     * 通过此字段判断是否是每日精选
     */
    private boolean isFromDailySelect = false;
    
    /**
     * The state last drawn on the Lottie button; updateLottieState compares against it to skip
     * redundant redraws.
     */
    private boolean isCurrentlyPlaying = false;


    /**
     * Main-looper handler. Message 3 (album id in obj) starts playback at pos and stores the id
     * under "admId" as an int, so a non-numeric id throws; message 4 refreshes the page and
     * publishes storyInfos to MyApplication. processStoryListData sends both from the UI thread,
     * and playWithIndex uses this handler for its 500 ms delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 3:
                    String id = (String) msg.obj;
                    Log.d(TAG, "handler - 开始播放，专辑ID: " + id);
                    playWithIndex(pos);
                    SpUtils.put(PlayerActivity.this, "admId", Integer.parseInt(id));
                    break;
                
                case 4:
                    Log.d(TAG, "handler - 更新数据");
                    updateDate();
                    MyApplication.storyInfos = storyInfos;
                    break;
            }
            super.handleMessage(msg);

        }
    };

    /**
     * 更新界面数据
     */
    private void updateDate() {
        Log.v(TAG, "updateDate - 更新界面数据");
        // The document button shows only when a lesson is known and MyApplication.doc_id is not
        // "0"; a null doc_id also counts as not "0" and shows it.
        if (storyInfo != null && !"0".equals(MyApplication.doc_id)) {
            doc.setVisibility(View.VISIBLE);
        } else {
            doc.setVisibility(View.GONE);
        }

        // 单曲循环时显示选中图标
        if (StarrySky.with().getRepeatMode().equals(200)) {
            // Mode 200 is the value switchPlayMode sets for single-track loop; any other value
            // shows the plain icon.
            playerMode.setImageResource(R.drawable.single_press);
        } else {
            playerMode.setImageResource(R.drawable.single);
        }

        if (storyInfo != null) {
            Log.v(TAG, "updateDate - 更新storyInfo界面: " + storyInfo.getTitle());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            // Glide loads are skipped once the activity is finishing.
            if (!isFinishing()) {
                Glide.with(this).load(storyInfo.getIcon()).apply(requestOptions).into(ivCvImgActivity);
            }
            tvName.setText(storyInfo.getTitle());
            try {
                // The praise flag picks the pressed or plain flower; any exception falls back to
                // the plain look with the same count.
                if (storyInfo.is_praise) {
                    ivFlower.setImageResource(R.drawable.icon_flower_press);
                    tvFlower.setText(storyInfo.getPraise_count() + "");
                    tvFlower.setTextColor(getResources().getColor(R.color.main_text_color));
                } else {
                    ivFlower.setImageResource(R.drawable.icon_flower);
                    tvFlower.setText(storyInfo.getPraise_count() + "");
                    tvFlower.setTextColor(Color.parseColor("#798291"));
                }
            } catch (Exception e) {
                Log.w(TAG, "updateDate - 更新点赞状态失败: " + e.getMessage());
                ivFlower.setImageResource(R.drawable.icon_flower);
                tvFlower.setText(storyInfo.getPraise_count() + "");
                tvFlower.setTextColor(Color.parseColor("#798291"));
            }
        }

        if (isShow1) {
            showAd();
        }

        // setDownloadImg also updates isLocalMedia for the current lesson.
        if (storyInfo != null) {
            setDownloadImg();
        }

        // Daily-select lessons overwrite the album header with their related album on every
        // refresh, after processStoryListData may have filled it.
        if (isFromDailySelect) {
            updateRelevanceAlbum();
        }
    }

    /**
     * 更新每日精选相关专辑信息
     */
    private void updateRelevanceAlbum() {
        Log.d(TAG, "updateRelevanceAlbum - 更新每日精选相关专辑信息");
        // The logo and title fields are overwritten too, so a later download records the related
        // album's icon and title in its album row.
        intro.setText(storyInfo.getRelevance_album_intro());
        logo = storyInfo.getRelevance_album_icon();
        if (!isFinishing()) {
            Glide.with(this).load(logo).into(ivIcon);
        }
        title = storyInfo.getRelevance_album_title();
        tvtitle.setText(title);
    }

    /**
     * 保存当前音频的播放历史
     */
    private void updateSongHistory() {
        // Values are read from the player on the calling thread and written on a new thread.
        // progress = position / (duration / 100f), e.g. 30,000 / 1,200.0 = 25 for a 120,000 ms
        // track; with duration 0 the float division gives Infinity (cast to Integer.MAX_VALUE), or
        // NaN for position 0 (cast to 0).
        final String songId = StarrySky.with().getNowPlayingSongId();
        final int progress = (int) (StarrySky.with().getPlayingPosition() / (StarrySky.with().getDuration() / 100f));
        // A missing contentId extra is stored as an empty string.
        final String contentId = getIntent().getStringExtra("contentId");
        final long duration = StarrySky.with().getDuration();
        final long position = StarrySky.with().getPlayingPosition();
        Log.v(TAG, "updateSongHistory - 更新播放历史: progress=" + progress + ", position=" + position + ", duration=" + duration);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SongHistoryManager.getImpl(activity).saveSongHistory2(songId, progress, contentId == null ? "" : contentId, (int) duration, (int) position);
                SongHistoryManager.getImpl(activity).saveListenItemData(MyApplication.storyInfo, progress, (int) position, (int) duration);
            }
        }).start();
    }

    /**
     * 切换上一首/下一首前，保存切换前音频的播放历史
     */
    private void updateWaitSongHistory() {
        // Uses the song id, position and duration captured by the previous/next click before the
        // switch, plus MyApplication.lastStoryInfo, so the record goes to the track being left
        // rather than the one the player moves to. The formula and the zero-duration behaviour
        // match updateSongHistory.
        final String songId = waitUpdateSongId;
        final int progress = (int) (waitUpdatePosition / (waitUpdateDuration / 100f));
        final String contentId = getIntent().getStringExtra("contentId");
        final long duration = waitUpdateDuration;
        final long position = waitUpdatePosition;
        Log.v(TAG, "updateSongHistory - 更新播放历史: progress=" + progress + ", position=" + position + ", duration=" + duration);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SongHistoryManager.getImpl(activity).saveSongHistory2(songId, progress, contentId == null ? "" : contentId, (int) duration, (int) position);
                SongHistoryManager.getImpl(activity).saveListenItemData(MyApplication.lastStoryInfo, progress, (int) position, (int) duration);
            }
        }).start();
    }

    private void showFeeDialog() {
        Log.d(TAG, "showFeeDialog - 显示付费对话框");
        // needFee is set before the dialog appears, so it holds even if the dialog is dismissed.
        needFee = true;
        AlertDialogUtils.showMsgDialog(this, "提示", "付费内容，请先购买", "我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取音频详情
     *
     * @param storyId
     */
    private void getStoryInfo(final String storyId, final boolean isLocalMedia) {
        Log.d(TAG, "getStoryInfo - 开始获取音频详情，storyId: " + storyId + ", isLocalMedia: " + isLocalMedia);
        long startTime = System.currentTimeMillis();
        
        // Shows the loading indicator, then requests _a=itemPlayOfAlbum with type 1. On success
        // the lesson becomes storyInfo and MyApplication.storyInfo, its ids are saved, the page is
        // refreshed, and the album list is fetched with isplaybar false, which ends in playback
        // through handler message 3.
        activity.showLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("_c", "albumlesson");
        hashMap.put("_a", "itemPlayOfAlbum");
        hashMap.put("id", storyId);
        hashMap.put("type", "1");
        sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                long endTime = System.currentTimeMillis();
                Log.d(TAG, "getStoryInfo - 请求成功，耗时: " + (endTime - startTime) + "ms");
                
                dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject obj = JSON.parseObject(respInfo.getData());
                        storyInfo = new StoryInfo();
                        storyInfo.fillThis(obj);
                        Log.d(TAG, "getStoryInfo - 解析音频信息: " + storyInfo.getTitle());

                        // A non-empty relevance_goods_id marks a daily-select lesson and fills the
                        // header from its related album straight away.
                        if (TextUtils.isEmpty(storyInfo.getRelevance_goods_id())) {
                            isFromDailySelect = false;
                        } else {
                            isFromDailySelect = true;

                            updateRelevanceAlbum();
                        }

                        // The comment list is refreshed with the requested id before the list
                        // arrives.
                        allPlayTlakCommentFragment.refurbishData(storyId);

                        MyApplication.storyInfo = storyInfo;

                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.bg_noicon)
                                .error(R.drawable.bg_noicon);
                        if (!isFinishing()) {
                            Glide.with(PlayerActivity.this).load(storyInfo.getIcon()).apply(requestOptions).into(ivCvImgActivity);
                        }
                        // The ids are kept both in SpUtils and in MyApplication:
                        // handleDownloadComplete reads "admId" back from SpUtils, while the
                        // document and album buttons read the MyApplication copies.
                        SpUtils.put(PlayerActivity.this, "admId", storyInfo.getA_id());
                        SpUtils.put(PlayerActivity.this, "doc_id", storyInfo.getDoc_id());
                        SpUtils.put(PlayerActivity.this, "admId2", storyInfo.getAlbum_id());
                        MyApplication.album_id = storyInfo.getA_id();
                        MyApplication.album_id2 = storyInfo.getAlbum_id();
                        MyApplication.doc_id = storyInfo.getDoc_id();
                        MyApplication.storyInfo = storyInfo;

                        updateDate();
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(storyInfo.getId() + "");
                        songInfo.setSongUrl(storyInfo.getMedia());
                        songInfo.setSongName(storyInfo.getTitle());
                        // An empty media URL opens the fee dialog; the album list is still
                        // fetched, and playWithIndex then starts nothing for this entry because it
                        // has no URL.
                        if (TextUtils.isEmpty(storyInfo.getMedia())) {                               //展示付费对话框
                            Log.w(TAG, "getStoryInfo - 音频URL为空，可能是付费内容");
                            MyApplication.IsClose = false;
                            showFeeDialog();
                        } else {
                            Log.d(TAG, "getStoryInfo - 准备播放音频: " + songInfo.getSongName());
                        }
                        isPlay = true;

                        getStoryInfos("" + storyInfo.getA_id(), false);


                    }
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "getStoryInfo - 请求失败，耗时: " + (endTime - startTime) + "ms, error: " + errorMsg);
                
                activity.dismissLoading();
                // A toast is shown only when e is null and the message is non-empty.
                if (e == null && !TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                }
            }
        });
    }
    
    /**
     * 获取歌曲列表
     * @param admId 专辑ID
     * @param isplaybar 是否单首播放
     */
    private void getStoryInfos(final String admId, final boolean isplaybar) {
        Log.d(TAG, "getStoryInfos - 开始获取音频列表，admId: " + admId + ", isplaybar: " + isplaybar);
        long startTime = System.currentTimeMillis();
        
        // Requests _a=lessonLists for the album with is_asc=1 and is_full=1. On success isShow1 is
        // set and the data is processed off the UI thread; isplaybar false makes
        // processStoryListData start playback, true only rebuilds the lists.
        HashMap hashMap = new HashMap();
        hashMap.put("_c", "albumlesson");
        hashMap.put("_a", "lessonLists");
        hashMap.put("id", admId);
        hashMap.put("is_asc", "1");
        hashMap.put("is_full", "1");
        sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                long endTime = System.currentTimeMillis();
                Log.d(TAG, "getStoryInfos - 请求成功，耗时: " + (endTime - startTime) + "ms");
                
                isShow1 = true;
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        processStoryListData(respInfo.getData(), admId, isplaybar);
                    }
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "getStoryInfos - 请求失败，耗时: " + (endTime - startTime) + "ms, error: " + errorMsg);
                
                // A failure carrying a message and no exception also clears the player's queue;
                // the toast and loading dismissal are skipped while the page is not resumed.
                if (e == null && !TextUtils.isEmpty(errorMsg)) {
                    StarrySky.with().clearPlayList();

                    if (isResume) {
                        ToastUtils.show(activity, errorMsg);
                    }
                }
                if (isResume) {
                    activity.dismissLoading();
                }
            }
        });
    }
    
    /**
     * 处理歌曲列表数据
     */
    private void processStoryListData(final String data, final String admId, final boolean isplaybar) {
        Log.d(TAG, "processStoryListData - 开始处理音频列表数据");
        
        // Runs on a new thread because every list entry needs a database lookup; all view updates
        // and playback go back through runOnUiThread and the handler. Any parse or database
        // exception is logged and the UI step is skipped, so nothing plays.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                JSONObject jsonObject1 = JSON.parseObject(data);
                a_id = jsonObject1.getString("a_id");
                logo = jsonObject1.getString("logo");
                title = jsonObject1.getString("title");
                intro1 = jsonObject1.getString("intro");
                if (jsonObject1.containsKey("is_friend_share")) {
                    is_friend_share = jsonObject1.getString("is_friend_share");
                }

                // The album title is published to MyApplication.albumName and written into the
                // current lesson's listening record, looked up by item_id, when that record
                // exists.
                MyApplication.albumName = title;
                
                if (storyInfo != null) {
                    ListenItemData unique = listenItemDataDao.load((long) storyInfo.getItem_id());
                    
                    if (unique != null) {
                        unique.setAlbumName(title);
                        listenItemDataDao.update(unique);
                    }
                }
                    
                    JSONArray array = JSON.parseArray(jsonObject1.getString("data"));
                    Log.d(TAG, "processStoryListData - 音频列表大小: " + array.size());
                    // Both lists are cleared right before the loop that refills them, keeping
                    // their indexes aligned.
                    songInfos.clear();
                    PlayerActivity.this.storyInfos.clear();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    StoryInfo storyInfo = new StoryInfo();
                    storyInfo.fillThis(jsonObject);
                    SongInfo songInfo = new SongInfo();
                    //判断当前storyinfo是否已下载
                    FileInfo fileInfo = MyDb.selectDownloadedStory(storyInfo.getId());
                    // A local file is used only when the download record has a non-empty path and
                    // the file still exists on disk; a record whose file was deleted falls back to
                    // the remote media URL.
                    if (fileInfo!=null && !TextUtils.isEmpty(fileInfo.getFilePath()) && new File(fileInfo.getFilePath()).exists()) {
                            processLocalFile(fileInfo, songInfo, storyInfo, admId);
                            isLocalMedia = true;
                    } else {
                        songInfo.setSongId(storyInfo.getId() + "");
                        songInfo.setSongUrl(storyInfo.getMedia());
                        songInfo.setSongName(storyInfo.getTitle());
                    }
                    // The entry whose id matches the current lesson replaces storyInfo with the
                    // list's copy and sets pos and MyApplication.position to its index, e.g. id 7
                    // at index 3 gives pos 3; without a match pos keeps its old value.
                    if (PlayerActivity.this.storyInfo != null) {
                        if (PlayerActivity.this.storyInfo.getId() == storyInfo.getId()) {
                            PlayerActivity.this.storyInfo = storyInfo;
                            MyApplication.position = i;
                            pos = i;
                            MyApplication.doc_id = PlayerActivity.this.storyInfo.getDoc_id();
                        }
                    }
                    // Entries are appended to the lists cleared before the loop.
                    songInfos.add(songInfo);
                    PlayerActivity.this.storyInfos.add(storyInfo);
                }
                    
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "processStoryListData - 数据处理完成，更新UI");
                            
                // Daily-select lessons keep the related-album header filled by
                // updateRelevanceAlbum.
                if (!isFromDailySelect) {
                    intro.setText(intro1);
                                if (!isFinishing()) {
                                    Glide.with(PlayerActivity.this).load(logo).into(ivIcon);
                                }
                    tvtitle.setText(title);
                }

                // The friend-share row shows only when the response carried a non-empty
                // is_friend_share text.
                if (!TextUtils.isEmpty(is_friend_share)) {
                    llShareAudio.setVisibility(View.VISIBLE);
                    tvShareText.setText(is_friend_share);
                } else {
                    llShareAudio.setVisibility(View.GONE);
                        }

                    setDownloadImg();
                            
                // Message 3 (start playback at pos) is sent only for the non-playbar route, and
                // message 4 (refresh and publish storyInfos) only while the page is resumed. Both
                // are queued behind this runnable, so they see the refilled lists.
                if (!isplaybar) {
                                handler.obtainMessage(3, admId).sendToTarget();
                }

                            if (isResume) {
                                handler.obtainMessage(4, admId).sendToTarget();
                }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "processStoryListData - 处理数据失败: " + e.getMessage(), e);
                }
            }
        }).start();
    }
    
    /**
     * 处理本地文件
     */
    private void processLocalFile(final FileInfo fileInfo, final SongInfo songInfo, 
                                  final StoryInfo storyInfo, final String admId) {
                        // Records the downloaded lesson in its album's DownAlbumDate row, keyed by
                        // album id: a new row starts its storylist as "id,", an existing one gets
                        // the id appended if missing. A leading comma makes whole ids match:
                        // "12,7," becomes ",12,7,", which contains ",7," but not ",1,"; adding 30
                        // gives "12,7,30,".
                        DownAlbumDate load = downAlbumDateDao.load(Long.parseLong(admId));
                        if (load == null) {
                            load = new DownAlbumDate();
                            load.setId(Long.parseLong(admId));
                            load.setIcon(logo);
                            load.setTitle(title);
                            load.setIsListen(false);
                            load.setStorylist(storyInfo.getId() + ",");
                            downAlbumDateDao.insert(load);
                        } else {
                            String storylist = load.getStorylist();
                            if (!("," + storylist).contains("," + storyInfo.getId() + ",")) {
                                load = new DownAlbumDate();
                                load.setId(Long.parseLong(admId));
                                load.setIcon(logo);
                                load.setTitle(title);
                                load.setIsListen(false);
                                load.setStorylist(storylist + storyInfo.getId() + ",");
                                downAlbumDateDao.update(load);
                            }
                        }
                        ConvertUtil.fileInfo2StoryInfo(fileInfo);

                        // The queue entry then points at the local file, with the file id as its
                        // song id.
                        songInfo.setSongId(fileInfo.getFileId() + "");
                        songInfo.setSongUrl(fileInfo.getFilePath());
                        songInfo.setSongName(fileInfo.getFileName());
    }

    /**
     * 点击分集获取将此集信息
     *
     * @param storyId
     */
    private void getStoryInfo1(final String storyId,final boolean isLocalMedia1) {
        // Same lesson request as getStoryInfo, but without showing the loading indicator or
        // stopping playback, and a failed status is toasted. The second argument selects how the
        // album list is reloaded.
        Log.d(TAG, "getStoryInfo1 - 开始获取音频详情，storyId: " + storyId + ", isLocalMedia1: " + isLocalMedia1);
        long startTime = System.currentTimeMillis();
        
        HashMap hashMap = new HashMap();
        hashMap.put("_c", "albumlesson");
        hashMap.put("_a", "itemPlayOfAlbum");
        hashMap.put("id", storyId);
        hashMap.put("type", "1");
        sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                long endTime = System.currentTimeMillis();
                Log.d(TAG, "getStoryInfo1 - 请求成功，耗时: " + (endTime - startTime) + "ms");
                
                // isShow1 is set here as well, so the ad check starts even before any list
                // returns.
                isShow1 = true;
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject obj = JSON.parseObject(respInfo.getData());
                        storyInfo = new StoryInfo();
                        storyInfo.fillThis(obj);

                        if (TextUtils.isEmpty(storyInfo.getRelevance_goods_id())) {
                            isFromDailySelect = false;
                        } else {
                            isFromDailySelect = true;

                            updateRelevanceAlbum();
                        }

                        allPlayTlakCommentFragment.refurbishData(storyId);


                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.bg_noicon)
                                .error(R.drawable.bg_noicon);
                        if (!isFinishing()) {
                            Glide.with(PlayerActivity.this).load(storyInfo.getIcon()).apply(requestOptions).into(ivCvImgActivity);
                        }
                        SpUtils.put(PlayerActivity.this, "admId", storyInfo.getA_id());
                        SpUtils.put(PlayerActivity.this, "doc_id", storyInfo.getDoc_id());
                        SpUtils.put(PlayerActivity.this, "admId2", storyInfo.getAlbum_id());
                        MyApplication.album_id = storyInfo.getA_id();
                        MyApplication.album_id2 = storyInfo.getAlbum_id();
                        MyApplication.doc_id = storyInfo.getDoc_id();
                        MyApplication.storyInfo = storyInfo;

                        updateDate();
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(storyInfo.getId() + "");
                        songInfo.setSongUrl(storyInfo.getMedia());
                        songInfo.setSongName(storyInfo.getTitle());
                        if (TextUtils.isEmpty(storyInfo.getMedia())) {                               //展示付费对话框
                            Log.w(TAG, "getStoryInfo1 - 音频URL为空，可能是付费内容");
                            MyApplication.IsClose = false;
                            showFeeDialog();
                        }
                        // True (from handlePlayerBarIntent when the player queue is empty) pauses
                        // playback and reloads through getStoryInfos1; false reloads through
                        // getStoryInfos with isplaybar true, which rebuilds the lists without
                        // restarting playback.
                        if (isLocalMedia1) {
                            Log.d(TAG, "getStoryInfo1 - 暂停播放，重新加载播放列表");
                            StarrySky.with().pauseMusic();
                            getStoryInfos1("" + storyInfo.getA_id(), false);
                        } else {
                            getStoryInfos("" + storyInfo.getA_id(), true);
                        }

                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "getStoryInfo1 - 请求失败，耗时: " + (endTime - startTime) + "ms, error: " + errorMsg);
                
                activity.dismissLoading();
                if (e == null && !TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                }
            }
        });
    }

    /**
     * 重新获取歌曲列表
     * @param admId 专辑ID
     * @param isplaybar 是否单首播放
     */
    private void getStoryInfos1(final String admId, final boolean isplaybar) {
        // Same list request as getStoryInfos; it toasts a failed status and any failure message,
        // and hands the data to processStoryInfos1Data.
        Log.d(TAG, "getStoryInfos1 - 开始获取音频列表，admId: " + admId + ", isplaybar: " + isplaybar);

        HashMap hashMap = new HashMap();
        hashMap.put("_c", "albumlesson");
        hashMap.put("_a", "lessonLists");
        hashMap.put("id", admId);
        hashMap.put("is_asc", "1");
        hashMap.put("is_full", "1");
        sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                Log.d(TAG, "getStoryInfos1 - 请求成功");

                isShow1 = true;
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        processStoryInfos1Data(respInfo.getData(), admId, isplaybar);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                Log.e(TAG, "getStoryInfos1 - 请求失败: " + errorMsg);
                activity.dismissLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                }
            }
        });
    }

    private void processStoryInfos1Data(String data, String admId, boolean isplaybar) {
        Log.d(TAG, "processStoryInfos1Data - 处理音频列表数据");
    }
    
    /**
     * The playing song's index in MyApplication.storyInfos. The player's queue leaves out the
     * lessons without media, so its own index can differ from the catalogue's.
     */
    private int playingStoryIndex() {
        // Linear search for the playing song id among the catalogue ids; when none matches, the
        // player's own queue index is returned instead. Example: catalogue [A, B, C] with B
        // lacking media gives queue [A, C]; playing C has queue index 1 but catalogue index 2.
        String id = StarrySky.with().getNowPlayingSongId();
        for (int i = 0; i < MyApplication.storyInfos.size(); i++) {
            if (id.equals(MyApplication.storyInfos.get(i).getId() + "")) {
                return i;
            }
        }
        return StarrySky.with().getNowPlayingIndex();
    }

    //播放下一首
    private void nextAudio(boolean isClick) {
        Log.d(TAG, "nextAudio - 播放下一首，手动点击: " + isClick);
        // The 15-second buttons are hidden during the switch; onPlayerStart shows them again when
        // the new track is long enough.
        playerPre15s.setVisibility(View.GONE);
        playerNext15s.setVisibility(View.GONE);
        
        if (MyApplication.storyInfos != null) {
            if (MyApplication.storyInfos.size() > 0) {
                // Posts "pause" under the tag "pause2" to EventBus subscribers before switching.
                EventBus.getDefault().post("pause", "pause2");
                // pos is recomputed from the playing song's place in the catalogue rather than
                // taken from the stored pos.
                pos = playingStoryIndex();
                pos += 1;
                // Next requires the player to allow skipping and the new index to lie inside the
                // catalogue; e.g. playing index 4 of 5 gives pos 5, out of range, so pos is
                // restored and the no-next-track toast appears on a click.
                if (StarrySky.with().isSkipToNextEnabled() && pos < MyApplication.storyInfos.size()) {
                        if (pos < MyApplication.storyInfos.size()) {
                            // Any skip resets the repeat mode to 100 and saves "1", so
                            // single-track loop is dropped.
                            StarrySky.with().setRepeatMode(100, false);
                            SpUtils.put(activity, "PlayerPlayMode", "1", "commonData");

                            storyInfo = MyApplication.storyInfos.get(pos);
                            MyApplication.storyInfo = storyInfo;

                            // An entry whose isIs_allow_listen is true is not skipped to: pos and
                            // storyInfo return to the playing track, and a toast appears only for
                            // a click.
                            if (storyInfo.isIs_allow_listen()) {
                                if (isClick) {
                                    ToastUtils.show(this, "下一曲不可试听");
                                }
                                pos = playingStoryIndex();
                                storyInfo = MyApplication.storyInfos.get(pos > MyApplication.storyInfos.size() ? MyApplication.storyInfos.size() - 1 : pos);
                                MyApplication.storyInfo = storyInfo;
                            } else {
                                // Otherwise the globals move to the new entry, the player skips
                                // one queue step and the comment list is refreshed with the
                                // entry's item id.
                                MyApplication.position = pos;
                                MyApplication.doc_id = storyInfo.getDoc_id();
                                StarrySky.with().skipToNext();
                                allPlayTlakCommentFragment.refurbishData(storyInfo.getItem_id() + "");
                            }
                            // updateDate refreshes the page for whichever storyInfo was settled
                            // on.
                            updateDate();
                        }
                } else {
                    pos = playingStoryIndex();
                    if (isClick) {
                        ToastUtils.show(this, "没有下一曲");
                    }
                }

            }
        }
    }

    //播放上一首
    private void preAudio() {
        Log.d(TAG, "preAudio - 播放上一首");
        playerPre15s.setVisibility(View.GONE);
        playerNext15s.setVisibility(View.GONE);
        
        if (MyApplication.storyInfos != null) {
            if (MyApplication.storyInfos.size() > 0) {
                EventBus.getDefault().post("pause", "pause2");
                // pos is one below the playing song's catalogue index. At the first track it becomes -1,
                // and then nothing is changed or shown.
                pos = playingStoryIndex();
                pos -= 1;
                // Previous requires the player to allow it; otherwise pos becomes 0 and a toast is
                // shown.
                if (StarrySky.with().isSkipToPreviousEnabled()) {
                    // A value below -1 occurs only when playingStoryIndex falls back to a player
                    // index below 0; pos is then reset to 0 with a toast.
                    if (pos < -1) {
                        pos = 0;
                        ToastUtils.show(this, "没有上一曲");
                    } else if (pos >= -1) {
                        // From here the steps mirror nextAudio: repeat mode 100 saved as "1", the
                        // candidate checked with isIs_allow_listen, and then either a revert with
                        // a toast or the globals moved and skipToPrevious called.
                        if (pos > -1) {
                            /**
                             * 切换序列循环
                             */
                            StarrySky.with().setRepeatMode(100, false);
                            SpUtils.put(activity, "PlayerPlayMode", "1", "commonData");

                            storyInfo = MyApplication.storyInfos.get(pos > MyApplication.storyInfos.size() ? MyApplication.storyInfos.size() - 1 : pos);
                            MyApplication.storyInfo = storyInfo;
                            if (storyInfo.isIs_allow_listen()) {
                                ToastUtils.show(this, "上一曲不可试听");
                                pos = playingStoryIndex();
                                try {
                                    storyInfo = MyApplication.storyInfos.get(pos > MyApplication.storyInfos.size() ? MyApplication.storyInfos.size() - 1 : pos);
                                } catch (Exception e) {
                                    Log.e(TAG, "preAudio - 获取上一首音频信息失败: " + e.getMessage());
                                }
                                MyApplication.storyInfo = storyInfo;
                            } else {
                                MyApplication.position = pos;
                                MyApplication.doc_id = storyInfo.getDoc_id();
                                StarrySky.with().skipToPrevious();
                                allPlayTlakCommentFragment.refurbishData(storyInfo.getItem_id() + "");
                            }
                            updateDate();
                        }
                    }
                } else {
                    pos = 0;
                    ToastUtils.show(this, "没有上一曲");
                }

            }
        }
    }


    /**
     * 下载音频
     */
    private void downAudio() {
        Log.d(TAG, "downAudio - 开始下载音频");
        // Requires a lesson with a real id (not -1). An already downloaded lesson stops with a
        // toast, while isDownload3 removes the stored record before downloading again.
        if (storyInfo != null && storyInfo.getId() != -1) {
            if (CommonUtils.isDownload2(storyInfo.getId())) {
                ToastUtils.show(activity, "您已下载,无需重新下载");
                return;
            } else if (CommonUtils.isDownload3(storyInfo.getId())) {
                MyDb.deleteStory(storyInfo.getId() + "");
            }
            try {
                //判断是否可下载
                if (storyInfo.isIs_download_allow()) {
                    //付费内容不允许下载
                    if (!storyInfo.isIs_allow_listen()) {
                        // Off Wi-Fi, the download is refused when the user has disallowed
                        // mobile-data downloads.
                        if (!NetUtils.isWifi(this)) {

                            if (!UserUtil.getAllowGprsDownload(PlayerActivity.this)) {
                                ToastUtils.show(this, "您已设置禁止用流量下载");
                                return;
                            }
                        }

                        /**
                         * 避免多次点击造成重复下载
                         */
                        if (isClickDown) {
                            Log.d(TAG, "downAudio - 开始下载: " + storyInfo.getMedia());
                            isClickDown = false;
                            startDownload();
                        }
                    } else {
                        if (storyInfo.getIs_down() == 0) {
                            if (!isLocalMedia) {
                                ToastUtils.show(activity, "由于版权原因，此音频暂不提供下载");
                            } else {
                                ToastUtils.show(activity, "已下载此音频");
                            }
                        }
                    }
                } else {
                    ToastUtils.show(this, "付费内容，购买后可下载");
                }

            } catch (Exception e) {
                Log.e(TAG, "downAudio - 下载失败: " + e.getMessage(), e);
            }
        } else {
            Log.w(TAG, "downAudio - storyInfo无效，取消下载");
        }
    }
    
    /**
     * 开始下载
     */
    private void startDownload() {
        // Downloads storyInfo's media URL to the path UserUtil.getMediaPath1 derives from that
        // URL; the task starts at once.
        FileDownloader.getImpl().create(storyInfo.getMedia())
                        .setPath(UserUtil.getMediaPath1(PlayerActivity.this, storyInfo.getMedia()))
                .setListener(new FileDownloadListener() {
                    DownAlbumDate load;

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            Log.v(TAG, "下载等待中...");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            Log.d(TAG, "下载连接成功，总大小: " + totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes > 0) {
                                // The multiplication is done in long so large files do not
                                // overflow int: 52,428,800 bytes of 104,857,600 gives 50%. A total
                                // of 0 or less leaves the label unchanged.
                                int progress = (int) (((long) soFarBytes * 100) / totalBytes);
                                tvDown.setText(progress + "%");
                            }
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {
                            Log.v(TAG, "下载块完成");
                        }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                            Log.w(TAG, "下载重试: " + retryingTimes);
                        }

                        @Override
                    protected void completed(BaseDownloadTask task) {
                            Log.d(TAG, "下载完成");
                        // isClickDown is reset on completion and on error, re-enabling the
                        // download button.
                        isClickDown = true;
                        handleDownloadComplete();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            Log.d(TAG, "下载暂停");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                            Log.e(TAG, "下载失败: " + e.getMessage());
                        isClickDown = true;
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                            Log.w(TAG, "下载警告");
                    }
                }).start();
    }
    
    /**
     * 处理下载完成
     */
    private void handleDownloadComplete() {
                        // 插入数据库
                        if (!CommonUtils.isDownload(storyInfo)) {
                            // Only lessons not yet recorded are inserted; a failed insert shows a
                            // toast. After a successful insert the record's download status is set
                            // to 3 and the button shows the downloaded state.
                            boolean insert = MyDb.insertStoryInfo(storyInfo);
                            if (insert) {
                                // 更新StroyInfo下载状态
                                MyDb.updateStoryInfo(storyInfo.getItem_id(), "download_statues", 3);
                                
                    // The album id saved as "admId" by the lesson requests (0 if never saved) keys
                    // the album row.
                    int admId = (Integer) SpUtils.get(PlayerActivity.this, "admId", 0);
                                DownAlbumDate load = downAlbumDateDao.load((long) admId);
                                List<SongInfo> playList = StarrySky.with().getPlayList();
                    ivDown.setImageResource(R.drawable.yi_download);
                    tvDown.setText("已下载");//已下载
                                
                                if (playList != null && playList.size() > 0) {
                                    // The playing queue entry is switched to the local file path
                                    // and the queue restarted at the same index; the album row is
                                    // written only when the player has a non-empty queue.
                                    playList.get(StarrySky.with().getNowPlayingIndex()).setSongUrl(storyInfo.getFilePath());
                                    StarrySky.with().playMusic(playList, StarrySky.with().getNowPlayingIndex());

                                    updateDownloadAlbumDatabase(load, admId);
                                }
                            } else {
                                ToastUtils.show(this, "下载失败");
                            }
                        }
    }
    
    /**
     * 更新下载专辑数据库
     */
    private void updateDownloadAlbumDatabase(DownAlbumDate load, int admId) {
                                // Same storylist bookkeeping as processLocalFile, using the album
                                // logo and title fields held by the page.
                                if (load == null) {
                                    load = new DownAlbumDate();
                                    load.setId((long) admId);
                                    load.setIcon(logo);
                                    load.setTitle(title);
                                    load.setIsListen(false);
                                    load.setStorylist(storyInfo.getId() + ",");
                                    downAlbumDateDao.insert(load);
                                } else {
                                    String storylist = load.getStorylist();
                                    if (!("," + storylist).contains("," + storyInfo.getId() + ",")) {
                                        load = new DownAlbumDate();
                                        load.setId((long) admId);
                                        load.setIcon(logo);
                                        load.setTitle(title);
                                        load.setIsListen(false);
                                        load.setStorylist(storylist + storyInfo.getId() + ",");
                                        downAlbumDateDao.update(load);
                                    }
                                }
    }

    @BindView(R.id.title)
    TextView tvtitle;


    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;




    @OnClick({R.id.doc, R.id.fl_advertising, R.id.fl_multiplier, R.id.goback, R.id.gotoablm, R.id.iv_cloase,
            R.id.ll_down, R.id.ll_player_play, R.id.ll_share_audio, R.id.ll_timeout, R.id.ll_zan, R.id.player_mode,
            R.id.player_next, R.id.player_next_15s, R.id.player_pre, R.id.player_pre_15s, R.id.shareAudio, R.id.write_talk})
    public void onViewClicked(View view) {
        // One handler bound by ButterKnife for every listed id; each case logs and delegates to a
        // helper or a short inline step.
        Log.d(TAG, "onViewClicked - 点击事件: " + view.getId());
        
        switch (view.getId()) {
            case R.id.doc: {
                Log.d(TAG, "点击文档");
                // The document button does nothing while doc_id is "0".
                if (!"0".equals(MyApplication.doc_id)) {
                    GoUtils.gotoLessonItemActivity(this, MyApplication.doc_id, MyApplication.album_id2 + "", true, null);
                }
            }
            break;


            case R.id.ll_timeout: //定时
                Log.d(TAG, "点击设置定时");
                settime();
                break;

            case R.id.fl_multiplier://设置播放倍速
                Log.d(TAG, "点击播放倍速");
                setmultiplier();
                break;

            case R.id.fl_advertising://广告
                Log.d(TAG, "点击广告");
                // Tapping the banner clears the showing flag, opens the ad target and hides the
                // banner.
                isShowAdvertising = false;
                jumpPage();
                flAdvertising.setVisibility(View.GONE);
                break;
            case R.id.goback://返回
                Log.d(TAG, "点击返回");
                handleBackClick();
                break;
                
            case R.id.player_mode://设置播放模式
                Log.d(TAG, "点击播放模式");
                switchPlayMode();
                break;
            case R.id.player_pre://上一首
                // The current song, position and duration are captured before the switch, because
                // afterwards the player reports the new track; updateWaitSongHistory saves them,
                // and ishistory makes the new track resume from its own saved progress.
                waitUpdateSongId = StarrySky.with().getNowPlayingSongId();
                waitUpdatePosition = StarrySky.with().getPlayingPosition();
                waitUpdateDuration = StarrySky.with().getDuration();
                MyApplication.lastStoryInfo = MyApplication.storyInfo;
                Log.d(TAG, "点击上一首");
                ishistory = true;
                updateWaitSongHistory();

                preAudio();

                break;
            case R.id.player_next://下一首
                // Same capture as for previous, then nextAudio(true), whose true enables the
                // toasts meant for a click.
                waitUpdateSongId = StarrySky.with().getNowPlayingSongId();
                waitUpdatePosition = StarrySky.with().getPlayingPosition();
                waitUpdateDuration = StarrySky.with().getDuration();
                MyApplication.lastStoryInfo = MyApplication.storyInfo;
                Log.d(TAG, "点击下一首");
                ishistory = true;
                updateWaitSongHistory();

                nextAudio(true);

                break;
            case R.id.player_pre_15s://快退15s
                Log.d(TAG, "点击快退15s");
                seekBackward15s();
                break;
            case R.id.player_next_15s://快进15s
                Log.d(TAG, "点击快进15s");
                seekForward15s();
                break;
            case R.id.gotoablm://进入专辑
                Log.d(TAG, "点击跳转专辑");
                handleGotoAlbumClick();
                break;
            case R.id.iv_cloase://关闭广告
                Log.d(TAG, "点击关闭广告");
                cloosePop();
                break;
            case R.id.ll_down: //下载
                Log.d(TAG, "点击下载");
                downAudio();
                break;
            case R.id.ll_zan://赞
                Log.d(TAG, "点击点赞");
                zan();
                break;
            case R.id.write_talk://写评论
                Log.d(TAG, "点击写评论");
                handleWriteCommentClick();
                break;

            case R.id.ll_share_audio:   //分享
                Log.d(TAG, "点击分享音频到朋友");
                shareAudioToFir();
                break;
            case R.id.ll_player_play: //播放
                Log.d(TAG, "点击播放/暂停按钮");
                handlePlayPauseClick();
                break;

            case R.id.shareAudio:

                Log.d(TAG, "点击分享音频");
                handleShareAudioClick();
                break;

            default:
                break;
        }
    }
    
    /**
     * 处理播放/暂停点击
     */
    private void handlePlayPauseClick() {
        // 检查播放器是否已初始化
        if (!MyApplication.getInstance().playerSdkIsInit) {
            return;
        }
        
                       // Pausing also saves history. Resuming is refused with the fee dialog once
                       // needFee is set, and a failing restore is only logged, leaving the button
                       // state unchanged.
                       if (StarrySky.with().isPlaying()) {
            // 暂停播放
            Log.d(TAG, "当前正在播放，点击暂停");
            StarrySky.with().pauseMusic();
            updateLottieState(false);
                           updateSongHistory();
        } else {
            // 开始播放
            Log.d(TAG, "当前已暂停，点击播放");
                           if (needFee == true) {
                Log.w(TAG, "付费内容，显示付费对话框");
                               showFeeDialog();
                           } else {
                try {
                           StarrySky.with().restoreMusic();
                    updateLottieState(true);
                } catch (Exception e) {
                    Log.e(TAG, "恢复播放失败: " + e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * 快退15秒
     */
    private void seekBackward15s() {
        // 安全检查：确保播放器已初始化
        if (!MyApplication.getInstance().playerSdkIsInit) {
            return;
        }

        long currentPos = StarrySky.with().getPlayingPosition();
        long duration = StarrySky.with().getDuration();

        // Example: at 10,000 ms the target 10,000 - 15,000 = -5,000 is raised to 0. The seek is
        // made even with no known duration; refreshSeekUI then leaves the bars alone.
        long targetPos = currentPos - 15000;
        targetPos = Math.max(0, targetPos);

        performSeek(targetPos, duration);

        Log.d(TAG, "快退15s: " + currentPos + "ms -> " + targetPos + "ms");
    }

    /**
     * 快进15秒
     */
    private void seekForward15s() {
        // 安全检查：确保播放器已初始化
        if (!MyApplication.getInstance().playerSdkIsInit) {
            return;
        }

        long currentPos = StarrySky.with().getPlayingPosition();
        long duration = StarrySky.with().getDuration();

        // Without a known duration nothing happens.
        if (duration <= 0) {
            return;
        }

        long targetPos = currentPos + 15000;
        // The target stays 500 ms before the end: at 170,000 of 180,000 ms, 185,000 becomes
        // 179,500. From 179,800 the clamp moves playback back to 179,500.
        targetPos = Math.min(duration - 500, targetPos);

        performSeek(targetPos, duration);

        Log.d(TAG, "快进15s: " + currentPos + "ms -> " + targetPos + "ms, 总时长: " + duration + "ms");
    }

    /**
     * 执行跳转（seekTo + 更新 UI/进度条）
     * 抽取为公共方法，避免重复代码
     *
     * @param targetPos 目标位置（毫秒）
     * @param duration  总时长（毫秒）
     */
    private void performSeek(long targetPos, long duration) {
        // 记录跳转前的播放状态
        boolean wasPlaying = StarrySky.with().isPlaying();

        // seekTo receives whether playback was running; a paused track is paused again after the
        // seek, so it stays paused.
        try {
            // 跳转到目标位置
            StarrySky.with().seekTo(targetPos, wasPlaying);

            // 如果原本是暂停的，确保跳转后也是暂停状态
            if (!wasPlaying) {
                StarrySky.with().pauseMusic();
            }
    } catch (Exception e) {
            Log.e(TAG, "performSeek - seekTo 失败: " + e.getMessage(), e);
        }

        // 刷新 UI 显示
        refreshSeekUI(targetPos, duration);

        // 同步更新 storyInfo
        if (storyInfo != null && duration > 0) {
            // storyInfo mirrors the new position at once, e.g. 45,000 of 180,000 ms gives percent
            // 25, and history is saved after it.
            storyInfo.setCurrentTime((int) targetPos);
            storyInfo.setTotalTime((int) duration);
            storyInfo.setPercent((int) (targetPos * 100 / duration));
        }

        // 更新播放历史
        updateSongHistory();
    }

    /**
     * 刷新进度条 UI 显示
     * 根据 SDK 版本使用不同的控件
     *
     * @param positionMs 当前位置（毫秒）
     * @param durationMs 总时长（毫秒）
     */
    private void refreshSeekUI(long positionMs, long durationMs) {
        // Nothing is drawn without a duration. The percent uses integer division, e.g. 45,000 *
        // 100 / 180,000 = 25, and both times go through CommonUtils.getTime in milliseconds.
        if (durationMs <= 0) {
            return;
        }

        // 计算进度百分比
        int progress = (int) (positionMs * 100 / durationMs);

        // 格式化时间字符串
        String currentTimeStr = CommonUtils.getTime((int) positionMs);
        String totalTimeStr = CommonUtils.getTime((int) durationMs);

        // Only the bar chosen by is5 is updated, while both text labels are always set; any view
        // exception is logged.
        try {
            // 根据 SDK 版本更新进度条
            if (is5) {
                // Android 5.x 及以下：使用普通 SeekBar
                seekbar.setProgress(progress);
            } else {
                // Android 6.0+：使用 TSeekBar
                tSeekBar.setProgress(progress);
                tSeekBar.setPlayTime(currentTimeStr);
                tSeekBar.setZongTime(totalTimeStr);
                tSeekBar.invalidate();
            }

            // 更新时间文本（无论哪个版本都更新）
            nowtime.setText(currentTimeStr);
            zongtime.setText(totalTimeStr);

    } catch (Exception e) {
            Log.e(TAG, "refreshSeekUI - 刷新 UI 失败: " + e.getMessage(), e);
        }
    }

    /**
     * 更新快进15秒按钮的显示状态
     * 音频时长大于30秒时显示，否则隐藏
     */
    private void updateSkip15sButtonsVisibility() {
        long duration = StarrySky.with().getDuration();
        // Tracks longer than 30,000 ms show the buttons; exactly 30 s, or a duration of 0 before
        // loading, hides them.
        boolean shouldShow = duration > 30000;
        int visibility = shouldShow ? View.VISIBLE : View.GONE;
        
        playerPre15s.setVisibility(visibility);
        playerNext15s.setVisibility(visibility);
        
        Log.d(TAG, "updateSkip15sButtonsVisibility - duration=" + duration + "ms, shouldShow=" + shouldShow);
    }

    /**
     * 处理写评论点击
     */
    private void handleWriteCommentClick() {
        if (storyInfo != null) {
                            // Opens the comment editor for this lesson as comment type 3 with an
                            // empty rid and no reply target; a logged-out user only gets a log
                            // line here.
                            if (isLogin()) {
                Log.d(TAG, "用户已登录，跳转写评论页面");
                Intent intent = new Intent(PlayerActivity.this, WriteTalkActivity.class);
                intent.putExtra("id", "" + storyInfo.getId());
                                intent.putExtra("rid", "");
                intent.putExtra("commentType", 3);
                                intent.putExtra("isForReplyComment", false);
                startActivity(intent);
                            } else {
                Log.d(TAG, "用户未登录");
            }
        }
    }
    
    /**
     * 处理返回点击
     */
    private void handleBackClick() {
        Log.d(TAG, "处理返回点击");
        // The play bar icon is reset when a helper exists, the result event posted and the page
        // closed with the slide-out transition; with code 20300 the main activity is opened as
        // well, with argument 0.
        if (playBarHelper!=null) {
            playBarHelper.setPlayIcon();
        }
        EventBus.getDefault().post("", "palyerResult");
        finish();
        overridePendingTransition(R.anim.push_bottom_out2, R.anim.push_bottom_out2);
        if (code == 20300) {
            GoUtils.GoMainActivity(activity, 0);
        }
    }
    
    /**
     * 处理分享音频点击
     */
    private void handleShareAudioClick() {
        // Share id precedence: the page's storyInfo, then MyApplication.storyInfo, then the
        // player's current song id; the share uses type "3".
        String id;
        if (storyInfo != null) {
            id = storyInfo.getId() + "";
        } else if (MyApplication.storyInfo != null) {
            id = MyApplication.storyInfo.getId() + "";
        } else {
            id = StarrySky.with().getNowPlayingSongInfo().getSongId();
        }
        Log.d(TAG, "分享音频ID: " + id);
            share(id, "3");
    }
    
    /**
     * 处理跳转专辑点击
     */
    private void handleGotoAlbumClick() {
        Log.d(TAG, "处理跳转专辑点击");
        // From an album page (isAdm) the page just finishes; otherwise the album is opened and the
        // page finishes afterwards.
        if (isAdm) {
            Log.d(TAG, "来自专辑详情，直接返回");
            EventBus.getDefault().post("", "palyerResult");
            finish();
        } else {
            if (isFromDailySelect) {
                if (!TextUtils.isEmpty(storyInfo.getRelevance_goods_id())) {
                    Log.d(TAG, "跳转到每日精选相关专辑");
                    GoUtils.gotoAlbumActivity(this, storyInfo.getRelevance_goods_id(),
                            "" + storyInfo.getAlbum_id(), "1");
                }
            } else {
                // Normal lessons open MyApplication.album_id, or the lesson's a_id when that is 0,
                // with album_id as the second argument; daily-select lessons open their related
                // goods id only when it is non-empty.
                Log.d(TAG, "跳转到正常专辑");
                GoUtils.gotoAlbumActivity(this, MyApplication.album_id == 0 ?
                                MyApplication.storyInfo.getA_id() + "" : MyApplication.album_id + "",
                        "" + MyApplication.storyInfo.getAlbum_id(), "1");
            }
            finish();
        }
        overridePendingTransition(R.anim.push_bottom_out2, R.anim.push_bottom_out2);
    }

    /**
     * 分享音频到朋友
     */
    private void shareAudioToFir() {
        Log.d(TAG, "shareAudioToFir - 显示分享选项");
        // The layout is inflated on every call. Each channel sends share type "2001" with goods_id
        // and id set to the album a_id and item_id to the lesson id, plus its own channel code (1,
        // 2, 4 or 5) to customShara.
        View popupViews = getLayoutInflater().inflate(R.layout.pop_share_audio, null);
        final LinearLayout ll_share_wx = (LinearLayout) popupViews.findViewById(R.id.ll_share_wx);//微信
        final LinearLayout ll_share_wxcir = (LinearLayout) popupViews.findViewById(R.id.ll_share_wxcir);//微信朋友圈
        final LinearLayout ll_share_qq = (LinearLayout) popupViews.findViewById(R.id.ll_share_qq);//qq
        final LinearLayout ll_share_sina = (LinearLayout) popupViews.findViewById(R.id.ll_share_sina);//微博
        final View view = popupViews.findViewById(R.id.view);//空白处
        final TextView close = (TextView) popupViews.findViewById(R.id.close);//取消
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "分享到微信");
                HashMap hashmap = new HashMap();
                hashmap.put("type", "2001");
                hashmap.put("goods_id", a_id);
                hashmap.put("id", a_id);
                hashmap.put("item_id", storyInfo.getId() + "");
                customShara(hashmap, 1);
                popupWindow.dismiss();
            }
        });
        ll_share_wxcir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "分享到微信朋友圈");
                HashMap hashmap = new HashMap();
                hashmap.put("type", "2001");
                hashmap.put("goods_id", a_id);
                hashmap.put("item_id", storyInfo.getId() + "");
                hashmap.put("id", a_id);
                customShara(hashmap, 2);
                popupWindow.dismiss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "分享到QQ");
                HashMap hashmap = new HashMap();
                hashmap.put("type", "2001");
                hashmap.put("goods_id", a_id);
                hashmap.put("item_id", storyInfo.getId() + "");
                hashmap.put("id", a_id);
                customShara(hashmap, 4);
                popupWindow.dismiss();
            }
        });
        ll_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "分享到微博");
                HashMap hashmap = new HashMap();
                hashmap.put("type", "2001");
                hashmap.put("goods_id", a_id);
                hashmap.put("item_id", storyInfo.getId() + "");
                hashmap.put("id", a_id);
                customShara(hashmap, 5);
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dismissal nulls the field so the next call creates a fresh window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAtLocation(popupViews, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭广告
     */
    private void cloosePop() {
        Log.d(TAG, "cloosePop - 关闭广告弹窗");
        // Closing saves the current time under "advertisingtime", the same key showAd writes when
        // a banner starts.
        SpUtils.put(this, "advertisingtime", "" + TimeUtils.getCurrentSecondsInLong());
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.set_animation);
        final Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.set_animation_shrink2);
        // The banner shrinks over 530 ms while the cover plays the 500 ms animation, both in
        // reverse order with a 0.3 delay; the banner is hidden and its flag cleared when the
        // shrink ends.
        animation.setDuration(showTime);
        animation2.setDuration(showTime + 30);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_REVERSE);
        lac.setDelay(0.3f);

        LayoutAnimationController lac2 = new LayoutAnimationController(animation2);
        lac2.setOrder(LayoutAnimationController.ORDER_REVERSE);
        lac2.setDelay(0.3f);

        flAdvertising.setLayoutAnimation(lac2);
        flAdvertising.startLayoutAnimation();

        cvImgActivity.setLayoutAnimation(lac);
        cvImgActivity.startLayoutAnimation();

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.v(TAG, "关闭广告动画开始");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.v(TAG, "关闭广告动画结束");
                isShowAdvertising = false;
                flAdvertising.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Snapshot of the outgoing track taken by the previous/next clicks and consumed by
     * updateWaitSongHistory.
     */
    private long waitUpdateDuration;
    private long waitUpdatePosition;
    private String waitUpdateSongId;

    /**
     * 重新应用保存的播放模式（播放列表切换模式后调用）
     */
    public void initPlayMode() {
        // Saved mode "2" maps to player mode 200 (single loop), anything else to 100; the icon
        // follows.
        boolean single = "2".equals(SpUtils.get(activity, "PlayerPlayMode", "1", "commonData"));
        StarrySky.with().setRepeatMode(single ? 200 : 100, single);
        playerMode.setImageResource(single ? R.drawable.single_press : R.drawable.single);
    }

    /**
     * 播放列表中选中的节目
     */
    public void toSomeId(StoryInfo story) {
        // Picking a lesson from the playlist takes the same route as a fresh start: current
        // playback stops and the lesson and album are fetched again.
        handleNormalIntent(story.getId() + "");
    }

    private void switchPlayMode() {
        Log.d(TAG, "switchPlayMode - 切换播放模式");

        // Toggles the saved "PlayerPlayMode" in "commonData" between "1" (mode 100) and "2" (mode
        // 200) and updates the icon; nextAudio and preAudio put it back to "1".
        String sign = (String) SpUtils.get(activity, "PlayerPlayMode", "1", "commonData");
        if (sign.equals("1")) {
            // 切换为单曲循环
            Log.d(TAG, "切换到单曲循环模式");
            SpUtils.put(activity, "PlayerPlayMode", "2", "commonData");
            ToastUtils.show(activity, "单曲循环");
            StarrySky.with().setRepeatMode(200, true);
            playerMode.setImageResource(R.drawable.single_press);
        } else {
            // 切换为顺序播放
            Log.d(TAG, "切换到顺序播放模式");
            SpUtils.put(activity, "PlayerPlayMode", "1", "commonData");
            ToastUtils.show(activity, "顺序播放");
            StarrySky.with().setRepeatMode(100, false);
            playerMode.setImageResource(R.drawable.single);
        }
    }
                                            
    //点赞
    private void zan() {
        Log.d(TAG, "zan - 开始点赞操作");
        
                                        // A lesson with id -1 is not praised; with no page lesson
                                        // MyApplication.storyInfo supplies the id, and a failure
                                        // reading it aborts before any request.
                                        if (storyInfo != null && storyInfo.getId() == -1) {
            Log.w(TAG, "storyInfo无效，取消点赞");
                                            return;
                                        }

                    HashMap hashMap = new HashMap();
        hashMap.put("_c", "user");
        hashMap.put("_a", "praiseitem");
        try {
            if (storyInfo == null) {
                hashMap.put("iid", MyApplication.storyInfo.getId() + "");
                            } else {
                hashMap.put("iid", storyInfo.getId() + "");
                        }
                    } catch (Exception e) {
            Log.e(TAG, "zan - 获取音频ID失败: " + e.getMessage());
            return;
        }
        sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                Log.d(TAG, "zan - 点赞请求成功");
                
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        // The new count is storyInfo's count plus one, written into
                        // MyApplication.storyInfos at pos and shown on the flower.
                        int praise_count = storyInfo.getPraise_count();
                        praise_count += 1;
                            
                        MyApplication.storyInfos.get(pos).setPraise_count(praise_count);
                        MyApplication.storyInfos.get(pos).setIs_praise(true);

                        ivFlower.setImageResource(R.drawable.icon_flower_press);
                        tvFlower.setText(praise_count + "");
                        tvFlower.setTextColor(getResources().getColor(R.color.main_text_color));
                        Animation alpha_anim = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.alpha_anim);
                        }
                       } else {
                    // 点赞失败
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ivFlower.setImageResource(R.drawable.icon_flower_press);
                            tvFlower.setTextColor(getResources().getColor(R.color.main_text_color));
                            Animation alpha_anim = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.alpha_anim);
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                       }
                       
                   }

                   @Override
            public void onFailure(Exception e, String errorMsg) {
                Log.e(TAG, "zan - 点赞请求失败: " + errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                }
            }
        });
    }

    private void sort(final String[] storylist, final String sondid) {
        Log.d(TAG, "sort - 排序已下载列表，目标音频ID: " + sondid);
        // Rebuilds the offline queue from a list of downloaded ids. The lists are cleared on the
        // calling thread; lookups, sorting and refilling run on a new thread, and playback starts
        // back on the UI thread.
        storyInfos.clear();
        songInfos.clear();
        final List<FileInfo> fileInfos = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String id : storylist) {
                    // Ids without a download record are dropped from the queue.
                    FileInfo fileInfo = MyDb.selectDownloadedStory(Integer.valueOf(id));
                    if (fileInfo != null) {
                        fileInfos.add(fileInfo);
                        Log.v(TAG, "找到本地文件: " + fileInfo.getFilePath());
                    }
                }
                // 排序
                Collections.sort(fileInfos, new Comparator<FileInfo>() {
                    @Override
                    public int compare(FileInfo o1, FileInfo o2) {
                        int sort1, sort2;
                        try {
                            sort1 = Integer.parseInt(o1.getSort());
                            sort2 = Integer.parseInt(o2.getSort());
                            return sort1 - sort2;
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                });

                int pos1 = 0;
                for (int i = 0; i < fileInfos.size(); i++) {
                    StoryInfo storyInfo = ConvertUtil.fileInfo2StoryInfo(fileInfos.get(i));
                    storyInfos.add(storyInfo);

                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongName(fileInfos.get(i).getFileName());
                    songInfo.setSongId(fileInfos.get(i).getFileId() + "");
                    songInfo.setSongUrl(fileInfos.get(i).getFilePath());
                    songInfos.add(songInfo);
                    // The entry whose file id equals the requested id becomes the current lesson
                    // and start index; without a match playback starts at 0.
                    if (sondid.equals(fileInfos.get(i).getFileId() + "")) {
                        PlayerActivity.this.storyInfo = storyInfo;
                        MyApplication.storyInfo = storyInfo;
                        pos1 = i;
                    }
                }
                pos = pos1;
                MyApplication.storyInfos = storyInfos;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "sort - 排序完成，开始播放索引: " + pos);
                        playWithIndex(pos);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: with code 20300 the main activity is opened without finishing
        // this page, otherwise the result event is posted and the page finishes; the slide-out
        // transition applies either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown - 按下返回键");
            if (code == 20300) {
                GoUtils.GoMainActivity(activity, 0);
            } else {
                EventBus.getDefault().post("", "palyerResult");
                finish();
            }
            overridePendingTransition(R.anim.push_bottom_out2, R.anim.push_bottom_out2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 定时器更新显示
     */
    private void updateTimerDisplay() {
        if (timerManager.hasActiveTimer()) {
            String description = timerManager.getTimerDescription();
            tvTimeout.setText(description);
            llTimeout.setVisibility(View.VISIBLE);
        } else {
            tvTimeout.setText("定时关闭");
            llTimeout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onTimerUpdate(long remainingTime, TimerManager.TimerType type) {
        // Timer callbacks are moved onto the UI thread before tvTimeout is touched; the label
        // shows TimerManager's own description.
        runOnUiThread(() -> {
            String description = timerManager.getTimerDescription();
            tvTimeout.setText(description);
            Log.v(TAG, "定时器状态更新: " + type + ", 剩余时间: " + description);
        });
    }
    
    @Override
    public void onTimerFinished() {
        runOnUiThread(() -> {
            Log.d(TAG, "定时器触发，关闭播放器");

            // When the timer fires, the label resets, playback is stopped, the elapsed time shows
            // zero and the button shows paused.
            tvTimeout.setText("定时关闭");
            
            // 额外调用stopMusic确保播放器完全停止
            StarrySky.with().stopMusic();
            
            nowtime.setText(CommonUtils.getTime(0));
            updateLottieState(false);
        });
    }
    
    @Override
    public void onTimerCancelled() {
        runOnUiThread(() -> {
            tvTimeout.setText("定时关闭");
            Log.d(TAG, "定时器已取消");
        });
    }

    /**
     * 定时关闭
     */
    private void settime() {
        Log.d(TAG, "显示定时设置选项");
        
        // Each option maps to one TimerManager call: stop after the current track, after 2 or 3
        // tracks counted from the current queue index (with the following durations fetched in the
        // background), after 10 to 90 minutes, or cancel.
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("播完当前音频关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setPlayCompleteCurrentTimer();
                            ToastUtils.show(this, "已设置播完当前音频关闭");
                        })
                .addSheetItem("播完2集音频关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setPlayCompleteCountTimer(2, StarrySky.with().getNowPlayingIndex());
                            getNextAudioDurationsAsync(2);
                            ToastUtils.show(this, "已设置播完2集音频关闭");
                        })
                .addSheetItem("播完3集音频关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setPlayCompleteCountTimer(3, StarrySky.with().getNowPlayingIndex());
                            getNextAudioDurationsAsync(3);
                            ToastUtils.show(this, "已设置播完3集音频关闭");
                        })
                .addSheetItem("10分钟后关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setFixedTimeTimer(10);
                            ToastUtils.show(this, "已设置10分钟后关闭");
                        })
                .addSheetItem("20分钟后关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setFixedTimeTimer(20);
                            ToastUtils.show(this, "已设置20分钟后关闭");
                        })
                .addSheetItem("30分钟后关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setFixedTimeTimer(30);
                            ToastUtils.show(this, "已设置30分钟后关闭");
                        })
                .addSheetItem("60分钟后关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setFixedTimeTimer(60);
                            ToastUtils.show(this, "已设置60分钟后关闭");
                        })
                .addSheetItem("90分钟后关闭", ActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            timerManager.setFixedTimeTimer(90);
                            ToastUtils.show(this, "已设置90分钟后关闭");
                        })
                .addSheetItem("取消定时", ActionSheetDialog.SheetItemColor.Red,
                        i -> {
                            timerManager.cancelTimer();
                            ToastUtils.show(this, "已取消定时关闭");
                        })
                .show();
    }
    
    /**
     * 异步获取后续音频时长
     */
    private void getNextAudioDurationsAsync(int count) {
        // Needs at least one track after the current one; for count 3 the third duration is read
        // too when it exists, and a missing or failed one stays 0. Example: index 3 of a 5-track
        // queue with count 3 reads index 4, but index 5 is out of range, so the third is 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int currentIndex = StarrySky.with().getNowPlayingIndex();
                    List<SongInfo> playList = StarrySky.with().getPlayList();
                    
                    if (playList != null && playList.size() > currentIndex + 1) {
                        long nextDuration = 0;
                        long thirdDuration = 0;
                        
                        // 获取下一首音频时长
                        if (currentIndex + 1 < playList.size()) {
                            String nextUrl = playList.get(currentIndex + 1).getSongUrl();
                            nextDuration = getAudioDuration(nextUrl);
                        }
                        
                        // 如果需要第三集，获取第三首音频时长
                        if (count >= 3 && currentIndex + 2 < playList.size()) {
                            String thirdUrl = playList.get(currentIndex + 2).getSongUrl();
                            thirdDuration = getAudioDuration(thirdUrl);
                        }
                        
                        final long finalNextDuration = nextDuration;
                        final long finalThirdDuration = thirdDuration;
                        
                        // 回到主线程更新TimerManager
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The durations reach TimerManager on the UI thread.
                                timerManager.updateNextAudioDurations(finalNextDuration, finalThirdDuration);
                                Log.d(TAG, "已更新后续音频时长: next=" + finalNextDuration + "ms, third=" + finalThirdDuration + "ms");
                            }
                        });
                    } else {
                        Log.w(TAG, "播放列表不足，无法获取后续音频时长");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "获取后续音频时长失败: " + e.getMessage(), e);
                }
            }
        }).start();
    }
    
    /**
     * 同步获取音频时长
     */
    private long getAudioDuration(String audioUrl) {
        try {
            // Called from getNextAudioDurationsAsync's thread, it prepares a MediaPlayer
            // synchronously, which for a remote URL reads from the network; the player is released
            // in finally. Any failure returns 0, and MediaPlayer.getDuration returns -1 when no
            // duration is available.
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audioUrl);
                player.prepare();
                long duration = player.getDuration();
                Log.d(TAG, "获取音频时长: " + audioUrl + " = " + duration + "ms");
                return duration;
            } finally {
                player.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "获取音频时长失败: " + audioUrl + ", error: " + e.getMessage());
            return 0;
        }
    }
    
    /**
     * 设置播放倍速
     */
    private void setmultiplier() {
        Log.d(TAG, "setmultiplier - 显示倍速设置选项");
        
        // Each choice saves its label under "multiplier" and applies the rate; onPlayerStart
        // reapplies the saved label on the next start, so the labels here and there must match
        // exactly.
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("0.5倍速播放", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Log.d(TAG, "设置0.5倍速播放");
                                SpUtils.put(PlayerActivity.this, "multiplier", "0.5倍速播放");
                try {
                                StarrySky.with().onDerailleur(false, 0.5F);
                    tvSpeed.setText("x0.5");
                } catch (Exception e) {
                                Log.e(TAG, "设置0.5倍速失败: " + e.getMessage());
                            }
                            }
                        })
                .addSheetItem("0.75倍速播放", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Log.d(TAG, "设置0.75倍速播放");
                                SpUtils.put(PlayerActivity.this, "multiplier", "0.75倍速播放");
                try {
                                StarrySky.with().onDerailleur(false, 0.75F);
                    tvSpeed.setText("x0.75");
                } catch (Exception e) {
                                Log.e(TAG, "设置0.75倍速失败: " + e.getMessage());
                            }
                            }
                        })
                .addSheetItem("1倍速播放", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Log.d(TAG, "设置1倍速播放");
                                SpUtils.put(PlayerActivity.this, "multiplier", "1倍速播放");
                try {
                                StarrySky.with().onDerailleur(false, 1F);
                    tvSpeed.setText("x1");
                } catch (Exception e) {
                                Log.e(TAG, "设置1倍速失败: " + e.getMessage());
                            }
                            }
                        })
                .addSheetItem("1.25倍速播放", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Log.d(TAG, "设置1.25倍速播放");
                                SpUtils.put(PlayerActivity.this, "multiplier", "1.25倍速播放");
                try {
                                StarrySky.with().onDerailleur(false, 1.25F);
                    tvSpeed.setText("x1.25");
                } catch (Exception e) {
                                Log.e(TAG, "设置1.25倍速失败: " + e.getMessage());
                            }
                            }
                        })
                .addSheetItem("1.5倍速播放", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Log.d(TAG, "设置1.5倍速播放");
                                SpUtils.put(PlayerActivity.this, "multiplier", "1.5倍速播放");
                try {
                                StarrySky.with().onDerailleur(false, 1.5F);
                    tvSpeed.setText("x1.5");
                } catch (Exception e) {
                                Log.e(TAG, "设置1.5倍速失败: " + e.getMessage());
                            }
                            }
                        })
                .show();
    }

    //更改进度
    @Override
    public void updatePosition(final StoryInfo storyInfo1) {
        // Base handling runs first, then both progress bars and both time labels are set from
        // storyInfo1, whichever bar is visible.
        super.updatePosition(storyInfo1);
        try {
            activity.dismissLoading();

            tSeekBar.setProgress(storyInfo1.getPercent());
            seekbar.setProgress(storyInfo1.getPercent());

            tSeekBar.setPlayTime(CommonUtils.getTime(storyInfo1.getCurrentTime()));
            tSeekBar.setZongTime(CommonUtils.getTime(storyInfo1.getTotalTime()));
            nowtime.setText(CommonUtils.getTime(storyInfo1.getCurrentTime()));
            zongtime.setText(CommonUtils.getTime(storyInfo1.getTotalTime()));
            tSeekBar.invalidate();

            // Every branch below ends with storyInfo pointing at storyInfo1; with a null storyInfo
            // the comparison throws, the catch logs it and the database writes are skipped.
            if (storyInfo.getId() != storyInfo1.getId()) {
                storyInfo = storyInfo1;
            } else {
                if (storyInfo1.getId() == storyInfo.getId()) {
                    if (storyInfo.getId() == -1) {
                        if (storyInfo1.getItem_id() != storyInfo.getItem_id()) {
                            storyInfo = storyInfo1;
                        } else {
                            storyInfo = storyInfo1;
                        }
                    } else {
                        storyInfo = storyInfo1;
                    }
                }
            }

            // pos follows MyApplication.position, which the list builder and previous/next set.
            pos = MyApplication.position;

            // The lesson's total and current time, in milliseconds, are written to its play
            // record.
            MyDb.updatePlayRecord(storyInfo.getId()
                    , "total_time", storyInfo.getTotalTime());

            MyDb.updatePlayRecord(storyInfo.getId()
                    , "current_time", storyInfo.getCurrentTime());

        } catch (Exception e) {
            Log.e(TAG, "updatePosition - 更新播放位置失败: " + e.getMessage(), e);
        }
    }

    @BindView(R.id.ll_hight)
    LinearLayout llHight;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.fl_multiplier)
    FrameLayout flMultiplier;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;

    //显示广告
    private void showAd() {
        // A banner needs an ad image on MyApplication.storyInfo and Constants.isAdvertisingShow to
        // agree; it is then loaded and shown after a second. When not allowed it is hidden unless
        // already showing, and without an ad image it is always hidden.
        if (MyApplication.storyInfo != null && !TextUtils.isEmpty(MyApplication.storyInfo.getAd_img())) {
            if (Constants.isAdvertisingShow(this)) {
                if (!isShowAdvertising) {
                    Log.d(TAG, "showAd - 显示广告");
                    isShowAdvertising = true;
                    // The frame stays hidden during the one-second wait while the images load.
                    flAdvertising.setVisibility(View.GONE);

                    if (!isFinishing()) {
                        Glide.with(this).load(MyApplication.storyInfo.getAd_img()).into(ivAdvertising);
                        Glide.with(this).load(MyApplication.storyInfo.getAd_label_img()).into(iconLabel);
                    }
                    // The start time is saved before the one-second CountDownTimer shows the frame
                    // and runs showAdAnimation; a failure there is only logged.
                    SpUtils.put(this, "advertisingtime", "" + TimeUtils.getCurrentSecondsInLong());
                    CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) { // 1秒后显示
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            try {
                                flAdvertising.setVisibility(View.VISIBLE);
                                showAdAnimation();
                            } catch (Exception e) {
                                Log.e(TAG, "showAd - 显示广告动画失败: " + e.getMessage());
                            }
                        }
                    };
                    countDownTimer.start();
                }
            } else {
                if (!isShowAdvertising) {
                    flAdvertising.setVisibility(View.GONE);
                }
            }
        } else {
            flAdvertising.setVisibility(View.GONE);
        }
    }
    
    /**
     * 显示广告动画
     */
    private void showAdAnimation() {
        // The cover gets the shrink animation and the banner frame a reversed layout animation
        // with a 0.3 delay, both showTime long.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.set_animation);
        animation.setDuration(showTime);
        
        final Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.set_animation_shrink);
        animation2.setDuration(showTime);
        
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_REVERSE);
        lac.setDelay(0.3f);
        
        LayoutAnimationController lac2 = new LayoutAnimationController(animation2);
        lac2.setOrder(LayoutAnimationController.ORDER_REVERSE);
        lac2.setDelay(0.3f);
        
        cvImgActivity.setAnimation(animation2);
        flAdvertising.setLayoutAnimation(lac);
    }

    //跳转轮播图详情中
    private void jumpPage() {
        Log.d(TAG, "jumpPage - 跳转广告页面，类型: " + storyInfo.getAd_link_type());
        SpUtils.put(this, "advertisingtime", "" + TimeUtils.getCurrentSecondsInLong());
        // The click time is saved first. Link type "1" and "2" open an album, "3" a compilation
        // and "4" a web page, whose activity depends on whether the URL contains a particular
        // host; other types do nothing.
        switch (storyInfo.getAd_link_type()) {
            case "1"://专辑
                GoUtils.gotoAlbumActivity(this, MyApplication.storyInfo.getAd_link_info() + "", "", "");
                break;
            case "2":
                GoUtils.gotoAlbumActivity(this, MyApplication.storyInfo.getAd_link_info(), "", "");
                break;
            case "3":
                GoUtils.gotoCompilation(this, MyApplication.storyInfo.getAd_link_info());//合集
                break;
            case "4": //url
                if (storyInfo.getAd_link_info().contains("media-host.example")) {
                    GoUtils.gotoOpenWebActivity(this, MyApplication.storyInfo.getAd_link_info() + "", 0);
                } else {
                    GoUtils.gotoPubWebviewActivity(this, MyApplication.storyInfo.getAd_link_info() + "", null);
                }
                break;
            default:
                break;
        }
    }


    private void setDownloadImg() {
        // Three states: already downloaded (isLocalMedia true), not allowed to download, or
        // downloadable; isLocalMedia is false for the last two.
        if (CommonUtils.isDownload2(storyInfo.getId())) {
            isLocalMedia = true;
            ivDown.setImageResource(R.drawable.yi_download);
            tvDown.setText("已下载");
            Log.v(TAG, "音频已下载");
        } else {
            if (!storyInfo.isIs_download_allow()) {
                isLocalMedia = false;
                tvDown.setText("不可下载");
                ivDown.setImageResource(R.drawable.icon_nodown);
                Log.v(TAG, "音频不可下载");
            } else {
                isLocalMedia = false;
                ivDown.setImageResource(R.drawable.gray_download);
                tvDown.setText("下载");
                Log.v(TAG, "音频可下载");
            }
        }
    }

    private static IntentFilter updateIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("inRunning");
        intentFilter.addAction("endRunning");

        return intentFilter;
    }

}
