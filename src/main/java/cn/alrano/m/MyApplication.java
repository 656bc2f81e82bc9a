/*
 * Sets up process-wide state when the app starts and keeps it in public static fields that screens
 * and services read or write: the greenDAO session, the DbHelper manager, image display options,
 * two bold typefaces, the channel from manifest meta-data, the web domain whitelist and the
 * current playback state. onCreate runs these steps in order. It initialises the SDKs only when
 * the stored privacy flag is "1", then starts PlayerService2 as a foreground service. The static
 * request helpers build Retrofit calls from the instance stored in onCreate, so they depend on
 * onCreate having run first. Question responses go to VideoCheckControl, while the answer and
 * progress uploads ignore their results.
 */
package cn.alrano.m;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.database.DatabaseManager;
import cn.alrano.m.database.DbHelper;
import cn.alrano.m.greendao.gen.DaoMaster;
import cn.alrano.m.greendao.gen.DaoSession;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.service.PlayerService2;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v50.VideoCheckControl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.lzx.starrysky.SongInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 应用入口: 数据库会话、图片加载、字体、网页白名单和全局播放状态; 用户同意隐私政策后才初始化各 SDK
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate and read by getInstance and by every static request helper below, so it is
     * null until the application object has been created.
     */
    private static MyApplication instance;

    /**
     * Public and mutable, built once in onCreate and returned by getDaoInstant.
     */
    public static DaoSession daoSession;
    public static MainActivity mainActivity;

    //播放状态
    public static StoryInfo storyInfo = new StoryInfo();
    public static StoryInfo lastStoryInfo;
    public static List<StoryInfo> storyInfos = new ArrayList<>();
    public static List<SongInfo> songInfos = new ArrayList<>();
    public static int position;
    public static int album_id;
    public static int album_id2;
    public static String albumName;
    public static String doc_id = "0";
    public static String contentId;
    public static long playtime;
    public static boolean IsClose;
    public static boolean useNewAudio;
    /**
     * Unlike the playback fields around it, this is an instance field, so it is read through
     * getInstance().
     */
    public boolean playerSdkIsInit;

    //首页、我的 页面状态
    public static boolean Isfristpage;
    public static boolean IsOnce = true;
    public static boolean IsMIneOnce = true;
    public static int NEWS_AGE_CLICK_INDEX;
    public static String currentUserNick;

    //开发开关
    public static boolean DEVELOPER_TEST_URL = false;
    /**
     * Read once when onCreate initialises XLog: true logs every level, false logs from INFO
     * upward.
     */
    public static boolean DEVELOPER_LOG_INFO = false;
    public static boolean DEVELOPER_DEBUG_MODE = false;
    public static boolean isAdmin;
    public static boolean testVideoCheck = true;

    /**
     * Empty until onCreate fills it from readChannel, which also falls back to an empty string.
     */
    public static String CHANNELID = "";

    /**
     * Built by initImageLoader; the first three share one placeholder drawable, while
     * userImgOption uses the launcher icon.
     */
    public static DisplayImageOptions todayItemOption;
    public static DisplayImageOptions userImgOption;
    public static DisplayImageOptions albumDetailOption;
    public static DisplayImageOptions categoryItemOption;
    public static Typeface typeFace;
    public static Typeface typeFace2;

    //网页白名单
    public static final Set<String> ALLOWED_DOMAINS = new LinkedHashSet<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so code started later in onCreate, and the static helpers,
        // can reach the application.
        instance = this;
        XLog.init(new LogConfiguration.Builder().logLevel(DEVELOPER_LOG_INFO ? LogLevel.ALL : LogLevel.INFO).tag("storyapp").build());
        CHANNELID = readChannel();
        //数据库在任何页面之前建好
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "storyapp.db").getWritableDb()).newSession();
        // A second database access path built on DbHelper, kept alongside the greenDAO session
        // created just above.
        DatabaseManager.initializeInstance(new DbHelper(this));
        initImageLoader();
        typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        typeFace2 = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        //同意隐私政策后的启动才初始化 SDK; 首次同意时由 SplashActivity 初始化
        if ("1".equals(SpUtils.get(this, "secrecy_agree", "", "user"))) {
            // Runs on every later launch once the flag has been stored; any other value, including
            // the empty default, skips SDK setup here.
            InitSdkUtils.initAll(this);
        }
        //保持后台播放并接收 "savelisten" 保存收听记录
        ContextCompat.startForegroundService(this, new Intent(this, PlayerService2.class));
    }

    /**
     * Looks up this package's own manifest meta-data under Constants.UMENG_CHANNEL and converts
     * the value with String.valueOf, so a numeric value comes back as text. A missing bundle, a
     * missing key or a failed lookup all give an empty string.
     */
    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(Constants.UMENG_CHANNEL) != null) {
                return String.valueOf(info.metaData.get(Constants.UMENG_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Initialises the shared ImageLoader with three loader threads, keeping one size of each image
     * in memory, then builds the display options from it.
     */
    private void initImageLoader() {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .build());
        todayItemOption = options(R.drawable.xhh_placeholder_s);
        albumDetailOption = options(R.drawable.xhh_placeholder_s);
        categoryItemOption = options(R.drawable.xhh_placeholder_s);
        userImgOption = options(R.drawable.ic_launcher);
    }

    /**
     * One drawable covers the loading, empty-URI and failure states. Images are cached in memory
     * and on disk and decoded as RGB_565, which uses two bytes per pixel instead of four.
     */
    private static DisplayImageOptions options(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 用服务端下发的域名替换网页白名单
     */
    public void updateWhiteList(ArrayList<String> domains) {
        // Locking on the set makes the clear and the refill one step for other code that also
        // locks on it. A null list clears the set and then throws from addAll.
        synchronized (ALLOWED_DOMAINS) {
            ALLOWED_DOMAINS.clear();
            ALLOWED_DOMAINS.addAll(domains);
        }
    }

    /**
     * Returns the live set, not a copy, so callers see later replacements.
     */
    public Collection<String> getAllowedAllDomains() {
        return ALLOWED_DOMAINS;
    }

    /**
     * 保存当前音频的收听进度 (PlayerService2 收到 "savelisten" 后写库)
     */
    public void saveCompletePlayProgress() {
        // Skips a null story or one with id 0; otherwise posts the StoryInfo itself under the
        // "savelisten" tag.
        if (storyInfo != null && storyInfo.getId() != 0) {
            EventBus.getDefault().post(storyInfo, "savelisten");
        }
    }

    /**
     * 取视频的插播题目, 结果交给 VideoCheckControl
     */
    public static void getVideoCheckQuestionInfo(String contentId, String itemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "videocheck");
        map.put("_a", "getQuestion");
        map.put("content_id", contentId);
        map.put("item_id", itemId);
        post(map, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only a true status with a data object reaches prepareVideoCheckUsing. A
                    // false status, missing data or any exception, including one from a null body,
                    // falls through to failedFetchQuestionData.
                    JSONObject obj = JSON.parseObject(response.body().toString());
                    if (obj.getBooleanValue("status") && obj.getJSONObject("data") != null) {
                        VideoCheckControl.getControl().prepareVideoCheckUsing(obj.getJSONObject("data"));
                        return;
                    }
                } catch (Exception e) {
                    XLog.e("videocheck getQuestion: " + e.getMessage());
                }
                VideoCheckControl.getControl().failedFetchQuestionData();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is reported to VideoCheckControl the same way as a bad
                // response.
                VideoCheckControl.getControl().failedFetchQuestionData();
            }
        });
    }

    /**
     * 上传用户对插播题目的回答
     */
    public static void uploadVideoCheckUserAnswer(String questionId, String answerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "videocheck");
        map.put("_a", "userAnswer");
        map.put("question_id", questionId);
        map.put("answer_id", answerId);
        // Sent with a null callback, which post swaps for a no-op, so the outcome is never
        // checked.
        post(map, null);
    }

    /**
     * 上传视频观看进度 (秒), 与音频进度同步同一接口, type 2 为视频
     */
    public static void updateVideoHistoryToServer(String cur, String dur, LiveBean.VideoBean video) {
        // Nothing is sent without a video or a current position; an empty dur is still sent.
        if (video == null || TextUtils.isEmpty(cur)) {
            return;
        }
        JSONObject item = new JSONObject();
        item.put("item_id", video.getChannel_id());
        // Whole seconds since the epoch, sent as text; for example 1234567 ms becomes "1234".
        item.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
        item.put("listen_time", dur);
        item.put("play_time", cur);
        // The endpoint takes an array of items; this call always sends exactly one.
        JSONArray json = new JSONArray();
        json.add(item);
        Retrofithttp.getRetrofit(instance).create(ResponseService.class)
                .syncProgressMixed("albumlesson", "getContent", "2", video.getLesson_id(), json.toJSONString())
                .enqueue(ignore());
    }

    /**
     * Queues the call asynchronously. A null callback is replaced by ignore() because Retrofit's
     * enqueue does not accept null.
     */
    private static void post(HashMap<String, String> map, Callback<JsonObject> callback) {
        Retrofithttp.getRetrofit(instance).create(ResponseService.class).publicPostCall(map)
                .enqueue(callback != null ? callback : ignore());
    }

    /**
     * Returns a fresh callback that drops both the response and the failure.
     */
    private static Callback<JsonObject> ignore() {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        };
    }
}
