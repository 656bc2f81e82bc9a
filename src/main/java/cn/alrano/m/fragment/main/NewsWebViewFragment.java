/*
 * Hosts a web page in an X5 WebView and links it to native app features. Before loading, it
 * fetches the domain allow-list from the server, then loads the page with the login token in the
 * URL and the headers. Each navigation goes through shouldOverrideUrlLoading. URLs with a "type"
 * query parameter become native screens or actions, payment-app schemes are handed to external
 * apps, and any other URL loads only if the allow-list accepts it. The page and the native side
 * also exchange recording, playback, speech-scoring, fullscreen-video, file-chooser and
 * microphone-permission events through javascript: calls. The call order is initData, whiteList,
 * whiteListComplete, initWebViewConfig, loadUrl; mHasLoadedUrl decides whether a later allow-list
 * refresh reloads the page.
 */
package cn.alrano.m.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.activity.WXWithrewardActivity;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AnswerShareBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.ConvertUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ImageUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.StatusBarUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.utils.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xs.SingEngine;
import com.xs.impl.ResultListener;
import com.xs.utils.AiUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the speech engine's ResultListener so that mSingEngine can report back to this
 * fragment; among those callbacks only onResult does any work.
 */
public class NewsWebViewFragment extends BaseFragment implements ResultListener {
    private static final int CAMERA_PERMISSION_REQUEST = 1002;

    /**
     * This is the href of the retry button in buildErrorHtml. shouldOverrideUrlLoading catches it
     * by prefix, clears mHasLoadedUrl and calls whiteList, so a successful fetch loads the page
     * again from the start.
     */
    private static final String RETRY_WHITELIST_SCHEME = "boya://retry-whitelist";

