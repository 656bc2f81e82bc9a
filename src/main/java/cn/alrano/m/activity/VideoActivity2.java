/*
 * Plays one lesson's video, whose details come from a liveConfig request keyed by the "lessonid"
 * intent extra, and can cast that video to a DLNA renderer. onCreate sizes the player to a 16:9
 * box, starts the request, wires the overlay views and binds the UPnP service. The response, after
 * optional question data from VideoCheckControl, flows into didFinishFetchData, which builds the
 * player and the tabs and then either starts playback or shows an error popup. Overlay visibility
 * is state shared by the media-controller listeners, the lock button and handler2. Casting state
 * arrives as broadcasts that InnerHandler turns into mClingPlayControl states, and a runnable
 * refreshes the cast panel every second.
 */
package cn.alrano.m.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.viewutil.DisplayUtil;
import cn.alrano.m.dlna.control.ClingPlayControl;
import cn.alrano.m.dlna.control.callback.ControlCallback;
import cn.alrano.m.dlna.control.callback.ControlReceiveCallback;
import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.entity.ClingDeviceList;
import cn.alrano.m.dlna.entity.ClingPositionResponse;
import cn.alrano.m.dlna.entity.IDevice;
import cn.alrano.m.dlna.entity.IResponse;
import cn.alrano.m.dlna.listener.BrowseRegistryListener;
import cn.alrano.m.dlna.listener.DeviceListChangedListener;
import cn.alrano.m.dlna.service.ClingUpnpService;
import cn.alrano.m.dlna.service.manager.ClingManager;
import cn.alrano.m.dlna.service.manager.DeviceManager;
import cn.alrano.m.dlna.util.DlnaConfig;
import cn.alrano.m.dlna.util.Utils;
import cn.alrano.m.fragment.ImNewFragment;
import cn.alrano.m.fragment.LessonFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SystemMessage;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ScreenListener;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v43.VideoHistoryManager;
import cn.alrano.m.v50.VideoCheckControl;
import cn.alrano.m.v50.VideoCheckGuideFullScreenActivity;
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
import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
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

public class VideoActivity2 extends BaseShareActivity implements DlnaConfig {
    /**
     * Request code for the full-screen guide screen. onActivityResult acts on it only together
     * with RESULT_OK.
     */
    private static final int requestCodeForGuideFullScreen = 88;

    String deviceid=Constants.DEVICEID;
    String token=Constants.TOKEN;
    String connecting= "&deviceid="+ deviceid +"&token=" + token;
    String url="";
    /**
     * Set when casting starts in onActivityResult. The first PLAYING_ACTION after that consumes it
     * and moves the renderer to the local playback position once.
     */
    boolean needSeek=false;
    /**
     * Screen width in pixels, read in onCreate.
     */
    private int width;
    /**
     * 16:9 height derived from width. It sizes the video view and the error popup when not in full
     * screen.
     */
    private int height;
    /**
     * Main-thread handler; getCurPosition posts the cast-panel runnable on it. dlnaSeekTo and
     * closeDlna clear the runnable from both this handler and mHandler, because the runnable
     * re-posts itself on mHandler.
     */
    Handler handler=new Handler();

    private String lessonid;
    private LiveBean.VideoBean video;
    /**
     * Cast position and track length are in seconds as reported by the renderer. timeMilis is the
     * wall-clock time in ms at which they were read, so the runnable can add the time elapsed
     * since then.
     */
    long totalLength=0,curLength=0,timeMilis=0;

    private ViewGroup.LayoutParams layoutParams;

    /**
     * Parallel to fragments. The pager adapter takes its page count from titles.size() and its
     * pages from fragments, so both lists must keep the same length.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that onActivityResult can forward results it does not handle itself to the
     * interaction fragment.
     */
    private ImNewFragment imFragment;
    /**
     * Centered play/pause popup used in full screen. It is nulled after every dismiss, so non-null
     * means a window was built and not yet torn down.
     */
    private PopupWindow popupWindow;
    /**
     * Play/pause popup used in portrait, near the vertical middle of the video view. It follows
     * the same null-after-dismiss rule as popupWindow.
     */
    private PopupWindow popupWindow2;
    /**
     * Error panel built by initErrorPop. Each caller dismisses and nulls the old one before
     * building a new one, because initErrorPop overwrites the field.
     */
    private PopupWindow popError;
    /**
     * Starts from the "isLive" extra, but didFinishFetchData overwrites it from the channel type
     * before initView reads it.
     */
    private boolean isLive;
    /**
     * Stays 0 unless the intent carries "code". The value 20300 makes leaving the screen also open
     * the main activity.
     */
    private int code;

    /**
     * Labels of the speed list, top to bottom. Tapping a row strips the "x" and parses the rest as
     * the new rate.
     */
    String[] speedStr=new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.75x"};
    /**
     * Current playback rate. The speed list highlights the label that contains this float's string
     * form.
     */
    float speed=1.0f;
    /**
     * Once a source is prepared, every popup still on screen and the buffering prompt are removed,
     * so an error or play button from an earlier state does not cover the playing video.
     */
    NELivePlayer.OnPreparedListener mPreparedListener = new NELivePlayer.OnPreparedListener() {
        @Override
        public void onPrepared(NELivePlayer mp) {
            if (popupWindow!=null){
                popupWindow.dismiss();
            }
            if (popupWindow2!=null){
                popupWindow2.dismiss();
            }
            if (popError!=null){
                popError.dismiss();
            }
            bufferingPrompt.setVisibility(View.GONE);
        }
    };


    /**
     * stat, isNet, bg_url and desc hold the last error state shown. onDefault rebuilds the error
     * popup from them after a rotation, so the rebuilt panel keeps the same status, background and
     * text.
     */
    private int stat;
    private boolean isNet;
    private String bg_url;
    private String desc;

