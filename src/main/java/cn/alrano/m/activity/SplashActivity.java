/*
 * Runs the app's opening screen: it asks once for consent to the service and privacy terms, then
 * fetches an optional promotional popup from the server and shows it as a full-screen video or as
 * an image with a countdown, before moving to the main page. Consent leads to init(), which stores
 * a device id and starts the popup request in downLoadActiveImage(). The response callback either
 * plays a video, shows an image and posts the countdown runnable, or, on any failure or missing
 * popup, just posts the countdown. Tapping the image calls manageActiveImg(), which opens the
 * popup's target screen with request code 20300; a successful result from that screen leads back
 * to goMain(). The countdown, skip button and video completion all end in goMain(), and onDestroy
 * cancels the countdown and stops the video.
 */
package cn.alrano.m.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PopupInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewutil.DisplayUtil;
import cn.alrano.m.viewutil.FullScreenVideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elvishew.xlog.XLog;
import com.lidroid.xutils.util.LogUtils;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;
import java.util.Locale;

public class SplashActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Seconds left on the countdown; starts at 3 and may be replaced by the popup's timer value
     * before the countdown is posted.
     */
    int time = 3;
    /**
     * Last formatted countdown text written into the skip label.
     */
    String secondTime = "";
    /**
     * Created while the activity is being constructed on the main thread, so the countdown runs on
     * the UI thread and may touch views directly.
     */
    private Handler handler = new Handler();
    private FullScreenVideoView mVideoView;
    private TextView splash_go_tv;
    private ImageView splash_iv;
    private TextView txt_skip;
    /**
     * Set only by the popup response in downLoadActiveImage; stays null when no popup is shown.
     */
    private PopupInfo popupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that any read of this flag during the base class's
        // creation already sees false.
        addPlayListener = false;
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; on Android 9 and above the cutout mode also
        // lets it extend into the notch area on the short screen edges.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.splash_layout);
        txt_skip = findViewById(R.id.txt_skip);
        splash_iv = findViewById(R.id.splash_iv);
        splash_go_tv = findViewById(R.id.splash_go_tv);
        mVideoView = findViewById(R.id.vvSplash);

        // Only the stored value "1" counts as agreement; a missing entry reads as the empty
        // default, so a fresh install always sees the consent dialog.
        if (((String) SpUtils.get(activity, "secrecy_agree", "", "user")).equals("1")) {
            init();
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_secrecy, null);
            TextView contentTv = view.findViewById(R.id.view_secrecy_content_tv);
            String content = "欢迎使用星河学习园，我们将通过《用户服务协议》、《隐私政策》和《儿童隐私政策》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。\n\n" +
                    "点击“同意”按钮代表你已同意前述协议及以下约定。\n\n" +
                    "1、在仅浏览时，我们可能会申请系统设备权限收集移动设备识别码（IMEI/IMSI/OPENUDID/GUID/SIM卡序列号/MAC地址/ANDROID_ID），以及收集其他设备信息包括网络设备硬件地址、日志信息，用于识别设备，进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                    "2、我们可能会申请位置权限，以便为你提供相关服务。城市\\区县位置无需使用位置权限，仅通过IP地址确定城市\\区县等信息，不会收集精确位置信息。\n" +
                    "3、上述权限以及摄像头、麦克风、相册、存储空间、GPS、日历等敏感权限均不会默认或强制开启收集信息。\n" +
                    "4、为实现信息分享、第三方登录、参加相关活动、综合统计分享等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息（分享链接、统计参数等）。\n\n" +
                    "同意以上条款后在APP内进入“我的”--“关于”可继续查看相关政策。";
            SpannableString spannableString = new SpannableString(content);
            // Offsets index the characters of content: 0 to 97 bolds the opening paragraph, and
            // 15–23, 24–30 and 31–39 cover the three bracketed agreement titles, each bracket
            // included. Editing the text means recounting all of these offsets.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 97, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 15, 23, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    GoUtils.gotoXieYiWebView(activity, "http://m.learnapp.example/html/service.html");
                }
            };
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    GoUtils.gotoXieYiWebView(activity, "http://m.learnapp.example/html/privacy.html");
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    GoUtils.gotoXieYiWebView(activity, "https://m.learnapp.example/html/privacy_child.html");
                }
            };
            spannableString.setSpan(clickableSpan, 15, 23, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_color)), 15, 23, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(clickableSpan1, 24, 30, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_color)), 24, 30, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, 31, 39, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_color)), 31, 39, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans,
            // so the three title links would do nothing.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(spannableString);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog_secrecy);
            // Not cancelable, so back presses and outside taps cannot close the dialog; the user
            // must choose one of the two buttons.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
            view.findViewById(R.id.view_secrecy_yes_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The flag is saved before SDK initialisation, so later launches skip the
                    // dialog and go straight to init().
                    SpUtils.put(activity, "secrecy_agree", "1", "user");
                    InitSdkUtils.initAll(activity);
                    init();
                }
            });
            view.findViewById(R.id.view_secrecy_no_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                    // Declining ends the whole process, not just this screen.
                    System.exit(0);
                }
            });
        }
        // Runs on both branches, whether or not the user has agreed yet.
        whiteList();
    }


    /**
     * Each call also starts a new popup request, and onRequestPermissionsResult calls it again, so
     * every permission result repeats the request.
     */
    public void init() {
        String device_id = (String) SpUtils.get(activity, "deviceId", "");
        if (TextUtils.isEmpty(device_id)) {
            // The utdid is used only when no id is stored yet; every character that is not an
            // ASCII letter or digit becomes "m", so for example "ab+/c=" is saved as "abmmcm".
            String txt = UTDevice.getUtdid(activity).replaceAll("[^a-zA-Z0-9]", "m");
            LogUtils.e("utdid 存device id  " + txt);
            SpUtils.put(activity, "deviceId", txt);
        } else {
            LogUtils.e("有deviceid   " + device_id);
        }
        downLoadActiveImage();
        // Error and prepared listeners are attached before any video path is set; the completion
        // listener is added later, in onPrepared.
        if (mVideoView != null) {
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnPreparedListener(this);
        }
    }

    /**
     * Decrements first and then displays, so with time = 3 the label shows 2 immediately, then 1
     * after one second, and goMain runs at 0 after about two seconds in total.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时
            time -= 1;
            secondTime = CommonUtils.getSecondTime(time * 1000);
            txt_skip.setText(secondTime);
            if (time > 0) {
                //每隔1s循环执行run方法
                handler.postDelayed(this, 1000);
            } else {//到时间了就移除，并且进主页
                // Removing this runnable guards against a second pending post still reaching
                // goMain.
                handler.removeCallbacks(this);
                goMain();
            }
            // The skip listener is reinstalled on every tick; tapping it cancels the pending tick
            // so goMain is not called twice.
            txt_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(runnable);
                    goMain();
                }
            });
        }
    };

    /**
     * Copies the popup's id and time window into the shared fields on Constants before deciding.
     * Target type 7 (video) uses the check without a time limit, and every other type uses the
     * time-window check, both keyed by the popup's md5. Any exception, including a null popup,
     * means the popup is not shown.
     */
    private boolean checkShow(PopupInfo popupInfo) {
        boolean show;
        try {
            Constants.ACTIVE_ID = String.valueOf(popupInfo.getId());
            Constants.BEGIN_TIME = popupInfo.getStart_time();
            Constants.END_TIME = popupInfo.getEnd_time();
            LogUtils.e("activeId" + Constants.ACTIVE_ID + ",begin" + Constants.BEGIN_TIME + ",end" + Constants.END_TIME);
            if ("7".equals(String.valueOf(popupInfo.getTarget_type()))) {//类型是视频，不限时间段
                show = Constants.isActiveShowNotimeLimit(popupInfo.getStart_time(), popupInfo.getEnd_time(), activity,popupInfo.getMd5());
            } else {
                show = Constants.isActiveShow(popupInfo.getStart_time(), popupInfo.getEnd_time(), activity,popupInfo.getMd5());
            }
            return show;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        init();
    }

    /**
     * 前往首页
     */
    private void goMain() {
        // Stores isFirstLoad = 1 and finishes this screen so that back navigation from the main
        // page does not return here.
        SpUtils.put(MyApplication.getInstance(), "isFirstLoad", 1);
        GoUtils.GoMainActivity(getApplication(), 0, true);
        activity.finish();
    }

    /**
     * Called only from the image tap, after the countdown has been cancelled. It saves the popup's
     * md5 under "activeMd5", sends the click statistic, then opens a target screen chosen by type.
     * Target values that match no case open nothing.
     */
    private void manageActiveImg(final int type, String target_content) {
        SpUtils.put(MyApplication.getInstance(), "activeMd5", popupInfo.getMd5(), "boya");
        countData();
        switch (type) {//活动类型 1专辑,2播放,3网页,4专辑,5积分兑换,8合辑,9视频
            case 1:
                // Types 1 and 4 open the same album screen and differ only in the last argument,
                // "1" or "2". All targets use request code 20300, which onActivityResult maps to
                // goMain.
                GoUtils.gotoAlbumActivityForResult(activity, "", 20300, String.valueOf(target_content), "1");
                finish();
                break;
            case 2:
                GoUtils.gotoPlayerActivityResult(activity, String.valueOf(target_content), 20300, false, false);
                finish();
                break;
            case 4:
                GoUtils.gotoAlbumActivityForResult(activity, "", 20300, String.valueOf(target_content), "2");
                finish();
                break;
            case 5://积分兑换活动入口
                // Without a token, the login screen opens. With a token present, this case goes
                // to the main page.
                if (TextUtils.isEmpty((String) SpUtils.get(MyApplication.getInstance(), "token", "", "token"))) {
                    ToastUtils.show(activity, "登录后才能兑换");
                    GoUtils.GoLoginActivityForResult(activity, Constants.FROM_BINDING_PHONE, 20300);
                } else {
                    goMain();
                }
                break;

            case 3://webView
                // The splash finishes before the web screen starts. URLs whose host belongs to the
                // domain checked in isOwnHost open in one web activity; all other URLs open in the
                // public web view.
                finish();
                if (NetUtils.isConnected(activity)) {
                    if (isOwnHost(target_content)) {
                        GoUtils.gotoOpenWebActivity(activity, "" + target_content, 20300);
                    } else {
                        GoUtils.gotoPubWebviewActivityResult(activity, "" + target_content, null, 20300);
                    }
                } else {
                    ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                    // Without a network connection the page is skipped and the user goes to the
                    // main page instead.
                    goMain();
                }
                break;
            case 8://合辑
                Intent intent = new Intent(activity, CompilationsActivity.class);

                // Passes the id as a string extra, with 20300 as a plain "code" extra rather than
                // as a request code.
                intent.putExtra("id", "" + popupInfo.getTarget_content());

                intent.putExtra("code", 20300);
                activity.startActivity(intent);
                finish();
                break;
            case 9://视频
                GoUtils.GoVideoActivity(activity, popupInfo.getTarget_content(), false, 20300);
                finish();
                break;
        }
    }

    /**
     * Uri.getHost returns null for relative or malformed URLs, and those count as not matching.
     * The host is lowercased with Locale.ROOT so results do not depend on the device language,
     * meaning "M.LEARNAPP.EXAMPLE" matches. The leading dot in the suffix test means only true
     * subdomains match, not a host that merely ends in the same letters.
     */
    private static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("learnapp.example") || host.endsWith(".learnapp.example");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying code 20300 and RESULT_OK move on; a cancelled target screen leaves
        // the user where they are.
        if (requestCode == 20300 && resultCode == RESULT_OK) {
            goMain();
        }
    }

    /**
     * Reports the popup click with its id; the result only writes a log line and failures are
     * ignored, so navigation never waits on it.
     */
    private void countData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "discover");
        map.put("_a", "click_popup");
        map.put("id", "" + popupInfo.getId());
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                LogUtils.e("alpha统计");
            }

            @Override
            public void onFailure(Exception error, String msg) {

            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled here, so the player's default handling
        // applies; the completion listener that leads to goMain is only registered once playback
        // has been prepared.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        goMain();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The completion listener is registered only after preparation, so finishing playback goes
        // to the main page; playback restarts from position 0.
        if (mVideoView != null) {
            mVideoView.requestFocus();
            mVideoView.setOnCompletionListener(this);
            mVideoView.seekTo(0);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown tick so goMain cannot run after the activity is gone.
        handler.removeCallbacks(runnable);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }


    /**
     * Requests the popup config. Every path that does not end up showing a popup posts the
     * countdown runnable, including a false status, empty data, a "{}" popup, a popup without md5,
     * a failed show check, a parse exception and a network failure. The video path never posts it.
     */
    private void downLoadActiveImage() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "today");
        map.put("_a", "activePag");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        String response = respInfo.getData();
                        try {
                            JSONObject job = JSON.parseObject(response);
                            // A missing "popup" key gives null, which is not "{}"; parsing it then
                            // yields null, containsKey throws, and the catch block falls back to
                            // the countdown.
                            if (job != null && !"{}".equals(job.getString("popup"))) {
                                String popupString = job.getString("popup");
                                JSONObject json = JSON.parseObject(popupString);
                                if (json.containsKey("md5")) {
                                    PopupInfo popup = JSON.parseObject(job.getString("popup"), PopupInfo.class);
                                    SplashActivity.this.popupInfo = popup;
                                    boolean isShow;
                                    isShow = checkShow(popupInfo);
                                    if (isShow) {
                                        // The show time (current time in seconds) and the md5 are
                                        // stored as soon as the popup is chosen for display,
                                        // before any of it loads.
                                        SpUtils.put(MyApplication.getInstance(), "activeMd5Time", TimeUtils.getCurrentSecondsInLong() + "", "boya");
                                        SpUtils.put(MyApplication.getInstance(), "lastActiveMd5", popupInfo.getMd5(), "boya");

                                        if ("7".equals(String.valueOf(popupInfo.getTarget_type()))) {//显示视频类型
                                            LogUtils.e("zhanshiSplash:视频");
                                            txt_skip.setVisibility(View.VISIBLE);
                                            txt_skip.setText("跳过视频");
                                            splash_iv.setVisibility(View.GONE);
                                            splash_go_tv.setVisibility(View.GONE);
                                            // 为视频播放器设置播放源
                                            mVideoView.setVisibility(View.VISIBLE);
                                            // An empty video source skips straight to the main
                                            // page; otherwise the video starts from onPrepared.
                                            if (!TextUtils.isEmpty(popupInfo.getStyle_content())) {
                                                mVideoView.setVideoPath(popupInfo.getStyle_content());
                                            } else {
                                                goMain();
                                            }
                                            // Replaces the skip listener. No countdown runs on
                                            // this path, so skip, completion or an empty source
                                            // are the only ways on to the main page.
                                            txt_skip.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    handler.removeCallbacks(runnable);
                                                    goMain();
                                                }
                                            });
                                        } else {
                                            //显示图片
                                            txt_skip.setVisibility(View.VISIBLE);
                                            splash_iv.setVisibility(View.VISIBLE);
                                            //图片比例
                                            int screenWidth = ScreenUtils.getScreenWidth(SplashActivity.this);
                                            int screenHeight = ScreenUtils.getScreenHeight(SplashActivity.this);
                                            int statusbarheight = ScreenUtils.getStatusHeight(SplashActivity.this);
                                            XLog.d("statusbarheight "+screenWidth+" "+screenHeight+" "+statusbarheight);
                                            // The image is sized to a 9:16 portrait box from the
                                            // screen width, for example 1080 wide gives 1080 × 16
                                            // / 9 = 1920 high.
                                            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 16 / 9);
                                            splash_iv.setLayoutParams(lp);
                                            RelativeLayout bottom = findViewById(R.id.layout_bottom);

                                            // Integer division: 1920 / 1080 = 1 takes this branch,
                                            // while 2340 / 1080 = 2 takes the other, so only
                                            // screens at least twice as tall as they are wide use
                                            // the computed bottom height.
                                            if (screenHeight / screenWidth <= 1) {
                                                //非全面屏
                                                RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                rlparams.bottomMargin =  DisplayUtil.dip2px(SplashActivity.this, 30f);
                                                rlparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                                // Fully transparent background, so the image shows
                                                // through the bottom bar.
                                                bottom.setBackgroundColor(Color.parseColor("#00000000"));
                                                bottom.setLayoutParams(rlparams);
                                            } else {
                                                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                                                rlp.width = screenWidth;
                                                // For example, a 1080 × 2340 screen with an 80 px
                                                // status bar gives 2340 + 80 − 1920 / 9 = 2340 + 80
                                                // − 213 = 2207.
                                                rlp.height = screenHeight+statusbarheight-(screenWidth * 16 / 9)/9;
                                                bottom.setLayoutParams(rlp);
                                            }

                                            mVideoView.setVisibility(View.GONE);
                                            RequestOptions options = new RequestOptions();
                                            Glide.with(MyApplication.getInstance()).load(popupInfo.getStyle_content()).addListener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                            Target<Drawable> target, boolean isFirstResource) {
                                                    // Returning false in both callbacks lets Glide carry
                                                    // on with its normal handling; the go button becomes
                                                    // visible only once the image has actually loaded,
                                                    // and a failed load leaves it hidden while the
                                                    // countdown still runs.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model,
                                                                               Target<Drawable> target, DataSource dataSource, boolean
                                                                                       isFirstResource) {
                                                    splash_go_tv.setVisibility(View.VISIBLE);
                                                    return false;
                                                }
                                            }).apply(options).into(splash_iv);
                                            //如果配置了时间的话，加载配置时间，否则3秒后跳转
                                            if (popupInfo.getTimer() != null && !TextUtils.isEmpty(popupInfo.getTimer())) {
                                                // A non-numeric timer throws NumberFormatException,
                                                // caught below, so the countdown still starts with
                                                // the previous value.
                                                time = Integer.parseInt(popupInfo.getTimer());
                                            }
                                            handler.post(runnable);
                                            splash_go_tv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    handler.removeCallbacks(runnable);
                                                    // job is the parsed response captured from the
                                                    // enclosing callback; the check repeats the earlier
                                                    // test, and otherwise the tap simply goes to the
                                                    // main page.
                                                    if (popupInfo != null && !(job == null || "{}".equals(job.getString("popup")))) {
                                                        LogUtils.e("beta:begin  begin" + popupInfo.getStart_time()
                                                                + "," + TimeUtils.getCurrentTimeInLong() + "," + popupInfo.getEnd_time());
                                                        manageActiveImg(popupInfo.getTarget_type(), popupInfo.getTarget_content());
                                                    } else {
                                                        goMain();
                                                    }

                                                }
                                            });
                                        }
                                    } else {
                                        handler.post(runnable);
                                    }
                                } else {
                                    handler.post(runnable);
                                }
                            } else {
                                handler.post(runnable);
                            }
                        } catch (Exception e) {
                            handler.post(runnable);
                        }

                    } else {
                        handler.post(runnable);
                    }
                } else {
                    handler.post(runnable);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                handler.post(runnable);
            }
        });


    }

}
