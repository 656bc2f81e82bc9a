/*
 * Plays one lesson's video or live stream and shows an overlay for each non-playing state.
 * onCreate reads the intent extras, sizes the player to a 16:9 band and calls initDate. initDate
 * fetches the lesson config through Retrofit and parses it with fastjson into a VideoBean. It then
 * configures NEVideoView through initView, builds the course and interaction pages, and either
 * starts playback, shows the status overlay, or shows the Baijiayun entry panel. Player errors,
 * EventBus "systemMessage" events and retry buttons all end in initErrorPop. The shared fields
 * stat, isNet, bg_url and desc keep that call's last arguments so leaving full screen can rebuild
 * the overlay.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.fragment.ImNewFragment;
import cn.alrano.m.fragment.LessonFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SystemMessage;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ScreenListener;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.viewutil.NEMediaController;
import cn.alrano.m.viewutil.NEVideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lidroid.xutils.util.LogUtils;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 视频播放
 */
@Deprecated
public class VideoActivity extends BaseShareActivity {
    /**
     * The only message handler2 reacts to; it is posted with a 3000 ms delay from onCreate, the
     * lock button and the lock listener, so the top buttons disappear 3 seconds after each of
     * those events.
     */
    private static final int HIDE_MEDIACONTROL = 1;
    @BindView(R.id.video_view)
    NEVideoView videoView;//视频
    /**
     * Created only in initView, which runs after a successful config response, so it is null until
     * then; the back paths check for null before using it.
     */
    private NEMediaController mMediaController;
    /**
     * Starts from the "isLive" extra, then is overwritten by the config (channel type "0" means
     * live). It picks the player's media type and suppresses the play/pause popups in onShown for
     * live streams.
     */
    private boolean isLive;
    private String lessonid;
    /**
     * Window width in pixels at creation; height is derived from it by integer 16:9 scaling, e.g.
     * 1080 gives 1080*9/16 = 607. That height is used both for the player view and for the
     * non-full-screen overlay.
     */
    private int width;
    private int height;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Filled from the "Video" key of the config response and null before the first success; the
     * error and completion listeners read it, and they only fire after setDate, which runs after
     * it is assigned.
     */
    private LiveBean.VideoBean video;
    @BindView(R.id.finsh)
    TextView finsh;
    @BindView(R.id.dlna)
    TextView dlna;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.top_zhe)
    ImageView topZhe;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ivedio)
    ImageView ivedio;
    @BindView(R.id.gotoclass)
    TextView gotoclass;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.myvp)
    ViewPager myvp;
    String deviceid = Constants.DEVICEID;
    String token = Constants.TOKEN;
    String connecting = "&deviceid=" + deviceid + "&token=" + token;
    String url = "";
    @BindView(R.id.fl_baijiayun)
    FrameLayout flBaijiayun;
    @BindView(R.id.live_main_ll)
    LinearLayout liveMainLl;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlvideo)
    RelativeLayout rlvideo;
    @BindView(R.id.buffering_prompt)
    LinearLayout bufferingPrompt;
    /**
     * stat, isNet, bg_url and desc always hold the arguments of the most recent overlay, so
     * onDefault can rebuild the same overlay with the portrait size after leaving full screen.
     */
    private int stat;
    private boolean isNet;
    private String bg_url;
    private String desc;
    /**
     * Stays 0 unless the intent carries "code"; the value 20300 makes the back button and back key
     * open the main activity after finishing.
     */
    private int code;

    /**
     * titles and fragments are parallel lists read by the pager adapter, which takes its page
     * count from titles; the size checks in initDate stop a retry from appending the same pages
     * again.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 直播推流正常
     */
    NELivePlayer.OnPreparedListener mPreparedListener = new NELivePlayer.OnPreparedListener() {
        @Override
        public void onPrepared(NELivePlayer mp) {
            // Once the stream is prepared, every overlay and the buffering prompt are removed,
            // because playback can now be seen.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
            }
            if (popError != null) {
                popError.dismiss();
            }
            bufferingPrompt.setVisibility(View.GONE);
        }
    };
    /**
     * Set by onFull and cleared by onDefault. It decides whether the overlay fills the window or
     * only the player band, and whether the lock button and centred play popup appear.
     */
    private boolean isFullScreen = false;
    //全屏
    NEVideoView.OnFullScreenListener onFullScreenListener = new  NEVideoView.OnFullScreenListener() {
        @Override
        public void onFull() {
            LogUtils.e("neWeb  full");
            // tintManager comes from the base class; its status-bar tint is turned off so the
            // full-screen flag below is not covered by a coloured bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(false);
            }
            isFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Full screen is applied by setting the window flag first and then forcing landscape;
            // onDefault reverses both in the same order.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    };


    private String videoUrl="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole activity lifetime, not just while playing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Integer division truncates, so the band can be up to one pixel shorter than an exact
        // 16:9.
        height = width * 9 / 16;
        setContentView(R.layout.video_live_layout);
        ButterKnife.bind(this);
        // Registers the activity so systemMessage receives events posted with the "systemMessage"
        // tag.
        EventBus.getDefault().register(this);
        lessonid = getIntent().getStringExtra("lessonid");
        isLive = getIntent().getBooleanExtra("isLive", false);

        if (getIntent().hasExtra("code"))
            code = getIntent().getIntExtra("code", 0);


        // initDate is asynchronous; the listeners below are attached before any config arrives, so
        // the player has no media controller until the response is handled.
        initDate(lessonid);
        // This local shadows the layoutParams field; only the player's own params are changed, to
        // the 16:9 height.
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // 设置当前布局的高度
        layoutParams.height = height;
        videoView.setLayoutParams(layoutParams);
        // Schedules the first automatic hide of the top buttons 3 seconds after opening.
        handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 3000);

        // Toggles the lock: unlocking shows the controller again; locking hides the back arrow and
        // the controller. Both branches post a new delayed hide.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLock) {
                    isLock = false;
                    lock.setImageResource(R.drawable.icon_unlock);
                    mMediaController.show();
                } else {
                    back.setVisibility(View.GONE);
                    lock.setImageResource(R.drawable.icon_lock);
                    isLock = true;
                    mMediaController.hide();
                }
                handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 3000);
            }
        });
        // The player calls this when the view is touched. Only in full screen does it show the
        // lock icon. While locked it keeps the controller hidden, and isOnly lets just one hide
        // message be queued until the handler resets the flag to true.
        videoView.setOnLocklis(new NEVideoView.OnLockLinstener() {
            @Override
            public void onLock() {
                if (isFullScreen) {
                    lock.setVisibility(View.VISIBLE);
                    if (isLock) {
                        lock.setImageResource(R.drawable.icon_lock);
                        back.setVisibility(View.GONE);
                        mMediaController.hide();
                        if (isOnly) {
                            isOnly = false;
                            handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 3000);
                        }
                    }
                }
            }
        });

        // Tapping the Baijiayun panel brings back the top buttons; they stay until the
        // controller's hidden listener or the handler hides them.
        flBaijiayun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlna.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                finsh.setVisibility(View.VISIBLE);
            }
        });

        // Every screen event, including screen on and user present, pauses playback; nothing here
        // resumes it automatically.
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                videoView.pause();
            }

            @Override
            public void onScreenOff() {
                videoView.pause();
            }

            @Override
            public void onUserPresent() {
               videoView.pause();
            }
        });
        }

    /**
     * 获取视频信息
     */
    private void initDate(String lessonid) {
        // When the IM login status equals 3, the IM credentials are requested in parallel with the
        // lesson config.
        if (V2TIMManager.getInstance().getLoginStatus()==3) {
            getImLoginfo();
        }
        // The loading indicator is dismissed in both onResponse and onFailure, so each request
        // shows it exactly once.
        activity.showLoading();
        Retrofit retrofit = Retrofithttp.getRetrofit(this);
        ResponseService service = retrofit.create(ResponseService.class);
        Call<JsonObject> call = service.getLiveConfig("live", "liveConfig", lessonid);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                activity.dismissLoading();
                if (response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().toString())) {
                        // The body's string form is parsed into MyHttpInfo. A false status, an
                        // empty body or a null body all go to onFailure with a null throwable,
                        // which that method never reads.
                        MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (myHttpInfo.getStatus()) {
                            // data is a JSON object carrying the "Video" bean and an "Im" string;
                            // an empty "Im" means there is no interaction page.
                            JSONObject jsonObject=JSON.parseObject(myHttpInfo.getData());
                            video = JSON.parseObject(jsonObject.getString("Video"), LiveBean.VideoBean.class);
                            String im = jsonObject.getString("Im");
                            // Kept so a type 1 system message can restart the stream later; get(0)
                            // requires the media_url list to have at least one entry.
                            videoUrl=video.getMedia_url().get(0).getUrl();
                            isLive = "0".equals(video.getChannel_type());
                            // initView must run before setDate below, because it installs the
                            // controller and the prepared, error and completion listeners that
                            // playback relies on.
                            initView();
                            // Without "Im" there is a single course page and the tab strip is
                            // hidden; with it there are course and interaction pages, and
                            // imFragment is kept so activity results can be forwarded to it.
                            if (TextUtils.isEmpty(im)) {
                                if (titles.size() < 1 && fragments.size() < 1) {
                                    tlTab.setVisibility(View.GONE);
                                    titles.add("课程");
                                    fragments.add(LessonFragment.newInstance(video,new LiveBean.AudioBean(),false));
                                }
                            } else {
                                if (titles.size() < 2 && fragments.size() < 2) {
                                    tlTab.setVisibility(View.VISIBLE);
                                    titles.add("课程");
                                    titles.add("互动");
                                    fragments.add(LessonFragment.newInstance(video,new LiveBean.AudioBean(),false));
                                    imFragment = ImNewFragment.newInstance(im);
                                    fragments.add(imFragment);

                                }
                            }
                            // Any overlay from an earlier attempt is removed before the new state
                            // decides whether to show one.
                            if (popError != null) {
                                popError.dismiss();
                                popError = null;
                            }
                            stat = video.getChannel_status().getStatus();
                            isNet = false;
                            bg_url = video.getBackground_url();
                            desc = video.getChannel_status().getStatus_desc();
                            // Platform type "5" uses the Baijiayun SDK instead of the NE player:
                            // the panel shows the Baijiayun background, the SDK's environment
                            // prefix is set to the private domain, and the room is entered later
                            // from the gotoclass button.
                            if ("5".equals(video.getPlatform_type())) {
                                flBaijiayun.setVisibility(View.VISIBLE);
                                //直播平台是百家云
                                Glide.with(activity).load(video.getBaijiayun().getBackground_url()).into(ivBg);
                                //连接百家云服务器
                                LiveSDK.customEnvironmentPrefix = video.getBaijiayun().getPrivate_domain();
                            } else {
                                // Statuses 1, 3 and 4 show the overlay instead of playing;
                                // initErrorPop shows the not-started icon for 1, the end text for
                                // 3, and the error icon for anything else.
                                if (1 == video.getChannel_status().getStatus() || 4 == video.getChannel_status().getStatus() || 3 == video.getChannel_status().getStatus()) {
                                    bufferingPrompt.setVisibility(View.GONE);
                                    initErrorPop(stat, isNet, bg_url, desc);

                                } else {
                                    //接下来判断直播推流
                                        if (!TextUtils.isEmpty(video.getMedia_url().get(0).getUrl())) {
                                            if (!"5".equals(video.getPlatform_type())) {
                                                setDate();
                                                bufferingPrompt.setVisibility(View.VISIBLE);
                                            }else {
                                                bufferingPrompt.setVisibility(View.GONE);
                                            }

                                        }



                                }
                                flBaijiayun.setVisibility(View.GONE);
                            }

                            // The pager adapter is rebuilt on every successful response, reading
                            // the current titles and fragments lists.
                            initViewPager();
                            initTabLayout();


                        } else {
                            onFailure(call, null);
                        }

                    } else {
                        onFailure(call, null);
                    }
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // A network failure shows the error-style overlay with status 4 and no background
                // URL, so only the Glide placeholder drawable appears; any exception raised while
                // building or showing it is swallowed.
                activity.dismissLoading();
                if (popError != null) {
                    popError.dismiss();
                    popError = null;
                }
                stat = 4;
                isNet = true;
                bg_url = "";
                desc = "网络异常";
                bufferingPrompt.setVisibility(View.GONE);
                try {
                    initErrorPop(stat, isNet, bg_url, desc);
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Holds at most one overlay; every caller dismisses and nulls the old one before calling
     * initErrorPop, so a second overlay is never stacked on it.
     */
    private PopupWindow popError;
    /**
     * Inflates a fresh overlay each call, sizes it for the current screen mode, loads the
     * background image, chooses the icon and text by status, and anchors it to the player.
     */
    private void initErrorPop(int status, boolean isNet, String url, String desc) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_error_live, null);
        ImageView nostartImage = (ImageView) view.findViewById(R.id.nostart);
        ImageView errorImage = (ImageView) view.findViewById(R.id.iv_error);
        ImageView backView = (ImageView) view.findViewById(R.id.back);
        RelativeLayout ll_bg = view.findViewById(R.id.ll_bg);
        RelativeLayout rl_title = view.findViewById(R.id.rl_title);
        RelativeLayout ll_icon = view.findViewById(R.id.ll_icon);
        TextView tvError = view.findViewById(R.id.tv_error);
        TextView tvOver = view.findViewById(R.id.tv_over);
        TextView shareView = view.findViewById(R.id.share);
        TextView finshView = view.findViewById(R.id.finsh);

        // The overlay's back arrow leaves full screen if the controller is in it; otherwise it
        // finishes the activity.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mMediaController != null && mMediaController.mIsFullScreen) {
                        mMediaController.toggleScreen();
                    } else {
                        isNoFin = false;
                        finish();
                    }
                } catch (Exception e) {

                }

            }
        });
        // Retry button: dismisses and clears the overlay, then reloads the whole config through
        // initDate.
        finshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popError.dismiss();
                popError = null;
                initDate(lessonid);
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a loaded video, so it does nothing when the config never arrived.
                if (VideoActivity.this.video != null)
                    share(VideoActivity.this.video.getChannel_id() + "", "4");
            }
        });

        // In full screen the overlay covers the whole window; otherwise it matches the parent's
        // width but only the 16:9 height, so the pages below stay visible.
        if (isFullScreen) {
            popError = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        } else {
            popError = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, height);
        }
        // The background is applied through a SimpleTarget onto ll_bg; andm_moren is shown while
        // loading and if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.andm_moren).error(R.drawable.andm_moren);
        Glide.with(activity).load(url).apply(options).into(
            new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    ll_bg.setBackground(drawable);
                }
            }
        );

        // Status 1 shows the not-started image and desc, 3 shows only the end text, and every
        // other value shows the error image, which also works as a retry button.
        if (1 == status) {
            ll_icon.setVisibility(View.VISIBLE);
            nostartImage.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
            tvOver.setVisibility(View.GONE);
        } else if (3 == status) {
            ll_icon.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvOver.setVisibility(View.VISIBLE);
            tvOver.setText(desc);
        } else {
            ll_icon.setVisibility(View.VISIBLE);
            nostartImage.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
            tvOver.setVisibility(View.GONE);
        }


        // Not focusable and not closed by outside touches, so it stays until code dismisses it and
        // key events still reach the activity.
        popError.setFocusable(false);
        popError.setOutsideTouchable(false);


        errorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without nulling popError; the next initDate callback dismisses it
                // again and then clears it.
                popError.dismiss();
                initDate(lessonid);
            }
        });

        if (isFullScreen) {
            popError.showAtLocation(videoView, Gravity.CENTER, 0, 0);
        } else {
            // Above API 22 the overlay is pinned to the top of the window; on older versions it is
            // moved down by the status bar height, read from the system "status_bar_height"
            // dimension, or 0 if that resource is missing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                popError.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else { // 低版本手动测量出状态栏的高度作为偏移
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = 0;
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                popError.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, statusBarHeight);
            }
        }

    }

    /**
     * Any player error replaces the overlay with the status 4 network message over the lesson
     * background and returns true.
     */
    private NELivePlayer.OnErrorListener mErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer mp, int what, int extra) {
            if (popError != null) {
                popError.dismiss();
                popError = null;
            }
            stat = 4;
            isNet = true;
            bg_url = video.getBackground_url();
            desc = "网络异常";
            bufferingPrompt.setVisibility(View.GONE);
            initErrorPop(stat, isNet, bg_url, desc);
            return true;
        }
    };
    private NELivePlayer.OnCompletionListener mCompletionListener=new NELivePlayer.OnCompletionListener(){

        @Override
        public void onCompletion(NELivePlayer neLivePlayer) {
            // Completion only shows an overlay when NetUtils reports no connection; a normal end
            // of playback leaves the screen as it is.
            if (!NetUtils.isConnected(activity)){
                if (popError != null) {
                    popError.dismiss();
                    popError = null;
                }
                stat = 4;
                isNet = true;
                bg_url = video.getBackground_url();
                desc = "网络异常";
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat, isNet, bg_url, desc);
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    /**
     * Always plays the first media URL, the same value cached in videoUrl.
     */
    private void setDate() {
        videoView.setVideoPath(video.getMedia_url().get(0).getUrl());
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // A new controller is created on every successful response, so a retry replaces the
        // previous one and re-attaches all listeners.
        mMediaController = new NEMediaController(this);
        videoView.setMediaController(mMediaController);
        // Hardware decoding is on and background play is off.
        videoView.setHardwareDecoder(true);
        videoView.setEnableBackgroundPlay(false);
        if (isLive) {
            videoView.setMediaType("livestream");
        } else {
            videoView.setMediaType("videoondemand");
        }
        videoView.setOnFullScreenListener(onFullScreenListener);
        videoView.setOnDefaultScreenListener(onDefaultScreenListener);
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
        videoView.setOnCompletionListener(mCompletionListener);
        videoView.setOnPreparedListener(mPreparedListener);
        // The player itself shows and hides bufferingPrompt while buffering; the code around it
        // only forces it to GONE when an overlay appears.
        videoView.setBufferingIndicator(bufferingPrompt);
        videoView.setOnErrorListener(mErrorListener);
    }

    private PopupWindow popupWindow;
    /**
     * When the controller shows, the top buttons appear. In full screen the lock icon appears and,
     * for video on demand, the centred play/pause popup; the back arrow shows only when unlocked.
     * In portrait only the play/pause popup 100 dp below the top appears, again for video on
     * demand only.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {

        @Override
        public void onShown() {
            share.setVisibility(View.VISIBLE);
            finsh.setVisibility(View.VISIBLE);
            dlna.setVisibility(View.VISIBLE);
            topZhe.setVisibility(View.VISIBLE);
            if (isFullScreen) {
                lock.setVisibility(View.VISIBLE);
                if (!isLive) {
                    initPop(videoView, videoView.isPlaying());
                }
                if (isLock) {
                    lock.setImageResource(R.drawable.icon_lock);
                } else {
                    back.setVisibility(View.VISIBLE);
                    lock.setImageResource(R.drawable.icon_unlock);
                }
            } else {
                if (!isLive) {
                    initPop2(videoView, videoView.isPlaying());
                }
            }
        }
    };
    private PopupWindow popupWindow2;
    /**
     * popupWindow2 is created only when null; onHidden dismisses it and sets it to null, so the
     * next show builds a new one. Its icon starts from the playing state passed in.
     */
    private void initPop2(final NEVideoView videoView, final boolean isPlying) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_play, null);
        final ImageView imageView = view.findViewById(R.id.video_start);
        if (popupWindow2 == null) {
            popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isPlying) {
            imageView.setImageResource(R.drawable.video_stop);
        } else {
            imageView.setImageResource(R.drawable.video_play);
        }
        popupWindow2.setFocusable(false);
        popupWindow2.setOutsideTouchable(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 开始播放器
                if (!videoView.isPlaying()) {
                    videoView.start();
                    imageView.setImageResource(R.drawable.video_stop);
                } else {
                    videoView.pause();
                    imageView.setImageResource(R.drawable.video_play);
                }
            }
        });
        // Offset 100 dp from the top, converted to pixels by DensityUtil.
        popupWindow2.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dip2px(activity,100));
    }

    /**
     * When the controller hides, the top buttons go away. The lock icon hides and the back arrow
     * returns only when unlocked, and both play/pause popups are dismissed and cleared; an
     * IllegalArgumentException from dismissing popupWindow2 is ignored.
     */
    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {

        @Override
        public void onHidden() {
            share.setVisibility(View.GONE);
            finsh.setVisibility(View.GONE);
            topZhe.setVisibility(View.GONE);
            dlna.setVisibility(View.GONE);
            if (!isLock) {
                lock.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            if (popupWindow2 != null) {
                try {
                    popupWindow2.dismiss();
                } catch (IllegalArgumentException e) {

                }

                popupWindow2 = null;
            }
        }
    };
    /**
     * Starts true so the first lock event queues a hide; onLock sets it false and handler2 sets it
     * back to true.
     */
    private boolean isOnly = true;

    /**
     * Works like initPop2 but for full screen: the popup is centred on the player and reused while
     * popupWindow is non-null.
     */
    private void initPop(final NEVideoView videoView, final boolean isPlying) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_play, null);
        final ImageView imageView = view.findViewById(R.id.video_start);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isPlying) {
            imageView.setImageResource(R.drawable.video_stop);
        } else {
            imageView.setImageResource(R.drawable.video_play);
        }
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                    imageView.setImageResource(R.drawable.video_stop);
                } else {
                    videoView.pause();
                    imageView.setImageResource(R.drawable.video_play);
                }
            }
        });
        popupWindow.showAtLocation(videoView, Gravity.CENTER, 0, 0);
    }

    //退出全屏
    NEVideoView.OnDefaultScreenListener onDefaultScreenListener = new  NEVideoView.OnDefaultScreenListener() {
        @Override
        public void onDefault() {
            // Reverses onFull: the tint comes back, the FULLSCREEN bit is masked out of the window
            // attributes, the no-limits layout flag is cleared, and the orientation returns to
            // portrait.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(true);
            }
            back.setVisibility(View.VISIBLE);
            //恢复
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isFullScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // isFullScreen is cleared first, so a rebuilt overlay takes the portrait size and top
            // anchor. It is rebuilt only when playback is stopped and an overlay exists, using the
            // stored stat, isNet, bg_url and desc.
            if (!videoView.isPlaying()) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    if (popError != null) {
                        popError.dismiss();
                        popError = null;
                        bufferingPrompt.setVisibility(View.GONE);
                        initErrorPop(stat, isNet, bg_url, desc);
                    }
                } else if (popError != null) {
                    popError.dismiss();
                    popError = null;
                    bufferingPrompt.setVisibility(View.GONE);
                    initErrorPop(stat, isNet, bg_url, desc);
                }
            }
            // Leaving full screen always releases the lock.
            isLock = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen leaves full screen unless locked; while locked it is consumed and
        // does nothing. Outside full screen, code 20300 finishes and opens the main activity,
        // otherwise the player is destroyed and the activity finishes. Every back press returns
        // true, so the default handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMediaController != null && mMediaController.mIsFullScreen) {
                if (!isLock) {
                    mMediaController.toggleScreen();
                }
            } else {
                if (code == 20300) {
                    finish();
                    GoUtils.GoMainActivity(activity,0);
                } else {
                    videoView.destroy();
                    isNoFin = false;
                    finish();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTabLayout() {
        // Selects the first page.
        myvp.setCurrentItem(0);
    }

    private void initViewPager() {

        // getCount comes from titles, so titles and fragments must stay the same length or getItem
        // may index past fragments.
        myvp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return titles.size();
            }
        });
        // setupWithViewPager links tabs and pages; the extra listener also moves the pager on tab
        // selection.
        tlTab.setupWithViewPager(myvp);
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myvp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private boolean isLock = false;

    /**
     * One handler for the top buttons: back mirrors the back key without destroying the player,
     * dlna opens the device list, finsh reloads the config, gotoclass enters the Baijiayun room,
     * and share shares the channel.
     */
    @OnClick({R.id.back, R.id.dlna, R.id.finsh, R.id.gotoclass, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (mMediaController != null && mMediaController.mIsFullScreen) {
                    mMediaController.toggleScreen();
                } else {
                    if (code == 20300) {
                        finish();
                        GoUtils.GoMainActivity(activity,0);
                    } else {
                        finish();
                    }
                }

                break;
            case R.id.dlna:
                GoUtils.GoDlnaDeviceListActivity(activity);
                break;
            case R.id.finsh:
                initDate(lessonid);
                break;
            case R.id.gotoclass:
                // Joins with the student code and name from the config and the avatar URL stored
                // as "headimgurl" in the "user" preferences; it needs video to be loaded.
                LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(video.getBaijiayun().getStudent_code(), video.getBaijiayun().getStudent_name(), (String) SpUtils.get(activity,"headimgurl","","user"), null);
                LiveSDKWithUI.enterRoom(activity, model);
                break;
            case R.id.share:
                if (video != null) {
                    share(video.getChannel_id() + "", "4");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Resuming pauses instead of playing, so the user restarts playback from the
            // controller or the play popup.
            if (videoView.canPause()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // screenListener is created in onCreate, so unregistering it here pairs with that
        // registration.
        videoView.destroy();
        screenListener.unregisterListener();
    }

    /**
     * Set only when the config has an "Im" value; otherwise it stays null and results are not
     * forwarded.
     */
    private ImNewFragment imFragment;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request code 10086 finishes the activity; every result is still
        // forwarded to the interaction fragment before the base class handles it.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            activity.finish();
        }
        if (imFragment!= null)
            imFragment.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishShare() {

    }

    /**
     * Created without a looper, so it uses the looper of the thread that builds the activity. A
     * hide message resets isOnly and hides the top buttons and the lock icon.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_MEDIACONTROL) {
                isOnly = true;
                share.setVisibility(View.GONE);
                finsh.setVisibility(View.GONE);
                dlna.setVisibility(View.GONE);
                topZhe.setVisibility(View.GONE);
                lock.setVisibility(View.GONE);

            }
        }
    };
    /**
     * Cleared right before finishing from the overlay's back arrow and from the back key.
     */
    private boolean isNoFin = true;
    private ScreenListener screenListener;
    /**
     * 直播状态发生改变
     */
    @Subscriber(tag = "systemMessage")
    public void systemMessage(SystemMessage systemMessage) {
        int type = systemMessage.getType();
        switch (type) {
            case 1:
              videoView.setVideoPath(videoUrl);
                videoView.start();
                break;
            case 2:
                if (popError != null) {
                    popError.dismiss();
                    popError = null;
                }
                videoView.pause();
                stat = 3;
                isNet = false;
                bg_url = video != null ? video.getBackground_url() : "";
                desc = "已结束";
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat, isNet, bg_url, desc);
                break;
            case 3:
                if (popError != null) {
                    popError.dismiss();
                    popError = null;
                }
                int indexOf = systemMessage.getDesc().indexOf(":");
                Log.e("living_command",""+systemMessage.getDesc());
                String message = systemMessage.getDesc().substring(indexOf + 1);
                Log.e("living_command",""+message);
                stat = 4;
                isNet = true;
                videoView.pause();
                bg_url = video != null ? video.getBackground_url() : "";
                desc = message;
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat, isNet, bg_url, desc);
                break;

        }

    }

    /**
     * Posts _c=user and _a=getLoginNameOfIM. On a true status it stores the returned account and
     * signature in preferences and logs in through InitSdkUtils; failures are ignored.
     */
    public void getImLoginfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "getLoginNameOfIM");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    String account = jsonObject.getString("account");
                    String sig = jsonObject.getString("sig");
                    SpUtils.put(activity,"account",account);
                    SpUtils.put(activity,"account_sig",sig);
                    InitSdkUtils.setImLogin(account,sig);
                }
            }
            @Override
            public void onFailure(Exception error, String msg) {
            }
        });

    }




}