    /**
     * Set by onFull and cleared by onDefault. It picks the popup sizes and positions and whether
     * the lock button appears.
     */
    private boolean isFullScreen = false;
    /**
     * Called when the player switches to full screen. It drops the status-bar tint, hides the
     * system bar and forces landscape.
     */
    NEVideoView.OnFullScreenListener onFullScreenListener = new NEVideoView.OnFullScreenListener() {
        @Override
        public void onFull() {
            LogUtils.e("neWeb  full");
            // 横屏的监听
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(false);
            }
            isFullScreen = true;
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 强制为横屏

        }
    };
    /**
     * First media URL of the fetched video. DLNA casting sends it to the renderer, and a
     * "continue" push message reloads the player from it.
     */
    private String videoUrl="";
    /**
     * Gate for onLock: only one delayed hide message is queued while locked. handler2 sets it back
     * to true when that message runs.
     */
    private boolean isOnly=true;
    /**
     * While true, the overlay and the back button stay hidden and the back key does not leave full
     * screen.
     */
    private boolean isLock=false;
    /**
     * When the controller shows, the top overlay appears. In full screen the lock button appears,
     * and back appears only while unlocked. Live streams get no play/pause popup.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            share.setVisibility(View.VISIBLE);
            finsh.setVisibility(View.VISIBLE);
            dlna.setVisibility(View.VISIBLE);
            topZhe.setVisibility(View.VISIBLE);
            if(isFullScreen){
                lock.setVisibility(View.VISIBLE);
                if (!isLive){
                    initPop(videoView,videoView.isPlaying());
                }
                if (isLock){
                    lock.setImageResource(R.drawable.icon_lock);
                }else {
                    back.setVisibility(View.VISIBLE);
                    lock.setImageResource(R.drawable.icon_unlock);
                }
            }else {
                if (!isLive){
                    initPop2(videoView,videoView.isPlaying());
                }
            }
        }
    };

    /**
     * Hiding the controller hides the overlay through needCoverHide.
     */
    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            needCoverHide();
        }
    };

    /**
     * Hides the top overlay and tears down both play/pause popups, nulling them so the next show
     * builds fresh windows. The lock button stays visible while locked so the user can still
     * unlock, and back is restored only when unlocked.
     */
    private void needCoverHide() {
        share.setVisibility(View.GONE);
        finsh.setVisibility(View.GONE);
        topZhe.setVisibility(View.GONE);
        dlna.setVisibility(View.GONE);
        if (!isLock){
            lock.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow=null;
        }
        if (popupWindow2 != null) {
            // A dismiss that throws IllegalArgumentException is shown as a toast instead of ending
            // the activity. The field is nulled either way.
            try {
                popupWindow2.dismiss();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
                String localizedMessage = e.getLocalizedMessage();
                ToastUtils.show(activity, localizedMessage);
            }
            popupWindow2=null;
        }


    }

    /**
     * The only message code handler2 handles.
     */
    private static final int HIDE_MEDIACONTROL = 1;

    /**
     * Runs on the thread that creates the activity. A HIDE_MEDIACONTROL message hides the top
     * overlay and the lock button but not back, and reopens the isOnly gate for onLock.
     */
    private Handler handler2 =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what== HIDE_MEDIACONTROL){
                isOnly=true;
                share.setVisibility(View.GONE);
                finsh.setVisibility(View.GONE);
                dlna.setVisibility(View.GONE);
                topZhe.setVisibility(View.GONE);
                lock.setVisibility(View.GONE);
            }
        }
    };

    private boolean isNoFin=true;

    /**
     * Order matters here. The screen-on flag and the 16:9 size come first, then the layout and
     * ButterKnife binding, then EventBus registration so systemMessage receives tagged events,
     * then the extras, the asynchronous fetch, the view wiring and DLNA setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        /**  屏幕常亮  **/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /**  获取屏幕分辨率  **/
        DisplayMetrics dm = new DisplayMetrics();
        //获取窗口对象
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 以要设置的 视频大小(分辨率) 宽，高进行初始化
        // 这里的宽可用于指定 手机屏幕的宽
        width= dm.widthPixels;
        // Integer math, for example a width of 1080 gives 1080 * 9 / 16 = 607 after the fraction
        // is dropped.
        height = width * 9/16;

        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        lessonid=getIntent().getStringExtra("lessonid");
        isLive =getIntent().getBooleanExtra("isLive", false);

        // Only read when present, so an absent extra leaves code at 0 rather than at a default
        // from getIntExtra.
        if (getIntent().hasExtra("code")){
            code = getIntent().getIntExtra("code",0);
        }

        // Returns at once; the player and the tabs are built later in the network callback.
        initDate(lessonid);

        initViews();
        initDlna();

    }

    /**
     * Binding the service leads to onServiceConnected, which attaches mBrowseRegistryListener to
     * the registry and starts a search. The receiver turns renderer state broadcasts into handler
     * messages, and searchDevice gives the registry listener its device callback.
     */
    private void initDlna() {
        // 绑定服务
        bindServices();
        // 注册广播
        registerReceivers();
        // 搜索设备
        searchDevice();
    }

    /**
     * 绑定服务
     */
    private void bindServices() {
        // BIND_AUTO_CREATE creates the service if needed. onDestroy unbinds it with the same
        // connection object.
        Intent upnpServiceIntent = new Intent(activity, ClingUpnpService.class);
        bindService(upnpServiceIntent, mUpnpServiceConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * 注册广播(播放状态的广播接收者)
     */
    private void registerReceivers() {
        // The four actions match the strings TransportStateBroadcastReceiver compares against. An
        // action added here must also be added there to have any effect.
        mTransportStateBroadcastReceiver = new TransportStateBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.alrano.m.action.playing");
        intentFilter.addAction("cn.alrano.m.action.paused_playback");
        intentFilter.addAction("cn.alrano.m.action.stopped");
        intentFilter.addAction("cn.alrano.m.action.transitioning");

        registerReceiver(mTransportStateBroadcastReceiver, intentFilter);
    }
    /***
     * 搜索设备
     */
    private void searchDevice() {
        // Device events are moved to the UI thread before touching the view. The first device
        // found reveals the cast button. Removal does nothing, so the button stays visible once
        // shown.
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {

            @Override
            public void onDeviceAdded(final IDevice device) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlna.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onDeviceRemoved(final IDevice device) {
             }
        });
    }

    /**
     * 选择device后，播放对应的视频
     */
    private void startDlnaPlay() {
        /* 获得CurrentState */
        String mCurrentUri = videoUrl;
        // 3 is the state InnerHandler stores on a stopped broadcast. A stopped renderer needs the
        // URL sent again with playNew; any other state just resumes with play.
        int currentState = mClingPlayControl.getCurrentState();

        if (currentState == 3) {
            // STOPPED时指定播放路径
            mClingPlayControl.playNew(mCurrentUri, new ControlCallback() {
                @Override
                public void success(IResponse response) {
                    // After a successful playNew, the selected device is read from ClingManager
                    // and cast to ClingDevice so its friendly name can be shown. The seek bar is
                    // wired only at this point.
                    final ClingDevice iDevice = (ClingDevice) ClingManager.getInstance().getSelectedDevice();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            dlnaVDeviceNameTv.setText(iDevice
                                    .getDevice().getDetails().getFriendlyName());
                            setSeekBar();
                        }
                    });

                    Log.e(TAG, "play success");
                    // Subscribes to the renderer's transport and rendering events only after
                    // playback has started, which is what produces the state broadcasts handled by
                    // the receiver.
                    ClingManager.getInstance().registerAVTransport(activity);
                    ClingManager.getInstance().registerRenderingControl(activity);

                }

                @Override
                public void fail(IResponse response) {
                    Log.e(TAG, "play fail");
                    // Failures go through mHandler so the error text and toast are shown on the
                    // main thread.
                    mHandler.sendEmptyMessage(TRANSPORTSTATE_ERROR_ACTION);
                }
            });
        } else {
            mClingPlayControl.play(new ControlCallback() {

                @Override
                public void success(IResponse response) {
                    Log.e(TAG, "play success");
                }

                @Override
                public void fail(IResponse response) {
                    Log.e(TAG, "play fail");
                    mHandler.sendEmptyMessage(TRANSPORTSTATE_ERROR_ACTION);
                }
            });
        }
    }

    /**
     * Only releasing the thumb acts. The bar's 0–100 percentage is turned into a position using
     * the local player's duration, for example progress 25 on a 600000 ms video gives 150000.
     */
    private void setSeekBar() {
        dlnaVSeekbarTsb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e("onStopTrackingTouch:  seekBar.getProgress "+seekBar.getProgress() );
                int dur = (int) (videoView.getDuration() * seekBar.getProgress() / 100f);
                LogUtils.e("onStopTrackingTouch:   dur"+ dur);
                dlnaSeekTo(dur);
            }
        });
    }

    /**
     * Asks the renderer for its position. On the UI thread the panel texts and bar are filled, the
     * seconds and read time are stored for the runnable, and the runnable is scheduled one second
     * later. The success and fail callbacks are left empty.
     */
    private void getCurPosition() {
        mClingPlayControl.getPositionInfo(new ControlReceiveCallback() {
            @Override
            public void receive(IResponse res) {
                final ClingPositionResponse response = (ClingPositionResponse) res;
                LogUtils.e("receive  getRelTime(): "+response.getResponse().getRelTime());
                LogUtils.e("receive  getTrackDuration(): "+response.getResponse().getTrackDuration());
                LogUtils.e("receive  getElapsedPercent(): "+response.getResponse().getElapsedPercent());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        dlnaVTimeCurrentTv.setText(response.getResponse().getRelTime());
                        dlnaVTimeTotalTv.setText(response.getResponse().getTrackDuration());
                        dlnaVSeekbarTsb.setProgress(response.getResponse().getElapsedPercent());
                        curLength = response.getResponse().getTrackElapsedSeconds();
                        totalLength = response.getResponse().getTrackDurationSeconds();
                        timeMilis=System.currentTimeMillis();
                        handler.postDelayed(runnable, 1000);
                    }
                });
            }

            @Override
            public void success(IResponse response) {

            }

            @Override
            public void fail(IResponse response) {

            }
        });
    }

    /**
     * Fits the video view to the 16:9 height computed in onCreate.
     */
    private void initViews() {
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = height;
        videoView.setLayoutParams(layoutParams);
        // The overlay buttons hide 3 s after start.
        handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL,1000*3);
        // Unlocking shows the controller again. Locking hides back and the controller. Both paths
        // queue a hide message three seconds later.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLock){
                    isLock=false;
                    lock.setImageResource(R.drawable.icon_unlock);
                    mMediaController.show();
                }else {
                    back.setVisibility(View.GONE);
                    lock.setImageResource(R.drawable.icon_lock);
                    isLock=true;
                    mMediaController.hide();
                }
                handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL,1000*3);
            }
        });
        // Only acts in full screen while locked. Each call re-hides back and the controller, and
        // isOnly keeps repeated calls from queuing more than one pending hide message.
        videoView.setOnLocklis(new NEVideoView.OnLockLinstener() {
            @Override
            public void onLock() {
                if (isFullScreen){
                    lock.setVisibility(View.VISIBLE);
                    if (isLock){
                        lock.setImageResource(R.drawable.icon_lock);
                        back.setVisibility(View.GONE);
                        mMediaController.hide();
                        if (isOnly){
                            isOnly=false;
                            handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL,1000*3);
                        }
                    }
                }
            }
        });
        // Tapping the panel reveals share, finsh and the cast button. No hide message is queued
        // here, so they stay until handler2 or needCoverHide hides them.
        flBaijiayun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share.setVisibility(View.VISIBLE);
                finsh.setVisibility(View.VISIBLE);
                dlna.setVisibility(View.VISIBLE);
            }
        });
        // Screen on, screen off and user-present events all pause the local player.
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() { videoView.pause();            }
            @Override
            public void onScreenOff() { videoView.pause(); }
            @Override
            public void onUserPresent() { videoView.pause(); }
        });
    }

    /**
     * 所有的数据请求成功之后执行该方法, 处理请求到的数据
     * @param result 返回的请求结果
     */
    private void didFinishFetchData(JSONObject result) {

        String im = result.getString("Im");

        videoUrl = video.getMedia_url().get(0).getUrl();
        // A channel type of "0" means a live stream and any other value means on-demand. This must
        // run before initView, which picks the player's media type from isLive.
        isLive = "0".equals(video.getChannel_type());
        // Builds a new media controller and re-registers the player listeners on each fetch.
        initView();
        if (TextUtils.isEmpty(im)){
            if (titles.size()<1&&fragments.size()<1){
                tlTab.setVisibility(View.GONE);
                titles.add("课程");
                fragments.add(LessonFragment.newInstance(video, new LiveBean.AudioBean(),false));
            }

        }else {
            if (titles.size()<2&&fragments.size()<2){
                tlTab.setVisibility(View.VISIBLE);
                titles.add("课程");
                titles.add("互动");
                fragments.add(LessonFragment.newInstance(video, new LiveBean.AudioBean(),false));
                imFragment = ImNewFragment.newInstance(im);
                fragments.add(imFragment);
            }
        }
        // A successful fetch removes any error panel left from an earlier failed or retried
        // request.
        if (popError!=null){
            popError.dismiss();
            popError=null;
        }
        // Stores the status, background and text, so initErrorPop and a later rebuild in onDefault
        // show the same panel.
        stat= video.getChannel_status().getStatus();
        isNet=false;
        bg_url= video.getBackground_url();
        desc=video.getChannel_status().getStatus_desc();

        // Platform type "5" is not played here. It shows a panel with the remote background, whose
        // class button opens a room through LiveSDKWithUI, and sets the live SDK's environment
        // prefix from the video data.
        if ("5".equals(video.getPlatform_type())){
            flBaijiayun.setVisibility(View.VISIBLE);
            Glide.with(activity).load(video.getBaijiayun().getBackground_url()).into(ivBg);
            LiveSDK.customEnvironmentPrefix = video.getBaijiayun().getPrivate_domain();
        }else {
            flBaijiayun.setVisibility(View.GONE);
            // Channel statuses 1, 4 and 3 show the error panel instead of playing. Any other
            // status starts playback, but only when the first media URL is non-empty.
            if (1== video.getChannel_status().getStatus()
                    ||4== video.getChannel_status().getStatus()
                    ||3==video.getChannel_status().getStatus()){
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat,isNet,bg_url,desc);
            }else {
                if (!TextUtils.isEmpty(video.getMedia_url().get(0).getUrl())){
                    if (!"5".equals(video.getPlatform_type())){
                        setDate();
                        bufferingPrompt.setVisibility(View.VISIBLE);
                    }else {
                        bufferingPrompt.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The pager is set up after the lists above are filled, because the adapter reads them for
        // its page count.
        initViewPager();
        initTabLayout();
    }

    /**
     * Resumes the local player; used when the question flow reports that the user finished.
     */
    private void startPlay() {
        videoView.start();
    }

    /**
     * 请求所有的数据, 以及视频答题
     */
    private void initDate(String lessonid) {
        if (V2TIMManager.getInstance().getLoginStatus() ==V2TIMManager.V2TIM_STATUS_LOGOUT) {
            getImLoginfo();
        }

//        获取直播的详细信息
        activity.showLoading();
        Call<JsonObject> liveConfig = Retrofithttp.getRetrofit(this).create(ResponseService.class).getLiveConfig(
                "live",
                "liveConfig",
                lessonid
        );

        liveConfig.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null or empty body, or a status of false, is handled exactly like a network
                // failure through onFailure with a null throwable.
                if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if (info.getStatus()) {
                        // Final so the question-data callbacks below can pass the same object to
                        // didFinishFetchData later.
                        final JSONObject jsonObject = JSON.parseObject(info.getData());
                        video = JSON.parseObject(jsonObject.getString("Video"), LiveBean.VideoBean.class);

                        // 判断该视频是否需要请求答题数据并配置相关控件
                        String lesson_id = video.getLesson_id();
                        String channel_id = video.getChannel_id();

                        Boolean needCheck = jsonObject.getBoolean("Ation");
                        String timeout = video.getTimeout();


                        // Question data is fetched only when both the application switch and the
                        // "Ation" flag are true. The delegate is set before fetchQuestionData so
                        // either outcome reaches this screen, and the video loads on success and
                        // on failure alike.
                        if (MyApplication.testVideoCheck && needCheck) {
                            // 从视频答题中获取该视频的答题数据
                            VideoCheckControl.getControl().needVideoCheck(lesson_id, channel_id, timeout);
                            VideoCheckControl.getControl().setmVideoCheckControlDelegate(
                                    new VideoCheckControl.VideoCheckControlDelegate() {
                                        @Override
                                        public void userDidFinishQuestion() {
                                            // 答题完毕后继续播放视频
                                            startPlay();
                                        }

                                        @Override
                                        public void controlDidFinishFetchQuestionData() {
                                            // 成功获取答题数据后配置用于保存进度的字段以及视频播放相关数据
                                            // 实现播放器与视频答题的数据交换
                                            videoView.setWideTimeSet(VideoCheckControl.getControl().getWideTimeSet());
                                            didFinishFetchData(jsonObject);
                                            activity.dismissLoading();
                                        }

                                        @Override
                                        public void controlDidFailFetchQuestionData() {
                                            // 答题数据获取失败也需要加载视频
                                            didFinishFetchData(jsonObject);
                                            activity.dismissLoading();
                                        }
                                    }
                            );
                            VideoCheckControl.getControl().fetchQuestionData();
                        } else {
                            // 直接请求完数据后加载视频
                            VideoCheckControl.getControl().noNeedForVideoCheck();
                            didFinishFetchData(jsonObject);
                            activity.dismissLoading();
                        }
                    } else {
                        onFailure(call, null);
                    }
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Shows the panel with status 4, the network flag set and no background. Any
                // exception from building or showing the popup becomes a toast instead of ending
                // the activity.
                activity.dismissLoading();
                if (popError!=null){
                    popError.dismiss();
                    popError=null;
                }
                stat=4;
                isNet=true;
                bg_url="";
                desc="网络异常";
                bufferingPrompt.setVisibility(View.GONE);
                try {
                    initErrorPop(stat,isNet,bg_url,desc);
                } catch (Exception e) {
                    e.printStackTrace();
                    String localizedMessage = e.getLocalizedMessage();
                    ToastUtils.show(activity, localizedMessage);
                }
            }
        });
    }

    /**
     * Inflates a new panel on every call and stores it in popError. Callers must dismiss the
     * previous one first. Status 1 shows the nostart icon with desc, status 3 shows only the over
     * text, and any other status shows the error icon with desc.
     */
    private void initErrorPop(int status,boolean isNet,String url,String desc){
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_error_live, null);
        ImageView nostart=view.findViewById(R.id.nostart);
        ImageView iv_error=view.findViewById(R.id.iv_error);
        ImageView back=view.findViewById(R.id.back);
        RelativeLayout ll_bg=view.findViewById(R.id.ll_bg);
        RelativeLayout rl_title=view.findViewById(R.id.rl_title);
        RelativeLayout ll_icon=view.findViewById(R.id.ll_icon);
        TextView tv_error=view.findViewById(R.id.tv_error);
        TextView tv_over=view.findViewById(R.id.tv_over);
        TextView shareTv=view.findViewById(R.id.share);
        // The panel's own back button leaves full screen, hiding the speed list, or else finishes
        // the activity. Errors are shown as toasts.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mMediaController.mIsFullScreen){
                        mMediaController.toggleScreen();
                        videoSpeedLl.setVisibility(View.GONE);
                    }else {
                        isNoFin=false;
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String localizedMessage = e.getLocalizedMessage();
                    ToastUtils.show(activity, localizedMessage);
                }
            }
        });
        // Retry: the panel is removed and cleared before refetching, so the next result can build
        // a new one.
        TextView finsh=view.findViewById(R.id.finsh);
        finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popError.dismiss();
                popError=null;
                initDate(lessonid);
            }
        });
        // Sharing needs the fetched video. Before the first successful fetch the tap does nothing.
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video!=null){
                    share(""+video.getChannel_id(), "4");
                }
            }
        });
        // Full screen covers the whole window. Otherwise the panel is as wide as the window and
        // exactly as tall as the 16:9 video box.
        if (isFullScreen){
            popError = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            popError = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // onResourceReady receives only a successfully loaded image, so the background changes
        // only when the URL loads. With an empty URL, as after a network failure, the layout keeps
        // its own background.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.andm_moren).error(R.drawable.andm_moren);
        Glide.with(activity).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ll_bg.setBackground(resource);
            }
        });
        if (1==status){
            ll_icon.setVisibility(View.VISIBLE);
            nostart.setVisibility(View.VISIBLE);
            iv_error.setVisibility(View.GONE);
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(desc);
            tv_over.setVisibility(View.GONE);
        }else if (3==status){
            ll_icon.setVisibility(View.GONE);
            tv_error.setVisibility(View.GONE);
            tv_over.setVisibility(View.VISIBLE);
            tv_over.setText(desc);
        }else {
            ll_icon.setVisibility(View.VISIBLE);
            nostart.setVisibility(View.GONE);
            iv_error.setVisibility(View.VISIBLE);
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(desc);
            tv_over.setVisibility(View.GONE);
        }

        // The panel neither takes focus nor closes on outside touches, so it stays until code
        // dismisses it.
        popError.setFocusable(false);
        popError.setOutsideTouchable(false);

        // Tapping the error icon retries the fetch. popError is left set here, and the next fetch
        // result dismisses and replaces it.
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popError.dismiss();
                initDate(lessonid);
            }
        });
        // In full screen the panel is centered. Otherwise it is pinned to the top. Up to API 22 it
        // is moved down by the status-bar height from the platform dimen; when that resource is
        // missing the id is 0 and the offset stays 0.
        if (isFullScreen){
            popError.showAtLocation(videoView, Gravity.CENTER, -1, -1);
        }else {
            if (Build.VERSION.SDK_INT >Build.VERSION_CODES.LOLLIPOP_MR1){
                popError.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);

            }else {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height2=0;
                if (resourceId > 0) {
                    height2 = getResources().getDimensionPixelSize(resourceId);
                }
                popError.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, height2);
            }
        }
    }

    /**
     * Leaving the foreground pauses local playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    /**
     * Starts the first media URL, then asks the player to seek to the saved position once it is
     * prepared.
     */
    private void setDate() {
        videoView.setVideoPath(video.getMedia_url().get(0).getUrl());
        videoView.requestFocus();
        videoView.start();
        seekToHistory();
    }

    /**
     * play_time is in seconds, for example 45 becomes a seek to 45000 ms. Zero or negative values
     * leave playback at the start.
     */
    private void seekToHistory() {
        int playTimeMS = video.getPlay_time() * 1000;
        if (playTimeMS == 0) {
            return;
        }
        if (playTimeMS > 0) {
            videoView.setmSeekWhenPrepared(playTimeMS);
        }
    }

    /**
     * Each call creates a new controller and attaches it. It turns on hardware decoding and turns
     * off background playback, sets the media type from isLive, and registers all player
     * listeners. The question delegate pauses playback and opens the guide with
     * requestCodeForGuideFullScreen.
     */
    private void initView() {
        mMediaController = new NEMediaController(this);
        ///设置显示media 的controller
        videoView.setMediaController(mMediaController);
        //打开硬解，默认是软解
        videoView.setHardwareDecoder(true);
        //设置不允许后台播放  如果不设置这个方法，在点击home键的时候视频将没有声音，
        // 但是画面依然在界面中
        videoView.setEnableBackgroundPlay(false);
        //设置媒体类型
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
        videoView.setOnPreparedListener(mPreparedListener);//准备好了后监听
        videoView.setBufferingIndicator(bufferingPrompt);
        videoView.setOnErrorListener(mErrorListener);
        videoView.setOnSpeedListener(onSpeedListener);

        mMediaController.setmVideoCheckDelegate(new NEMediaController.VideoCheckDelegate() {
            @Override
            public void stopPlaying() {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            @Override
            public void goToGuideFullScreen() {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                Intent intent = new Intent(activity, VideoCheckGuideFullScreenActivity.class);
                startActivityForResult(intent, requestCodeForGuideFullScreen);
                activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_in);
            }
        });
    }

    /**
     * The speed button toggles the list. Opening it rebuilds every row, so the highlight always
     * reflects the current speed.
     */
    NEVideoView.OnSpeedListener onSpeedListener =new NEVideoView.OnSpeedListener() {
        @Override
        public void onSpeedClick() {
            if (videoSpeedLl.getVisibility()==View.VISIBLE){
                videoSpeedLl.setVisibility(View.GONE);
            }else {
                videoSpeedLl.setVisibility(View.VISIBLE);
                videoSpeedLl.removeAllViews();
                for (int i = 0; i < speedStr.length; i++) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.video_speed_item_view, null);
                    textView.setText(speedStr[i]);
                    // Matching uses the float's string form: 1.0f gives "1.0", which is contained
                    // only in "1.0x", and 1.25f gives "1.25", matching "1.25x".
                    if (speedStr[i].contains(speed+"")){
                        textView.setTextColor(Color.parseColor("#4CC7B2"));
                    }else {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    textView.setWidth(DisplayUtil.dip2px(activity, 240));
                    // Rows share the screen height minus an 80 dp margin. With 1920 px of screen
                    // and 240 px for the margin, each of the 5 rows is 336 px high.
                    textView.setHeight((ScreenUtils.getScreenHeight(activity) - DisplayUtil.dip2px(activity, 80)) / ((speedStr.length)));
                    videoSpeedLl.addView(textView);
                    // The tag holds the label without the "x", for example "1.5x" becomes "1.5",
                    // which onClick parses straight into the new speed.
                    textView.setTag(speedStr[i].replace("x",""));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            speed = Float.parseFloat((String) v.getTag());
                            videoView.setSpeed(speed);
                            videoSpeedLl.setVisibility(View.GONE);

                        }
                    });
                }

            }
        }
    };

    /**
     * Portrait play/pause popup. The window is created only when none exists, and needCoverHide
     * nulls it on every hide, so a show normally builds it fresh. The button toggles playback and
     * its icon together.
     */
    private void initPop2(NEVideoView videoView, boolean isPlaying) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_play, null);
        ImageView start=view.findViewById(R.id.video_start);
        if (popupWindow2 == null) {
            popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isPlaying){
            start.setImageResource(R.drawable.video_stop);
        }else {
            start.setImageResource(R.drawable.video_play);
        }
        popupWindow2.setFocusable(false);
        popupWindow2.setOutsideTouchable(false);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()){
                    videoView.start();
                    start.setImageResource(R.drawable.video_stop);
                }else {
                    videoView.pause();
                    start.setImageResource(R.drawable.video_play);
                }
            }
        });
        // Vertical offset that centers the button on the video, for example a 607 px view and a
        // 100 px button give 303 - 50 = 253.
        int i = videoView.getHeight() / 2 - start.getHeight() / 2;
        popupWindow2.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, i);
    }

    /**
     * Full-screen play/pause popup, centered on the video view, with the same toggle as initPop2.
     */
    private void initPop(NEVideoView videoView, boolean isPlaying) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_play, null);
        ImageView start=view.findViewById(R.id.video_start);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isPlaying){
            start.setImageResource(R.drawable.video_stop);
        }else {
            start.setImageResource(R.drawable.video_play);
        }

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()){
                    videoView.start();
                    start.setImageResource(R.drawable.video_stop);
                }else {
                    videoView.pause();
                    start.setImageResource(R.drawable.video_play);
                }
            }
        });
        popupWindow.showAtLocation(videoView, Gravity.CENTER, 0, 0);
    }

    /**
     * Returning from full screen restores the tint, the back button and the window flags, forces
     * portrait and unlocks. When paused with an error panel up, the panel is rebuilt from the
     * saved state so it takes the portrait size and position.
     */
    NEVideoView.OnDefaultScreenListener onDefaultScreenListener = new NEVideoView.OnDefaultScreenListener() {
        @Override
        public void onDefault() {
            // 竖屏的监听
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(true);
            }
            back.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isFullScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
            if (!videoView.isPlaying()){
                if (popupWindow!=null){
                    popupWindow.dismiss();
                    if (popError!=null){
                        popError.dismiss();
                        popError=null;
                        bufferingPrompt.setVisibility(View.GONE);
                        initErrorPop(stat,isNet,bg_url,desc);
                    }
                }else {
                    if (popError!=null){
                        popError.dismiss();
                        popError=null;
                        bufferingPrompt.setVisibility(View.GONE);
                        initErrorPop(stat,isNet,bg_url,desc);
                    }
                }
            }
            isLock=false;

        }
    };


    /**
     * The back key is always consumed. In full screen it leaves full screen only when unlocked and
     * does nothing while locked. Otherwise it finishes, and code 20300 also opens the main
     * activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMediaController != null && mMediaController.mIsFullScreen) {
                if (!isLock){
                    mMediaController.toggleScreen();
                    videoSpeedLl.setVisibility(View.GONE);
                }
            } else {
                if (code==20300){
                    finish();
                    GoUtils.GoMainActivity(activity,0);
                }else {
                    isNoFin=false;
                    finish();
                }
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Selects the lesson page, which is first in both lists.
     */
    private void initTabLayout() {
        myvp.setCurrentItem(0);
    }

    /**
     * The adapter reads the shared lists directly, so they must be filled before this runs.
     * Selecting a tab moves the pager to the same index.
     */
    private void initViewPager() {
        myvp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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


    @Override
    public void finishShare() {

    }

    /**
     * One handler for the bound buttons. back and the cast panel's back share goBack, and both
     * cast buttons open the device list. The class button reads the room codes from the fetched
     * video together with the stored head-image URL.
     */
    @OnClick({R.id.back,R.id.gotoclass,R.id.finsh,R.id.dlna_v_exit_tv,R.id.dlna,R.id.share,R.id.dlna_v_back_iv,R.id.dlna_v_change_device_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.gotoclass:
                LPJoinCodeEnterRoomModel model =
                                new LPJoinCodeEnterRoomModel(
                                        video.getBaijiayun().getStudent_code(),
                                        video.getBaijiayun().getStudent_name(),
                                        (String) SpUtils.get(activity, "headimgurl", "", "user"), null);
                LiveSDKWithUI.enterRoom(activity, model);
                break;
            case R.id.share:
                //分享
                if (video!=null){
                    share(""+video.getChannel_id(), "4");
                }

                break;
            case R.id.finsh:
                // The overlay's finsh button refetches the lesson, like the retry in the error
                // panel.
                initDate(lessonid);
                break;
            case R.id.dlna:
                changeDevice();
                break;
            case R.id.dlna_v_exit_tv:
                closeDlna();
                break;
            case R.id.dlna_v_back_iv:
                goBack();
                break;
            case R.id.dlna_v_change_device_tv:
                changeDevice();
                break;

        }

    }

    /**
     * Opens the DLNA device list screen; its result returns through onActivityResult.
     */
    private void changeDevice() {
        GoUtils.GoDlnaDeviceListActivity(activity);
    }
    /**
     * Acts only when the renderer is not in state 3 (stopped). Local playback resumes and the
     * panels swap back at once, without waiting for the stop result. The position runnable is
     * removed from both handlers only on a successful stop.
     */
    private void closeDlna() {
        if (mClingPlayControl.getCurrentState() != 3) {
            mClingPlayControl.stop(new ControlCallback() {
                @Override
                public void success(IResponse response) {
                    Log.e(TAG, "stop success");
                    handler.removeCallbacks(runnable);
                    mHandler.removeCallbacks(runnable);
                }

                @Override
                public void fail(IResponse response) {
                    Log.e(TAG, "stop fail");
                }
            });
            videoView.start();
            dlnaVMainRl.setVisibility(View.GONE);
            videoVScreenRl.setVisibility(View.VISIBLE);
        }
    }
    private void pauseDlna() {
            mClingPlayControl.pause(new ControlCallback() {
                @Override
                public void success(IResponse response) {
                    Log.e(TAG, "pause success");
                }

                @Override
                public void fail(IResponse response) {
                    Log.e(TAG, "pause fail");
                }
            });
    }
    /**
     * Same outcome as the back key, except that full screen is left even while locked.
     */
    private void goBack() {
        XLog.d("goback "+(mMediaController!=null && mMediaController.mIsFullScreen)+"  "+code);
        if (mMediaController!=null && mMediaController.mIsFullScreen){
            mMediaController.toggleScreen();
            videoSpeedLl.setVisibility(View.GONE);
            XLog.d("goback a");
        }else {
            if (code==20300){
                XLog.d("goback b");
                finish();
                GoUtils.GoMainActivity(activity,0);
            }else {
                XLog.d("goback c");
                finish();
            }
        }
    }

    /**
     * Each resume pauses a pausable player, so playback restarts only through a later start call
     * or the user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            if(videoView.canPause()) {
                videoView.pause();
            }
        }
    }
    /**
     * Recreated by initView on every successful fetch, so it stays null until the first fetch
     * completes; callers check it for null.
     */
    private NEMediaController mMediaController;

    /**
     * Completion shows the network error panel only when there is no connection. A normal end with
     * connectivity leaves the screen as it is.
     */
    private NELivePlayer.OnCompletionListener mCompletionListener = new NELivePlayer.OnCompletionListener() {
        @Override
        public void onCompletion(NELivePlayer mp) {
            if (!NetUtils.isConnected(activity)){
                if (popError!=null){
                    popError.dismiss();
                    popError=null;
                }
                stat=4;
                isNet=true;
                bg_url= video.getBackground_url();
                desc="网络异常";
                bufferingPrompt.setVisibility(View.GONE);

                initErrorPop(stat,isNet,bg_url,desc);
            }
        }
    };

    /**
     * Any player error shows the network error panel with the video's background. Returning true
     * marks the error as handled by this listener.
     */
    private NELivePlayer.OnErrorListener mErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer mp, int what, int extra) {
            if (popError!=null){
                popError.dismiss();
                popError=null;
            }
            stat=4;
            isNet=true;
            bg_url= video.getBackground_url();
            desc="网络异常";
            bufferingPrompt.setVisibility(View.GONE);

            initErrorPop(stat,isNet, bg_url, desc);
            return true;
        }
    };

    /**
     * The history must be saved while the player still exists, because it reads its position, so
     * updateVideoHistory runs before videoView.destroy. Then the screen listener, handler
     * messages, service binding, receiver and shared DLNA singletons are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        updateVideoHistory();
        videoView.destroy();
        screenListener.unregisterListener();

        mHandler.removeCallbacksAndMessages(null);
        // 解绑服务
        unbindService(mUpnpServiceConnection);
        // 注销广播
        unregisterReceiver(mTransportStateBroadcastReceiver);
        // 停止服务
        ClingManager.getInstance().destroy();
        // 释放list
        ClingDeviceList.getInstance().destroy();
    }

    /**
     * Without fetched data nothing is saved and a toast is shown. Progress is a percentage, for
     * example 90000 ms of 360000 gives 25. The server gets whole seconds ("90") or an empty string
     * at position 0, together with the video's timeout value.
     */
    private void updateVideoHistory() {
        if (video==null){
            ToastUtils.show(this, "数据错误102，请重新打开页面");
            return;
        }
        String id = video.getChannel_id();
        int currentPosition = videoView.getCurrentPosition();

        int progress = (int) (( (double) videoView.getCurrentPosition()/ videoView.getDuration()) * 100);
        // 保存在本地
        VideoHistoryManager.getImpl(activity).saveVideoHistory(
                id,
                progress,
                currentPosition
        );
        // 上传数据到远程服务器
        String cur = currentPosition == 0 ? "" : String.valueOf(currentPosition / 1000);
        String dur = video.getTimeout();
        _updateVideoHistoryToServer(cur, dur);
    }

    private void _updateVideoHistoryToServer(String cur, String dur) {
        MyApplication.updateVideoHistoryToServer(cur, dur, video);
    }

    /**
     * 10086 is the device-choice result. Both outcomes pause the local player 200 ms later.
     * RESULT_OK also starts casting, arms needSeek and swaps in the cast panel. Other codes go to
     * the interaction fragment and then to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10086){
            // On RESULT_OK, casting starts and the DLNA panel replaces the local video panel.
            if (resultCode == RESULT_OK) {
                startDlnaPlay();
                needSeek=true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //在某些手机中在setDataSource()执行后，视频会自动开始播放，因此这里需要暂停一下，延时是为了防止闪屏
                        videoView.pause();
                    }
                }, 200);
                dlnaVMainRl.setVisibility(View.VISIBLE);
                videoVScreenRl.setVisibility(View.GONE);

            } else if (resultCode == RESULT_CANCELED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //在某些手机中在setDataSource()执行后，视频会自动开始播放，因此这里需要暂停一下，延时是为了防止闪屏
                        videoView.pause();
                    }
                }, 200);
            }
        }else if (requestCode == requestCodeForGuideFullScreen && resultCode == RESULT_OK) {
            onVideoCheckFullScreenGuideResult(data.getStringExtra("fullscreen"));
        } else {
            if (imFragment != null) {
                imFragment.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * "1" enters full screen and opens the questions. "0" resumes playback and clears the
     * in-checking flag one second later. Other values change nothing.
     */
    private void onVideoCheckFullScreenGuideResult(String result) {
        if (result.equals("1")) {
            handleFullScreenGuideConfirm();
        } else if (result.equals("0")) {
            handleFullScreenGuideCancel();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoCheckControl.getControl().setInChecking(false);
                }
            }, 1000);
        }
    }

    private void handleFullScreenGuideCancel() {
        videoView.start();
    }

    /**
     * Full screen is entered first, and the question screen opens 500 ms later on the main looper.
     */
    private void handleFullScreenGuideConfirm() {
        mMediaController.toggleScreen();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GoUtils.gotoVideoCheckQuestionActivity(activity);
            }
        }, 500);
    }

    /*推送消息*/
    @Subscriber(tag = "systemMessage")
    public void systemMessage(SystemMessage message) {
        switch (message.getType()){
            case 1://继续播放
                videoView.setVideoPath(videoUrl);
                videoView.start();
                break;
            case 2://已结束
                if (popError!=null){
                    popError.dismiss();
                    popError=null;
                }
                videoView.pause();
                stat=3;
                isNet=false;
                bg_url= video!=null ? video.getBackground_url() : "";
                desc="已结束";
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat,isNet,bg_url, desc);
                break;
            case 3:
                if (popError!=null){
                    popError.dismiss();
                    popError=null;
                }
                // "a:b" yields "b". Without a colon, indexOf gives -1 and substring(0) keeps the
                // whole text.
                int i = message.getDesc().indexOf(":");
                Log.e("living_command", ""+message.getDesc());
                String substring = message.getDesc().substring(i + 1);
                Log.e("living_command", ""+substring);
                stat=4;
                isNet=true;
                videoView.pause();
                bg_url= video!=null ? video.getBackground_url() : "";
                desc=substring;
                bufferingPrompt.setVisibility(View.GONE);
                initErrorPop(stat,isNet, bg_url, desc);
                break;
        }
    }

    private ScreenListener screenListener;
    private String TAG=VideoActivity2.class.getSimpleName();
    private BroadcastReceiver mTransportStateBroadcastReceiver;

    /**
     * 播放状态的广播接收者
     */
    private class TransportStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "Receive playback intent:" + action);
            if ("cn.alrano.m.action.playing".equals(action)) {
                mHandler.sendEmptyMessage(PLAYING_ACTION);
            } else if ("cn.alrano.m.action.paused_playback".equals(action)) {
                mHandler.sendEmptyMessage(PAUSED_PLAYBACK_ACTION);
            } else if ("cn.alrano.m.action.stopped".equals(action)) {
                mHandler.sendEmptyMessage(STOPPED_ACTION);
            } else if ("cn.alrano.m.action.transitioning".equals(action)) {
                mHandler.sendEmptyMessage(TRANSITIONING_ACTION);
            }
        }
    }

    /**
     * Message codes for InnerHandler. The first four match the broadcast actions; the last is sent
     * when play or playNew fails.
     */
    private static final int PLAYING_ACTION = 161;
    private static final int PAUSED_PLAYBACK_ACTION = 162;
    private static final int STOPPED_ACTION = 163;
    private static final int TRANSITIONING_ACTION = 164;
    private static final int TRANSPORTSTATE_ERROR_ACTION = 165;
    /**
     * ButterKnife fills these in onCreate; it cannot assign private fields, so these stay
     * package-visible.
     */
    @BindView(R.id.buffering_prompt)
    LinearLayout bufferingPrompt;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.myvp)
    ViewPager myvp;
    @BindView(R.id.top_zhe)
    ImageView topZhe;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.finsh)
    TextView finsh;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.rlvideo)
    RelativeLayout rlvideo;
    @BindView(R.id.ivedio)
    ImageView ivedio;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.live_main_ll)
    LinearLayout liveMainLl;
    @BindView(R.id.video_view)
    NEVideoView videoView;
    @BindView(R.id.fl_baijiayun)
    FrameLayout flBaijiayun;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.gotoclass)
    TextView gotoclass;
    @BindView(R.id.dlna_v_back_iv)
    ImageView dlnaVBackIv;
    @BindView(R.id.dlna_v_device_name_tv)
    TextView dlnaVDeviceNameTv;
    @BindView(R.id.dlna_v_exit_tv)
    TextView dlnaVExitTv;
    @BindView(R.id.dlna_v_change_device_tv)
    TextView dlnaVChangeDeviceTv;
    @BindView(R.id.dlna_v_main_rl)
    RelativeLayout dlnaVMainRl;
    @BindView(R.id.dlna_v_seekbar_tsb)
    SeekBar dlnaVSeekbarTsb;
    @BindView(R.id.dlna_v_time_total_tv)
    TextView dlnaVTimeTotalTv;
    @BindView(R.id.dlna_v_time_current_tv)
    TextView dlnaVTimeCurrentTv;
    @BindView(R.id.dlna_v_play_state_tv)
    TextView dlnaVPlayStateTv;
    @BindView(R.id.video_speed_ll)
    LinearLayout videoSpeedLl;
    @BindView(R.id.video_v_screen_rl)
    RelativeLayout videoVScreenRl;
    @BindView(R.id.dlna)
    TextView dlna;

    /**
     * Handler for the cast state messages. It also runs the position runnable, which re-posts
     * itself here.
     */
    private Handler mHandler = new InnerHandler();

    private ArrayAdapter<ClingDevice> mDevicesAdapter;

    /**
     * Holds the renderer state (1 playing, 2 paused, 3 stopped as set by InnerHandler), which
     * startDlnaPlay and closeDlna branch on.
     */
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();

    /**
     * Keeps mClingPlayControl's state in step with the broadcasts and updates the cast status
     * text. On the first PLAYING after casting starts, the renderer is moved to the local player's
     * position.
     */
    private final class InnerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PLAYING_ACTION:
                    Log.i(TAG, "Execute PLAY_ACTION");
                    mClingPlayControl.setCurrentState(1);

                    if (needSeek){
                        needSeek=false;
                        dlnaVPlayStateTv.setText("正在投放");

                        // Passes the local position in the same unit that setSeekBar passes to
                        // dlnaSeekTo.
                        int currentPosition = videoView.getCurrentPosition();
                        dlnaSeekTo(currentPosition);
                    }
                    break;
                case PAUSED_PLAYBACK_ACTION:
                    Log.i(TAG, "Execute PAUSE_ACTION");
                    mClingPlayControl.setCurrentState(2);

                    dlnaVPlayStateTv.setText("暂停投放");
                    break;
                case STOPPED_ACTION:
                    Log.i(TAG, "Execute STOP_ACTION");
                    mClingPlayControl.setCurrentState(3);
                    dlnaVPlayStateTv.setText("停止投放");
                    break;
                case TRANSITIONING_ACTION:
                    Log.i(TAG, "Execute TRANSITIONING_ACTION");
                    Toast.makeText(activity, "正在连接", Toast.LENGTH_SHORT).show();
                    dlnaVPlayStateTv.setText("正在连接");
                    break;
                case TRANSPORTSTATE_ERROR_ACTION:
                    Log.e(TAG, "Execute ERROR_ACTION");
                    Toast.makeText(activity, "投放失败", Toast.LENGTH_SHORT).show();
                    dlnaVPlayStateTv.setText("投放失败");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Attached to the UPnP registry once the service connects. searchDevice gives it the
     * device-added callback.
     */
    private BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();

    /**
     * On connect, the service and a new DeviceManager go into the ClingManager singleton before
     * the registry listener is added and the search starts. On disconnect the service reference is
     * cleared.
     */
    private ServiceConnection mUpnpServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e(TAG, "mUpnpServiceConnection onServiceConnected");

            ClingUpnpService beyondUpnpService = ((ClingUpnpService.LocalBinder) service).getService();
            ClingManager clingUpnpServiceManager = ClingManager.getInstance();
            clingUpnpServiceManager.setUpnpService(beyondUpnpService);
            clingUpnpServiceManager.setDeviceManager(new DeviceManager());

            clingUpnpServiceManager.getRegistry().addListener(mBrowseRegistryListener);
            //Search on service created.
            clingUpnpServiceManager.searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.e(TAG, "mUpnpServiceConnection onServiceDisconnected");
            ClingManager.getInstance().setUpnpService(null);
        }
    };

    /**
     * Shows the last read position plus the time elapsed since the read, for example 30 s read and
     * 2500 ms later shows 32500 ms. The bar uses only the read values, so 30 of 120 s stays at 25
     * until the next read. Reaching the end stops casting; otherwise it runs again in one second.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            long time=System.currentTimeMillis()-timeMilis;
            dlnaVTimeCurrentTv.setText(Utils.getStringTime((int) (curLength*1000+time)));
            dlnaVTimeTotalTv.setText(Utils.getStringTime((int) totalLength*1000));

            dlnaVSeekbarTsb.setProgress((int)((float)curLength*(float)1/(float) totalLength*100));
            if (curLength>=totalLength){
                closeDlna();
                mHandler.removeCallbacks(runnable);
                return;
            }
            mHandler.postDelayed(runnable, 1000);
        }
    };

    /**
     * Pending position updates are cancelled on both handlers first. A successful seek reads the
     * position again, which restarts the runnable with fresh values.
     */
    private void dlnaSeekTo(int position) {
        handler.removeCallbacks(runnable);
        mHandler.removeCallbacks(runnable);

        mClingPlayControl.seek(position, new ControlCallback() {
            @Override
            public void success(IResponse response) {
                Log.e(TAG, "seek success");
                getCurPosition();
            }

            @Override
            public void fail(IResponse response) {
                Log.e(TAG, "seek fail");
            }
        });


    }

    /**
     * Fetches the IM account and signature, saves both to preferences and logs into IM. A false
     * status or a failure leaves IM logged out without notice.
     */
    public void getImLoginfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "getLoginNameOfIM");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo result) {
                if (result.getStatus()) {
                    JSONObject jsonObject = JSON.parseObject(result.getData());
                    String account = jsonObject.getString("account");
                    String account_sig = jsonObject.getString("sig");
                    SpUtils.put(activity, "account", account);
                    SpUtils.put(activity, "account_sig", account_sig);
                    InitSdkUtils.setImLogin(account, account_sig);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });

    }
}