    Unbinder unbinder;
    /**
     * Unlike webview and fm_title_ll, TitleTv and backIv are looked up by hand in onCreateView, so
     * they stay null until that method runs.
     */
    TextView TitleTv;
    ImageView backIv;
    private View view;
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    private SingEngine mSingEngine = null;
    private Thread mThread;
    @BindView(R.id.wb_open)
    WebView webview;
    MediaRecorder mMediaRecorder;
    /**
     * The directory is static and shared by every instance. startRecord creates it on first use
     * and writes each new recording into it as a timestamped .amr file.
     */
    private static File mAudioDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "alrano");
    private MediaPlayer mediaPlayer;
    boolean isRecording = false;
    private int code = 0;

    /**
     * When needSubmitAnaser is true, onResult passes these three ids, together with the score and
     * duration, to commitAudio for upload.
     */
    boolean needSubmitAnaser = false;
    String lesson_id = "";
    String serial = "";
    String read_id = "";

    /**
     * startRecord sets both fields for the newest recording. stopRecord reads audioFile to send it
     * to the page, and playAudio2 plays audioPath.
     */
    File audioFile;
    String audioPath;
    @BindView(R.id.fm_title_ll)
    LinearLayout fm_title_ll;

    /**
     * Back-forward index of the page treated as home; isAtBasePage compares the current history
     * index against it to decide whether to show the title bar.
     */
    private int mBasePageIndex = 0;
    /**
     * This flag is false until the first onPageFinished after a (re)load. Before that,
     * isAtBasePage reports true and shouldOverrideUrlLoading does not show the title bar.
     */
    private boolean mBasePageEstablished = false;
    /**
     * Becomes true on the first touch-down in the WebView. Until then, every finished page moves
     * the base index forward, so redirects during the first load still count as the home page.
     */
    private boolean mUserInteracted = false;
    /**
     * Decides what each navigation does. Most branches return true and either handle the URL
     * natively or load a checked URL themselves, so the WebView rarely follows a link on its own.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        // Every SSL error ends in handler.cancel(), whether or not the domain is on the
        // allow-list; the allow-list check only picks which log line is written. As a result, no
        // page with a certificate error is ever shown.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            String url = error.getUrl();
            XLog.d("onReceivedSslError: " + url);
            
            // 白名单内的域名出现SSL证书错误时同样取消加载
            if (Utils.isUrlDomainAllowed(url)) {
                XLog.d("URL在白名单内，SSL证书错误，取消加载: " + url);
                handler.cancel();
                return;
            }
            
            // 非白名单URL，阻止SSL不安全连接
            XLog.e("URL不在白名单内，阻止SSL不安全连接: " + url);
            handler.cancel();
        }

        // Runs after each page completes. It hides the loading indicator and recomputes the base
        // page, which in turn sets the visibility of the title bar and the back arrow.
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("ansen", "onPageFinished 拦截url:" + url);
            dismissLoading();
            scheduleBasePageCheck();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.e("ansen", "onPageStarted 拦截url:" + url);

        }

        // The checks run in a fixed order: the retry scheme, the cashier checkout URL, title-bar
        // update, native dispatch by "type", external app schemes, and finally allow-list
        // filtering. Any "type" value not matched below falls through to that last step and is
        // treated like an ordinary link.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("ansen", "UrlLoading 拦截url:" + url);

            // Startup page state is reset by clearing mHasLoadedUrl, so the allow-list success
            // path runs initWebViewConfig again rather than skipping the reload.
            if (url != null && url.startsWith(RETRY_WHITELIST_SCHEME)) {
                XLog.d("NewsWebViewFragment retry whitelist triggered by error page");
                mHasLoadedUrl = false;
                whiteList();
                return true;
            }

            // On Android M and later without fine location permission, the load is cancelled
            // (true) and the same URL is reloaded once the user grants it; if they refuse, nothing
            // loads. In every other case it returns false, so the WebView loads the checkout page
            // itself before the allow-list step is reached.
            if (url.contains("https://cashier.youzan.com/pay/wsctrade_buy")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int location = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    if (location != PackageManager.PERMISSION_GRANTED) {//没有定位权限，去申请定位权限，
                        PermissionUtil.requestLocationPermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                            @Override
                            public void onResult(boolean isGrant) {
                                if (isGrant) {
                                    view.loadUrl(url);
                                }
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
            // When the user has touched the page and the home page is known, the title bar is
            // shown as soon as navigation starts. onPageFinished checks it again after the load
            // ends.
            if (mBasePageEstablished && mUserInteracted) {
                updateTitleBarVisibility(false);
            }

            // Query parameters are parsed into a map, and the "type" value picks a native action.
            TreeMap<String, String> t = ConvertUtil.getUrlMapParams(url);
            if (t.containsKey("type")) {
                String type = t.get("type");
                // Types 10 to 30 read "id" and open a native screen. Types 10 and 20 both open the
                // album screen, with "1" and "2" as the last argument, and type 12 also passes
                // "rid". Each one returns true so that the WebView stays on the current page.
                if (type.equals("10")) {
                    String id = t.get("id");
                    GoUtils.gotoAlbumActivity(activity, "", id, "1");
                    return true;
                } else if (type.equals("11")) {
                    String id = t.get("id");
                    GoUtils.gotoPlayerActivity(activity, id, false, false);
                    return true;
                } else if (type.equals("12")) {
                    String rid = t.get("rid");
                    String id = t.get("id");
                    GoUtils.gotoLessonItemActivity(activity, rid, id, true, null);
                    return true;
                } else if (type.equals("20")) {
                    String id = t.get("id");
                    GoUtils.gotoAlbumActivity(activity, "", id, "2");
                    return true;

                } else if (type.equals("21")) {
                    String id = t.get("id");
                    GoUtils.GoVideoActivityNewTask(activity, id);
                    return true;
                } else if (type.equals("30")) {
                    String id = t.get("id");
                    GoUtils.gotoCompilation(activity, id);
                    return true;
                } else if (type.equals("40")) {
                    // Type 40 calls the inherited no-argument isLogin and ignores its result; the
                    // URL is used up and no page loads.
                    isLogin();
                    return true;
                } else if (type.equals("41")) {
                    // Type 41 opens the exchange screen with fixed extras: isPay false, gid "0"
                    // and money "0".
                    Intent intent = new Intent(activity, MyExchangeActivity.class);

                    intent.putExtra("isPay", false);
                    intent.putExtra("gid", "0");
                    intent.putExtra("money", "0");
                    startActivity(intent);
                    return true;
                } else if (type.equals("50")) {
                    // Type 50 opens the "url" parameter in a separate web screen, but only when
                    // there is a connection and validateAndFilterUrl returns a non-null URL.
                    // Otherwise a toast is shown and the current page stays where it is.
                    if (NetUtils.isConnected(activity)) {
                        // 添加URL验证
                        String externalUrl = t.get("url");
                        String validatedUrl = Utils.validateAndFilterUrl(externalUrl);
                        if (validatedUrl != null) {
                            GoUtils.gotoOpenWebActivity(activity, validatedUrl, 0);
                        } else {
                            XLog.e("Blocked type=50 URL with invalid domain: " + externalUrl);
                            ToastUtils.show(activity, "安全提示:不允许访问该域名");
                        }
                    } else {
                        ToastUtils.show(activity, "网络暂时不可用,请检查你的网络设置");
                    }
                    return true;
                } else if (type.equals("60")) {
                    // Types 60 and 61 build the same AnswerShareBean from the parameters, using
                    // the key spellings shown, and post it with the tag "answerShare". The only
                    // difference between them is source 1 versus source 2.
                    String activity_id = t.get("activitiy_id");
                    String caller = t.get("caller");
                    String activity_type = t.get("activitiy_type");
                    AnswerShareBean answerShareBean = new AnswerShareBean();
                    answerShareBean.setId(activity_id);
                    answerShareBean.setCaller(caller);
                    answerShareBean.setType(activity_type);
                    answerShareBean.setSource(1);

                    EventBus.getDefault().post(answerShareBean, "answerShare");
                    return true;
                } else if (type.equals("61")) {
                    String activity_id = t.get("activitiy_id");
                    String caller = t.get("caller");
                    String activity_type = t.get("activitiy_type");
                    AnswerShareBean answerShareBean = new AnswerShareBean();
                    answerShareBean.setId(activity_id);
                    answerShareBean.setCaller(caller);
                    answerShareBean.setType(activity_type);
                    answerShareBean.setSource(2);

                    EventBus.getDefault().post(answerShareBean, "answerShare");
                    return true;
                } else if (type.equals("62")) {
                    // For type 62, "caller" holds an image URL. It is downloaded and decoded on
                    // the AsyncTask's worker thread and saved to the gallery, and the result is
                    // reported on the UI thread. allowDownload() is called on the page only when
                    // no IOException occurred, even if saving returned null.
                    try {
                        TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                        if (map.containsKey("caller") && !TextUtils.isEmpty(map.get("caller"))) {
                            AsyncTask<String, Void, Void> task = new AsyncTask<String, Void, Void>() {
                                @Override
                                protected Void doInBackground(String... args) {
                                    String imageUrl = args[0];
                                    try {
                                        // This local url hides the navigation URL of the enclosing
                                        // method; from here on it refers only to the image
                                        // address.
                                        URL url = new URL(imageUrl);
                                        InputStream inputStream = url.openStream();
                                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                        inputStream.close();
                                        Uri imageUri = ImageUtils.saveBitmapToGallery(activity, bitmap);

                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.show(activity, imageUri!=null ? "图片已保存" : "图片保存失败");
                                                webview.loadUrl("javascript:allowDownload()");
                                            }
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.show(activity, "图片保存失败");
                                            }
                                        });
                                    }
                                    return null;
                                }
                            };
                            task.execute(map.get("caller"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (type.equals("88")) {
                    // Type 88 needs both "id" and "order_type", showing a toast and stopping if
                    // either is missing. "group_id" defaults to empty. If "goods" is non-empty,
                    // gotoPay2 is used in place of gotoPay, and the host activity is then
                    // finished.
                    TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                    String group_id = "";

                    if (!map.containsKey("id")) {
                        ToastUtils.show(activity, "缺少专辑Id");
                        return true;
                    }
                    if (!map.containsKey("order_type")) {
                        ToastUtils.show(activity, "缺少订单类型");
                        return true;
                    }
                    if (map.containsKey("group_id")) {
                        group_id = map.get("group_id");
                    }
                    String goods = map.get("goods");
                    if(TextUtils.isEmpty(goods)) {
                        GoUtils.gotoPay(activity, map.get("id"), map.get("order_type"), group_id, false);
                    }else{
                        GoUtils.gotoPay2(activity, map.get("id"), map.get("order_type"), group_id, false, goods);
                    }

                    activity.finish();
                    return true;
                } else if (type.equals("89")) {
                    // Type 89 forwards "income" to the withdrawal screen under the extra key
                    // "moeny", spelled as the receiving side must read it.
                    String income = t.get("income");
                    Intent intent = new Intent(activity, WXWithrewardActivity.class);
                    intent.putExtra("moeny", income);
                    startActivity(intent);
                    return true;
                } else if (type.equals("94")) {
                    // Types 94 and 95 stop or start playback of the latest recording. Stopping
                    // also tells the page stopVoicePlay(), and playAudio2 tells the page when
                    // playback starts.
                    XLog.e(" 停止播放录音功能 `~~~~~~~~~~");
                    stopPlayAudio2();
                    webview.loadUrl("javascript:stopVoicePlay()");
                    return true;
                } else if (type.equals("95")) {
                    XLog.e(" 播放录音功能 `~~~~~~~~~~");
                    playAudio2();
                    return true;
                } else if (type.equals("96")) {
                    // Type 96 first stops any playback that is running, so the player and the
                    // recorder never run together. It then asks for record permission and starts
                    // recording only if granted; a refusal sends nothing back to the page.
                    XLog.e("96 开始录音功能 `~~~~~~~~~~");
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    PermissionUtil.requestRecordAudioPermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                        @Override
                        public void onResult(boolean isGrant) {
                            if (isGrant) {
                                startRecord();
                            }
                        }
                    });
                    return true;
                } else if (type.equals("97")) {
                    // Type 97 stops playback and recording. stopRecord then sends the recorded
                    // audio to the page as base64.
                    XLog.e(" 停止录音功能 `~~~~~~~~~~");
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    stopRecord();
                    return true;
                } else if (type.equals("98")) {
                    // Type 98 opens the English screen only when "id" is present; either way the
                    // URL is used up.
                    TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                    if (map.containsKey("id"))
                        GoUtils.gotoEnglish(activity, map.get("id"));
                    return true;

                } else if (type.equals("99")) {
                    // Types 99 and 101 ask the main screen to switch tabs through EventBus,
                    // posting index 0 or 2. Type 101 posts only after the login check passes.
                    EventBus.getDefault().post(0, "click_main_button");
                    return true;
                } else if (type.equals("100")) {
                    // Type 100 opens the classify screen with the "json" parameter if it is
                    // present, and always finishes the host activity, even when "json" is missing.
                    try {
                        TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                        if (map.containsKey("json")) {
                            GoUtils.gotoNewClassifyActivity2(activity, map.get("json"), "更多");
                        }
                        activity.finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (type.equals("101")) {
                    if (isLogin()) {
                        EventBus.getDefault().post(2, "click_main_button");
                    }
                    return true;
                } else if (type.equals("102")) {
                    // The parsed map is thrown away, so type 102 simply swallows the navigation.
                    ConvertUtil.getUrlMapParams(url);
                    return true;
                } else if (type.equals("103")) {
                    // For type 103, a "jump_tab" value of 1 opens the main screen. A value that is
                    // not a number stays 0 and is ignored.
                    TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                    if (map.containsKey("jump_tab")) {
                        int index = 0;
                        try {
                            index = Integer.parseInt(map.get("jump_tab"));
                        } catch (Exception e) {

                        }
                        if (index == 1) {
                            GoUtils.GoMainActivity(activity);
                        }
                    }
                    // An "isclose" value of "1" finishes the activity. Any other value goes back
                    // one step in the WebView history, or finishes the activity if there is no
                    // history left.
                    if (map.containsKey("isclose")) {
                        if (map.get("isclose").equals("1")) {
                            activity.finish();
                        } else {
                            if (webview.canGoBack()) {
                                webview.goBack();
                            } else {
                                activity.finish();
                            }
                        }
                    }
                    return true;
                } else if (type.equals("104")) {
                    // Type 104 sets the title bar directly: isGone "1" hides it and any other
                    // value shows it. A later updateTitleBarVisibility call can override this.
                    TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                    if (map.containsKey("isGone")) {
                        boolean isGone = map.get("isGone").equals("1");
                        if (fm_title_ll != null) {
                            fm_title_ll.setVisibility(isGone ? View.GONE : View.VISIBLE);
                        }
                    }
                    return true;
                } else if (type.equals("105")) {
                    if (isLogin()) {
                        TreeMap<String, String> map = ConvertUtil.getUrlMapParams(url);
                        String goods = map.get("id");
                        GoUtils.GoGivingFriendsActivity(activity, goods);
                    }
                    return true;
                } else if (type.equals("106")) {
                    // Type 106 sends the storage-permission result to the page as
                    // allowPermissions(106) when granted or allowPermissions(0) when refused.
                    PermissionUtil.requestStoragePermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                        @Override
                        public void onResult(boolean isGrant) {
                            webview.loadUrl("javascript:allowPermissions(" + (isGrant ? "106" : "0") + ")");
                        }
                    });
                    return true;
                } else if (type.equals("107")) {

                    // Type 107 logs the user out: it ends the server session, clears the stored
                    // login, logs out of IM, records the logged-out analytics event and returns to
                    // the main screen.
                    NetUtils.logout(activity);
                    UserUtil.clearLoginInfo(activity);
                    InitSdkUtils.setImLogout();

                    //声明友盟自定义事件(未登录)
                    NetUtils.Umenglogin(activity, "0");
                    GoUtils.GoMainActivity(activity);

                    return true;
                } else if (type.equals("112")) {
                    GoUtils.GoPurchaseActivity(activity);
                    return true;
                } else if (type.equals("113")) {
                    GoUtils.GoHistoryPlayerActivity(activity);
                    return true;
                }
            } else {
                // URLs with no "type" parameter are checked here for the two payment-app schemes,
                // which open as ACTION_VIEW intents in the external app. If no app handles the
                // intent, a toast or an install dialog is shown in place of a crash.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(activity, "未检测到微信客户端，请安装后重试。");
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(activity)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();

                    }
                    return true;
                } else if (url.contains("boya://activity?")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }

            // URL验证，失败时加载错误页面
            String validatedUrl = Utils.validateAndFilterUrl(url);
            // validateAndFilterUrl returns the URL to load, or null if its domain is not allowed.
            // Because this method loads the returned URL itself and always returns true, the
            // WebView never loads the original URL directly.
            if (validatedUrl != null) {
                view.loadUrl(validatedUrl);
            } else {
                // 显示域名黑名单错误页面
                loadBlockedPage(url);
            }
            return true;
        }
    };

    /**
     * State for fullscreen video: the page's video view, the black container that wraps it in the
     * decor view, and the callback used to tell the page when fullscreen ends.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending file-chooser callback. Every path answers it exactly once and then clears it to
     * null.
     */
    private ValueCallback<Uri[]> filePathCallback;

    // 用于处理权限请求状态的变量
    private boolean isRequestingPermission = false;
    /**
     * currentPermissionRequest holds the WebView request while the native prompt is open.
     * isRequestingPermission keeps it to one prompt at a time, and once isPermissionGranted is
     * set, later audio requests are granted without a prompt.
     */
    private PermissionRequest currentPermissionRequest = null;
    private boolean isPermissionGranted = false; // 跟踪权限是否已经授予

    /**
     * Handles fullscreen video, microphone permission, JS alerts, the title, progress and file
     * choosing on the page's behalf.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        // If a custom view is already on screen, this call hides it and returns, so the new view
        // is not shown. Otherwise it hides the WebView and the title bar, places the view inside a
        // black full-size container (created once and reused), adds that container to the decor
        // view and switches to immersive fullscreen.
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

            if (customView != null) {

                webChromeClient.onHideCustomView();

                return;

            }

            customView = view;
            customViewCallback = callback;
            webview.setVisibility(View.GONE);
            if (fm_title_ll != null) {

                fm_title_ll.setVisibility(View.GONE);
                StatusBarUtil.setColor(activity, Color.parseColor("#00000000"), 0);
            }
            if (fullscreenContainer == null) {

                fullscreenContainer = new FrameLayout(activity);

                fullscreenContainer.setLayoutParams(new FrameLayout.LayoutParams(

                        ViewGroup.LayoutParams.MATCH_PARENT,

                        ViewGroup.LayoutParams.MATCH_PARENT));

                fullscreenContainer.setBackgroundColor(Color.BLACK);

            }

            fullscreenContainer.addView(customView);

            ((ViewGroup) activity.getWindow().getDecorView()).addView(fullscreenContainer);

            setFullscreen(true);

        }

        // Undoes onShowCustomView: it leaves fullscreen, detaches the container and the video
        // view, and shows the WebView again. The title bar is restored according to the current
        // history depth, and the page's callback is told once before being cleared.
        @Override
        public void onHideCustomView() {

            if (customView == null) {

                return;

            }
            setFullscreen(false);

            ((ViewGroup) activity.getWindow().getDecorView()).removeView(fullscreenContainer);

            fullscreenContainer.removeView(customView);

            customView = null;
            webview.setVisibility(View.VISIBLE);
            // 视频退出全屏时根据当前浏览层级恢复标题栏状态
            updateTitleBarVisibility(isAtBasePage());
            if (customViewCallback != null) {

                customViewCallback.onCustomViewHidden();

                customViewCallback = null;

            }

        }

        // Only audio capture is handled; when it appears among the requested resources, only that
        // one is granted. Requests for other resources are denied. A new request that arrives
        // while a native prompt is still open is ignored, neither granted nor denied.
        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            XLog.d("onPermissionRequest: " + Arrays.toString(permissionRequest.getResources()));

            // 检查权限是否已经授予，如果是，则直接授权给WebView，避免重复请求
            if (isPermissionGranted) {
                String[] resources = permissionRequest.getResources();
                for (String resource : resources) {
                    if (resource.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                        XLog.d("权限已授权过，直接授权给WebView");
                        safelyGrantPermission(permissionRequest, new String[] {"android.webkit.resource.AUDIO_CAPTURE"});
                        return;
                    }
                }
            }

            // 如果已经有权限请求正在处理中，忽略新的请求
            if (isRequestingPermission) {
                XLog.d("已有权限请求正在处理中，忽略新请求");
                return;
            }

            String[] resources = permissionRequest.getResources();
            for (String resource : resources) {
                if (resource.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                    // 首先直接检查原生权限状态
                    if (PermissionUtil.checkPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                        XLog.d("原生权限已存在，直接授权给WebView");
                        // 标记权限为已授予，避免后续重复请求
                        isPermissionGranted = true;
                        safelyGrantPermission(permissionRequest, new String[] {"android.webkit.resource.AUDIO_CAPTURE"});
                    } else {
                        // 否则请求原生权限
                        isRequestingPermission = true;
                        currentPermissionRequest = permissionRequest;
                        requestMicrophonePermissionForWebView();
                    }
                    return;
                }
            }

            // 不支持的权限类型，拒绝请求
            XLog.d("不支持的权限类型，拒绝请求");
            safelyDenyPermission(permissionRequest);
        }

        // Confirms each alert() at once, so page scripts carry on without ever showing a dialog.
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            jsResult.confirm();//不弹出弹窗
            return true;
        }

        // An empty page title falls back to a fixed default text. TitleTv is checked for null
        // because it is only set in onCreateView.
        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);

            Log.i("ansen", "网页标题:" + title);
            if (TitleTv != null) {
                if (!TextUtils.isEmpty(title)) {
                    TitleTv.setText(title);
                } else {
                    TitleTv.setText("给孩子的新闻思辨课");
                }
            }

        }

        // The loading indicator is hidden at 98% progress or more, so it can go away before
        // onPageFinished fires.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 98) {
                dismissLoading();
            }
        }

        // Any earlier chooser callback still waiting is answered with null before the new one is
        // stored. If any accepted MIME type mentions image or video, camera and storage permission
        // are requested first. Returning true means the result is delivered later through
        // filePathCallback.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            XLog.d("onShowFileChooser");
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = valueCallback;

            // 检查是否包含图片或视频类型，需要检查相机权限
            boolean needsCameraPermission = false;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            for (String acceptType : acceptTypes) {
                if (acceptType.contains("image") || acceptType.contains("video")) {
                    needsCameraPermission = true;
                    break;
                }
            }

            if (needsCameraPermission) {
                // 请求相机和存储权限
                PermissionUtil.requestSelectPhotoPermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (isGrant) {
                            handleFileChooserWithPermission(fileChooserParams);
                        } else {
                            // 权限被拒绝，调用onReceiveValue通知WebView权限拒绝
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(null);
                                filePathCallback = null;
                            }
                            ToastUtils.show(activity, "需要相机和存储权限才能选择图片");
                        }
                    }
                });
            } else {
                handleFileChooserWithPermission(fileChooserParams);
            }
            return true;
        }
    };

    /**
     * 处理文件选择器（在权限检查之后）
     */
    private void handleFileChooserWithPermission(WebChromeClient.FileChooserParams fileChooserParams) {
        // Launches the picker intent built from the page's chooser parameters. The picked files
        // come back in onActivityResult; if launching fails, the page gets null and a toast is
        // shown.
        try {
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("handleFileChooserWithPermission error " +e.getMessage());
            // 如果处理文件选择时出错，确保回调被正确处理
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            ToastUtils.show(activity, "文件选择出错");
        }
    }

    /**
     * Only FILE_CHOOSER_REQUEST_CODE is passed on to the chooser handler; other request codes go
     * only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        XLog.d("onShowFileChooser handleFileChooser requestCode " + requestCode);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            handleFileChooserResult(resultCode, intent);
        }
    }

    /**
     * 处理文件选择器结果
     */
    private void handleFileChooserResult(int resultCode, Intent data) {

        // A single URI in getData takes priority over ClipData. For example, picking three images
        // with no getData gives a ClipData of three items and an array of three URIs. A cancelled
        // result or missing data sends null, and the callback is always cleared.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (data.getData() != null)
                    results = new Uri[]{data.getData()};
                else if (data.getClipData() != null) {
                    // 多张图片的情况
                    ClipData clipData = data.getClipData();
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
            } catch (Exception e) {
                XLog.d("onShowFileChooser handleFileChooser resultCode error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }




    /**
     * Binds the views, pads the title bar by the status-bar height, and starts with the title bar
     * and back arrow hidden. It registers on EventBus (unregistered in onDestroyView) and sets up
     * the clients, settings and cookies. Nothing is loaded here; initData starts the allow-list
     * fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member, null);
        unbinder = ButterKnife.bind(this, view);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        }
        fm_title_ll.setPadding(0, statusBarHeight, 0, 0);
        fm_title_ll.setVisibility(View.GONE);

        backIv = (ImageView) getView(R.id.back, view);
        backIv.setVisibility(View.INVISIBLE);
        // The back arrow only steps back through WebView history and never closes the screen; it
        // stays invisible while on the home page.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
        TitleTv = (TextView) getView(R.id.common_title, view);

        EventBus.getDefault().register(this);
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(webViewClient);
        // Records the first touch and returns false, so the WebView still receives every touch
        // event.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mUserInteracted && event.getAction() == MotionEvent.ACTION_DOWN) {
                    mUserInteracted = true;
                }
                return false;
            }
        });
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);


        webSetting.setDomStorageEnabled(true);
        webSetting.supportMultipleWindows();
        webSetting.setAllowContentAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //是否允许WebView访问文件数据
        webSetting.setAllowFileAccess(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The app name, its version name and a Chrome token are added to the default user agent so
        // that the server can recognise requests from the app.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " BoyaFM/"+ AppUtils.getVersionName(activity)+" Chrome/100.0.4896.127 Mobile");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);

        return view;
    }

    /**
     * Engine setup starts only once the activity exists, because initEngine passes activity to the
     * SDK.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEngine();
    }

    /**
     * A login change clears mHasLoadedUrl, so the next successful allow-list fetch reloads the
     * page with the new token. The boolean argument is not read.
     */
    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        mHasLoadedUrl = false;
        whiteList();
    }

    /**
     * Same effect as the login event: the allow-list is fetched again and the page is reloaded
     * from the start; the data string is not used.
     */
    @Subscriber(tag = "refresh_member_web")
    public void refreshWebView(String data) {
        mHasLoadedUrl = false;
        whiteList();
    }

    @Override
    protected void initData() {
        super.initData();
        whiteList(); // 先进行域名白名单检查，然后再加载URL
    }

    /**
     * 本页加载的地址 (商城页 StoreWebViewFragment 换成 STORE_URL)
     */
    protected String pageUrl() {
        // initWebViewConfig checks this same address against the allow-list before loadUrl adds
        // the token and version to it.
        return UrlConfig.NEWS_URL;
    }

    /**
     * The token stored in SpUtils is sent both as a query parameter and as a header, next to
     * client, version and device id. The parameters are joined with "&", which assumes pageUrl()
     * already has a query string.
     */
    private void loadUrl() {
        showLoading();
        String token = (String) SpUtils.get(MyApplication.getInstance(), "token", "", "token");
        String url = pageUrl() + "&token=" + token+"&v="+AppUtils.getVersionName(activity);


        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        header.put("client", "1");
        header.put("v", AppUtils.getVersionName(activity));
        header.put("deviceid", NetUtils.getDeviceId(activity));
        webview.loadUrl(url, header);
        // With a total of 1000 ms and an interval of 8000 ms, onTick never does anything useful
        // and onFinish fires after about one second. That hides the loading indicator whether or
        // not the page has finished.
        CountDownTimer timer = new CountDownTimer(1000, 8000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        };

        timer.start();
    }

    /**
     * 处理白名单
     */
    private void whiteList() {
        whiteList(true);
    }

    /**
     * Does nothing until the view exists and the first load is done. After that it updates the
     * global allow-list with reloadAfterComplete false, which never reloads the page or shows an
     * error page.
     */
    public void refreshWhiteListSilently() {
        if (webview == null) {
            return;
        }
        if (!mHasLoadedUrl) {
            XLog.d("NewsWebViewFragment refreshWhiteListSilently skipped: first load not finished yet");
            return;
        }
        whiteList(false);
    }

    /**
     * 向服务器发送请求获取域名白名单
     */
    private void whiteList(final boolean reloadAfterComplete) {
        // Posts index/getWebViewWhiteList. Success requires non-empty data that parses to a
        // non-empty array with at least one non-empty string; for example, data "[]" is treated as
        // a service failure. Only such a success replaces the app-wide list, so a failure keeps
        // the previous domains.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("_c", "index");
        maps.put("_a", "getWebViewWhiteList");
        sendRetrofitPost(maps, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                // 增加白名单请求返回数据的日志记录
                XLog.d("NewsWebViewFragment White list API response: " + respInfo.getData());
                try {
                    // 空数据或空数组按接口异常处理
                    if (TextUtils.isEmpty(respInfo.getData())) {
                        XLog.w("NewsWebViewFragment White list API returned empty data, treat as service error");
                        handleWhiteListServiceFailure(reloadAfterComplete);
                        return;
                    }

                    JSONArray jsonArray = JSON.parseArray(respInfo.getData());
                    if (jsonArray == null || jsonArray.isEmpty()) {
                        XLog.w("NewsWebViewFragment White list API returned null or empty array, treat as service error");
                        handleWhiteListServiceFailure(reloadAfterComplete);
                        return;
                    }

                    // 将JSONArray转换为List<String>
                    ArrayList<String> domainList = new ArrayList<>(jsonArray.size());
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String domain = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(domain)) {
                            domainList.add(domain);
                        }
                    }

                    if (domainList.isEmpty()) {
                        XLog.w("NewsWebViewFragment White list API returned all empty items, treat as service error");
                        handleWhiteListServiceFailure(reloadAfterComplete);
                        return;
                    }

                    // 只有成功获取接口数据后，才更新全局域名白名单
                    // 接口失败时不会执行到这里，避免清空现有的域名白名单
                    MyApplication.getInstance().updateWhiteList(domainList);

                    XLog.d("NewsWebViewFragment White list updated successfully: " +
                           MyApplication.ALLOWED_DOMAINS.size() + " domains, reloadAfterComplete=" + reloadAfterComplete);
                    
                    if (reloadAfterComplete) {
                        whiteListComplete(); // 白名单更新完成后，重新初始化WebView
                    }
                } catch (Exception e) {
                    XLog.e("NewsWebViewFragment Failed to parse white list response, treat as service error", e);
                    handleWhiteListServiceFailure(reloadAfterComplete);
                }
            }

            // A background refresh fails silently. Otherwise, connectivity decides which error
            // page is shown: the network page when offline, the service page when online.
            @Override
            public void onFailure(Exception e, String info) {
                XLog.e("NewsWebViewFragment White list API request failed: " + info + ", reloadAfterComplete=" + reloadAfterComplete, e);
                // 接口失败时不影响现有的域名白名单
                if (!reloadAfterComplete) {
                    return;
                }
                // 判断失败原因：网络异常 vs 服务异常
                if (!NetUtils.isConnected(activity)) {
                    // 网络断开，显示网络错误页面
                    loadNetworkErrorPage();
                } else {
                    // 网络正常但接口失败，显示服务错误页面
                    loadServiceErrorPage();
                }
            }
        });
    }

    /**
     * Shows the service error page only for the loading path, not for silent refreshes.
     */
    private void handleWhiteListServiceFailure(boolean reloadAfterComplete) {
        if (!reloadAfterComplete) {
            return;
        }
        loadServiceErrorPage();
    }

    /**
     * 白名单更新完成后的处理
     */
    private void whiteListComplete() {
        // Called only after the allow-list has been updated successfully, so initWebViewConfig
        // checks the start URL against the new domains.
        initWebViewConfig(); // 白名单更新完成后，再初始化WebView配置
    }

    /**
     * Set to true after the start page is loaded. Allow-list updates after that skip reloading,
     * and the retry link and the login and refresh events clear it to force a fresh load.
     */
    private boolean mHasLoadedUrl = false;
    
    /**
     * 初始化WebView配置
     */
    private void initWebViewConfig() {
        // Before a new start load, the base-page tracking is reset so that the title-bar logic
        // treats the next finished page as home again. If the URL is blocked, mHasLoadedUrl stays
        // false, so a later successful fetch tries again.
        if (mHasLoadedUrl) {
            XLog.d("NewsWebViewFragment whitelist refreshed silently, skip reload (mHasLoadedUrl=true)");
            return;
        }

        mBasePageEstablished = false;
        mBasePageIndex = 0;
        mUserInteracted = false;

        // 在加载初始URL之前，先验证URL的域名是否在白名单内
        String initialUrl = pageUrl();
        XLog.d("NewsWebViewFragment Validating initial URL: " + initialUrl);
        String validUrl = Utils.validateAndFilterUrl(initialUrl);
        if (validUrl != null) {
            // URL验证通过，可以安全加载
            XLog.d("NewsWebViewFragment URL validation passed: " + validUrl);
            loadUrl();
            mHasLoadedUrl = true;
        } else {
            // 显示域名黑名单错误页面
            XLog.e("NewsWebViewFragment Initial URL blocked due to invalid domain: " + initialUrl);
            XLog.e("Current whitelist size: " + MyApplication.getInstance().getAllowedAllDomains().size());
            XLog.e("Whitelist domains: " + MyApplication.getInstance().getAllowedAllDomains().toString());
            loadBlockedPage(initialUrl);
        }
    }

    /**
     * Plays the engine's WAV file in a new MediaPlayer. If prepare fails, it returns without
     * starting. When playback ends, it calls stopVoicePlay() on the page and releases the player.
     */
    public void playAudio() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mSingEngine.getWavPath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                webview.loadUrl("javascript:stopVoicePlay()");
                stopPlayAudio();
                LogUtils.e("播放完毕");
            }
        });
    }

    /**
     * Both stop methods release and null the one shared mediaPlayer field, so either one stops
     * whichever playback is running, and calling them again is harmless.
     */
    public void stopPlayAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reuses the existing player after reset(), or creates one, and plays the latest recording
     * from startRecord. Any exception while setting up the source returns before the page is told
     * startVoicePlay().
     */
    public void playAudio2() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        else
            mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.start();
        webview.loadUrl("javascript:startVoicePlay()");
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                webview.loadUrl("javascript:stopVoicePlay()");
                stopPlayAudio2();
                XLog.e("播放完毕");
            }
        });
    }

    public void stopPlayAudio2() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Records mono AMR-NB from the microphone at 16 kHz into a new file named boya_<millis>.amr.
     * The page is told appStartRecord() once recording starts, or appCantRecord() with a toast if
     * setup throws.
     */
    private void startRecord() {
        isRecording = true;
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            //从麦克风采集声音数据
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //保存文件格式为amr
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            //编码为amr_nb
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setAudioChannels(1);
            mMediaRecorder.setAudioEncodingBitRate(128 * 1000);
            mMediaRecorder.setAudioSamplingRate(16 * 1000);
            String name = "boya_" + System.currentTimeMillis() + ".amr";
            if (!mAudioDir.exists())
                mAudioDir.mkdirs();
            audioFile = new File(mAudioDir, name);
            audioPath = audioFile.toString();
            mMediaRecorder.setOutputFile(audioPath);
            //准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            webview.loadUrl("javascript:appStartRecord()");
            XLog.d("", "");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            XLog.i("startRecord", e.getMessage());
            ToastUtils.show(activity, e.getMessage());
            webview.loadUrl("javascript:appCantRecord()");
        } catch (IOException e) {
            e.printStackTrace();
            XLog.i("startRecord", e.getMessage());
            ToastUtils.show(activity, e.getMessage());
            webview.loadUrl("javascript:appCantRecord()");
        }

    }

    /**
     * stop() can throw a RuntimeException, in which case the recorder is still released and
     * nulled. The file is then read whole, base64-encoded and passed to appStopRecord(1, '...'). A
     * read failure is only logged, and the page receives nothing.
     */
    private void stopRecord() {
        isRecording = false;
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException stopException) {
            XLog.d("", "");
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }

        try {
            byte[] bytes = FileUtils.readFileToByteArray(audioFile);
            // Base64.DEFAULT inserts line breaks, which are removed so that the data fits inside
            // the single-quoted JavaScript string on one line.
            String res = Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll("[\t\n\r]","");
            webview.loadUrl("javascript:appStopRecord(1,'" + res + "')");
            XLog.d("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Entering fullscreen uses sticky immersive flags that hide both the status and navigation
     * bars on KitKat and later, and only the status bar before KitKat. Leaving clears all flags.
     */
    private void setFullscreen(boolean fullscreen) {
        View decorView = activity.getWindow().getDecorView();
        if (fullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Undoes the ButterKnife binding and the EventBus registration made in onCreateView, then
     * deletes the speech engine.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mSingEngine != null) {
            mSingEngine.delete();
            mSingEngine = null;
        }
    }

    /**
     * Builds the speech engine on a separate thread. It sets this fragment as the listener,
     * selects cloud scoring, uses record_temp under the files directory for WAV output and uses
     * English offline resources. Any exception is only printed, so mSingEngine can remain null.
     */
    public void initEngine() {
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    mSingEngine = SingEngine.newInstance(activity);
                    mSingEngine.setListener(NewsWebViewFragment.this);
                    mSingEngine.setServerType(CoreProvideTypeEnum.CLOUD);
                    mSingEngine.setWavPath(AiUtil.getFilesDir(activity).getPath() + "/record_temp/");
                    mSingEngine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
                    JSONObject json = mSingEngine.buildInitJson("YOUR_APP_KEY", "YOUR_SECRET_KEY");
                    mSingEngine.setNewCfg(json);
                    mSingEngine.createEngine();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mThread.start();
    }

    /**
     * Stops engine playback, then starts scoring refText with the given core type, rank 100,
     * precision 0.5 and symbols on. If the engine is missing, the exception is caught and printed;
     * scores arrive in onResult.
     */
    public void startEvaluation(String refText, String coreType) {
        isRecording = true;
        if (mSingEngine != null)
            mSingEngine.stopPlayBack();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("coreType", coreType).put("refText", refText).put("rank", 100).put("precision", 0.5).put("symbol", 1).put("feedback", "0");

            JSONObject userInfo = mSingEngine.buildStartJson("guest", jsonObject);
            mSingEngine.setStartCfg(userInfo);
            mSingEngine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The engine is checked for null because this also runs from onPause before or without a
     * successful initEngine.
     */
    public void stopEvaluation() {
        isRecording = false;
        if(mSingEngine!=null)
        mSingEngine.stop();
    }

    /**
     * Sets the status bar back to transparent each time this hook runs.
     */
    @Override
    public void onResume2() {
        super.onResume2();
        StatusBarUtil.setColor(activity, Color.parseColor("#00000000"), 0);
    }

    /**
     * Stops both kinds of playback, scoring, any recording in progress and engine playback.
     * mMediaRecorder is nulled even if stop throws, so the next startRecord builds a new recorder.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayAudio();
        stopPlayAudio2();
        stopEvaluation();
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder = null;
        }
        try {
            if (mSingEngine != null)
                mSingEngine.stopPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These engine callbacks, like onPlayCompeleted and onEnd further down, are left empty; only
     * onResult responds to the engine.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRecordLengthOut() {

    }

    @Override
    public void onRecordingBuffer(byte[] bytes, int i) {

    }

    @Override
    public void onUpdateVolume(int i) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onBackVadTimeOut() {

    }

    @Override
    public void onFrontVadTimeOut() {

    }

    /**
     * Called on the engine's thread, so the UI work is posted to the main thread. The "overall"
     * score, or 0 when it is missing or fails to parse, is always sent to evaluatingWord. For
     * example, overall 85 produces evaluatingWord('85'). sendLogs runs on a worker thread.
     */
    @Override
    public void onResult(final JSONObject jsonObject) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                int grade = 0;

                if (jsonObject.has("result")) {
                    try {
                        // getString returns the "result" value as text whether it holds an object
                        // or a string, and it is then parsed again as an object.
                        JSONObject result = new JSONObject(jsonObject.getString("result"));
                        if (result.has("overall")) {
                            grade = result.getInt("overall");
                            int time = result.getInt("wavetime");
                            if (needSubmitAnaser) {
                                commitAudio(lesson_id, serial, read_id, time + "", grade + "");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                webview.loadUrl("javascript:evaluatingWord('" + grade + "')");
                LogUtils.e("  wbOpen.loadUrl(\"javascript:evaluatingWord('" + grade + "')");
            }
        });

        new AsyncTask<JSONObject, Void, Void>() {
            @Override
            protected Void doInBackground(JSONObject... jsonObjects) {
                sendLogs(jsonObjects[0]);
                return null;
            }
        }.execute(jsonObject);
    }

    @Override
    public void onPlayCompeleted() {

    }

    @Override
    public void onEnd(ResultBody resultBody) {

    }

    /**
     * 测评成功后上传答案
     */
    private void commitAudio(String lesson_id, String serial, String read_id, String time, String grade) {
        // Uploads the score, duration and ids with the engine's WAV file as a multipart request.
        // The loading indicator is hidden on success and on failure alike.
        showLoading();
        HashMap<String, String> maps = GoUtils.getPublic(activity);
        maps.put("_c", "training");
        maps.put("_a", "readSubmitAnswer");

        maps.put("lesson_id", lesson_id);
        maps.put("serial", serial);
        maps.put("read_id", read_id);
        maps.put("record_time", time);
        maps.put("grade", grade);
        HashMap<String, RequestBody> photoParams = new HashMap<>();
        File f = new File(mSingEngine.getWavPath());
        RequestBody fileBody = RequestBody.create(MediaType.parse("audio/*"), f);
        photoParams.put("record_media\";filename=\"" + f.getName(), fileBody);
        Retrofithttp.getRetrofit(activity).create(ResponseService.class).updateAudio(maps, photoParams).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoading();
                LogUtils.e("上传成功" + response.toString());

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Log upload is skipped when "result" holds a JSON object. When it is missing or is not an
     * object (getJSONObject then throws and the exception is caught), recordId and
     * params.request.request_id are sent, each defaulting to empty.
     */
    private void sendLogs(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            if (object.has("result") && object.getJSONObject("result") != null) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String record_id = "";
        if (object.has("recordId")) {
            try {
                record_id = object.getString("recordId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String request_id = "";
        if (object.has("params")) {
            try {
                JSONObject params = object.getJSONObject("params");
                if (params.has("request")) {
                    JSONObject request = params.getJSONObject("request");
                    if (request.has("request_id")) {
                        request_id = request.getString("request_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> maps = new HashMap<>();
        maps.put("_c", "training");
        maps.put("_a", "uploadLog");
        maps.put("record_id", record_id);
        maps.put("request_id", request_id);

        sendRetrofitPost(maps, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onFailure(Exception e, String info) {

            }

            @Override
            public void onSuccess(MyHttpInfo respInfo) {

            }
        });
    }

    /**
     * 安全地拒绝权限
     */
    private void safelyDenyPermission(PermissionRequest permissionRequest) {
        // Denies the request and only logs the exceptions, such as IllegalStateException when the
        // request has already been answered, so that a repeat answer cannot crash the page.
        try {
            permissionRequest.deny();
        } catch (IllegalStateException e) {
            // 权限请求已经被处理过了，忽略此异常
            XLog.e("权限请求已被处理过: " + e.getMessage());
        } catch (Exception e) {
            // 其他可能的异常
            XLog.e("拒绝权限请求失败: " + e.getMessage());
        }
    }

    /**
     * 安全地授予权限
     */
    private void safelyGrantPermission(PermissionRequest permissionRequest, String[] resources) {
        // Same as the deny helper, but grants only the resources passed in.
        try {
            permissionRequest.grant(resources);
        } catch (IllegalStateException e) {
            // 权限请求已经被处理过了，忽略此异常
            XLog.e("权限请求已被处理过: " + e.getMessage());
        } catch (Exception e) {
            // 其他可能的异常
            XLog.e("授权权限请求失败: " + e.getMessage());
        }
    }

    /**
     * 为WebView请求麦克风权限
     */
    private void requestMicrophonePermissionForWebView() {
        // The callback ignores results when there is no pending request. The in-progress flag is
        // cleared before the answer is sent, so the next page request can start a new prompt. A
        // grant also sets isPermissionGranted, and the stored request is always cleared at the
        // end.
        PermissionUtil.requestRecordAudioPermission((BaseActivity) activity, new BaseActivity.OnGrantResult() {
            @Override
            public void onResult(boolean isGrant) {
                XLog.d("权限请求回调: isGrant=" + isGrant + ", isRequestingPermission=" + isRequestingPermission);

                // 确保权限请求处于正确的状态
                if (!isRequestingPermission || currentPermissionRequest == null) {
                    XLog.d("权限请求状态异常，忽略回调");
                    return;
                }

                // 重置请求状态
                isRequestingPermission = false;

                if (isGrant) {
                    // 用户授权了权限，授予给WebView
                    XLog.d("麦克风权限已获取，授权给WebView");
                    // 标记权限为已授予，避免后续重复请求
                    isPermissionGranted = true;
                    safelyGrantPermission(currentPermissionRequest, new String[] {"android.webkit.resource.AUDIO_CAPTURE"});
                } else {
                    // 用户拒绝了权限
                    XLog.d("麦克风权限被拒绝");
                    safelyDenyPermission(currentPermissionRequest);
                    ToastUtils.show(activity, "麦克风权限被拒绝，无法使用语音功能");
                }

                // 清理状态
                currentPermissionRequest = null;
            }
        });
    }

    /**
     * 加载域名黑名单页面
     */
    private void loadBlockedPage(String originalUrl) {
        // Loads the bundled blocked page with the rejected URL in the blockedUrl parameter.
        // Uri.encode percent-encodes reserved characters, so the whole URL stays a single
        // parameter value. If that fails, the page is loaded without the parameter.
        try {
            // 使用file:///android_asset/协议加载assets/blocked_page.html
            String blockedPageUrl = "file:///android_asset/blocked_page.html?blockedUrl=" +
                android.net.Uri.encode(originalUrl);
            webview.loadUrl(blockedPageUrl);
            XLog.d("Loading blocked page with URL parameter: " + originalUrl);
        } catch (Exception e) {
            // 带参数加载失败时，回退到不带参数的页面
            XLog.e("Failed to load blocked page with URL: " + e.getMessage());
            webview.loadUrl("file:///android_asset/blocked_page.html");
        }
    }

    /**
     * On the home page the back arrow becomes invisible and the title bar is removed from the
     * layout; on deeper pages both are shown. The status bar is made transparent in both cases.
     */
    private void updateTitleBarVisibility(boolean atBasePage) {
        if (atBasePage) {
            backIv.setVisibility(View.INVISIBLE);
            if (fm_title_ll != null) {
                fm_title_ll.setVisibility(View.GONE);
                StatusBarUtil.setColor(activity, Color.parseColor("#00000000"), 0);
            }
        } else {
            backIv.setVisibility(View.VISIBLE);
            if (fm_title_ll != null) {
                fm_title_ll.setVisibility(View.VISIBLE);
                StatusBarUtil.setColor(activity, Color.parseColor("#00000000"), 0);
            }
        }
    }

    /**
     * Until the first touch, each finished page becomes the base. For example, if the first load
     * redirects from index 0 to 1 before any touch, the base is 1; after a touch, moving to index
     * 2 shows the title bar, and going back to 1 hides it again.
     */
    private void scheduleBasePageCheck() {
        if (webview == null) {
            return;
        }
        WebBackForwardList list = webview.copyBackForwardList();
        int currentIndex = list.getCurrentIndex();
        if (!mUserInteracted) {
            mBasePageIndex = currentIndex;
        }
        mBasePageEstablished = true;
        updateTitleBarVisibility(isAtBasePage());
    }

    /**
     * Reports true when the WebView is gone or no page has finished yet, so the title bar stays
     * hidden during the first load.
     */
    private boolean isAtBasePage() {
        if (webview == null) {
            return true;
        }
        if (!mBasePageEstablished) {
            return true;
        }
        WebBackForwardList list = webview.copyBackForwardList();
        int currentIndex = list.getCurrentIndex();
        // Compares with <= because going back past the base, for example to index 0 when the base
        // is 1, is also treated as the home page.
        return currentIndex <= mBasePageIndex;
    }

    /**
     * The error page is built as inline HTML with no base URL, so its only working link is the
     * retry scheme handled in shouldOverrideUrlLoading. The loading indicator is also hidden
     * because the real page never loaded.
     */
    private void loadNetworkErrorPage() {
        try {
            if (webview == null) {
                return;
            }
            String html = buildErrorHtml("网络连接异常", "请检查您的网络设置后重试");
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            dismissLoading();
        } catch (Exception e) {
            XLog.e("NewsWebViewFragment loadNetworkErrorPage failed: " + e.getMessage());
        }
    }

    /**
     * Same as the network error page, with the service-failure text; used when the server is
     * reachable but the allow-list call failed or returned nothing usable.
     */
    private void loadServiceErrorPage() {
        try {
            if (webview == null) {
                return;
            }
            String html = buildErrorHtml("网页加载失败", "请稍后重试");
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            dismissLoading();
        } catch (Exception e) {
            XLog.e("NewsWebViewFragment loadServiceErrorPage failed: " + e.getMessage());
        }
    }

    /**
     * Builds a centred two-line message with a round retry button. Both callers pass fixed text
     * for title and desc, and the button's href is RETRY_WHITELIST_SCHEME.
     */
    private String buildErrorHtml(String title, String desc) {
        return "<html><head><meta charset='utf-8'>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1,user-scalable=no'>" +
                "</head><body style='margin:0;padding:60px 24px;font-family:-apple-system,sans-serif;" +
                "text-align:center;background:#f7f7f7;color:#666;'>" +
                "<div style='margin-top:20%;font-size:18px;color:#333;'>" + title + "</div>" +
                "<div style='margin-top:12px;font-size:14px;color:#999;'>" + desc + "</div>" +
                "<a href='" + RETRY_WHITELIST_SCHEME + "' style='display:inline-block;margin-top:32px;padding:10px 32px;" +
                "font-size:15px;color:#fff;background:#3a8ee6;border-radius:22px;" +
                "text-decoration:none;'>点击重试</a>" +
                "</body></html>";
    }
}
