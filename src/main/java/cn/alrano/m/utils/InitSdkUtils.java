/*
 * Sets up the app's third-party SDKs at startup and wraps IM login and logout. initAll runs them
 * in a fixed order: the music player service with a connection that only logs, screen metrics
 * copied into DisplayUtil's static fields, Fresco, two download libraries, one-key login, the IM
 * kit, the video player, Umeng, and initTbs, which has an empty body. The other methods do not
 * depend on one another. setImLogin and setImLogout go through the V2TIMManager singleton and log
 * the result when the caller gives no callback.
 */
package cn.alrano.m.utils;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.alrano.m.MyApplication;
import cn.alrano.m.NotificationReceiver;
import cn.alrano.m.adlibrary.utils.DisplayUtil;

import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadManager;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzx.starrysky.StarrySkyInstall;
import com.lzx.starrysky.notification.NotificationConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class InitSdkUtils implements BaseConfig {

    private static final String TAG = "InitSdkUtils";

    /**
     * 所有初始化的sdk集合
     *
     * @param context
     */
    public static void initAll(Context context) {
        // The player needs an Application, so the application instance is passed rather than the
        // Context argument.
        InitSdkUtils.initMusicPlayer(MyApplication.getInstance(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d(TAG, "onServiceConnected... ");
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        });
        InitSdkUtils.initDisplayOpinion(context);
        InitSdkUtils.initFresco(context);
        InitSdkUtils.initDownloader(context);
        InitSdkUtils.initFileDownloader(context);
        InitSdkUtils.initShanyan(context);
        InitSdkUtils.initTencent(context);
        InitSdkUtils.initNE(context);
        InitSdkUtils.initUmeng(context);
        InitSdkUtils.initTbs(context);
    }

    public static void initUmeng(Context context) {
        UmengUtils.initUmengs(context);
        UmengUtils.initUmengPush(context);
    }

    public static void initDisplayOpinion(Context context) {

        // Other code reads these static DisplayUtil fields later; the dip values come from
        // converting the pixel sizes with px2dip.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, dm.heightPixels);
    }

    /**
     * 初始化即时通讯
     *
     * @param application
     */
    public static void initTencent(Context application) {
        // Default SDK, face and general configs are set on the shared TUIKit configs before init.
        TUIKitConfigs configs = TUIKit.getConfigs();
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        configs.setSdkConfig(v2TIMSDKConfig);
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        configs.setCustomFaceConfig(customFaceConfig);
        GeneralConfig generalConfig = new GeneralConfig();
        configs.setGeneralConfig(generalConfig);
        // SDKAppID of the IM service
        TUIKit.init(application, 0, configs);
    }

    public static void setImLogin(String userId, String userSig, V2TIMCallback callBack) {
        // With a null callback, a default that only logs success or the error code and message is
        // used.
        V2TIMCallback longinBack = callBack == null ? new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("V2TIMManager login onSuccess");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("V2TIMManager login onError " + i + "  s " + s);
            }
        } : callBack;
        V2TIMManager.getInstance().login(userId, userSig, longinBack);
    }

    public static void setImLogin(String userId, String userSig) {
        setImLogin(userId, userSig, null);
    }

    public static void setImLogout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("V2TIMManager logout onSuccess");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("V2TIMManager logout onError " + i + "  s " + s);
            }
        });
    }

    //初始化fresco
    public static void initFresco(Context context) {
        Fresco.initialize(context);
    }

    public static void initTbs(Context context) {

    }

    //初始化文件下载
    public static void initDownloader(Context context) {
        DownloadConfiguration configuration = new DownloadConfiguration();
        // Each task uses 3 threads, with at most 10 allowed.
        configuration.setMaxThreadNum(10);
        configuration.setThreadNum(3);
        DownloadManager.getInstance().init(context, configuration);
    }

    //初始化文件下载器
    public static void initFileDownloader(Context context) {
        FileDownloader.init(context);
    }

    //初始化Starry音乐播放
    public static void initMusicPlayer(Application context, ServiceConnection serviceConnection) {
        // Each notification button gets its own broadcast to NotificationReceiver, with a distinct
        // action and request code.
        NotificationConfig.Builder builder = new NotificationConfig.Builder();
        // The target activity is given by class name as a string, so renaming that activity does
        // not update this value.
        builder.setTargetClass("cn.alrano.m.activity.MainActivity");
        Intent nextIntent = new Intent("com.lzx.starrysky.next");
        nextIntent.setClass(context, NotificationReceiver.class);
        // FLAG_IMMUTABLE sets the mutability explicitly, which Android requires for PendingIntents
        // in apps targeting Android 12 or later.
        int FLG = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        builder.setNextIntent(PendingIntent.getBroadcast(context, 1003, nextIntent, FLG));

        Intent preIntent = new Intent("com.lzx.starrysky.prev");
        preIntent.setClass(context, NotificationReceiver.class);
        builder.setPreIntent(PendingIntent.getBroadcast(context, 1004, preIntent, FLG));

        Intent playOrPauseIntent = new Intent("com.lzx.starrysky.play_or_pause");
        playOrPauseIntent.setClass(context, NotificationReceiver.class);
        builder.setPlayOrPauseIntent(PendingIntent.getBroadcast(context, 1001, playOrPauseIntent, FLG));

        Intent closeIntent = new Intent("com.lzx.starrysky.close");
        closeIntent.setClass(context, NotificationReceiver.class);
        builder.setCloseIntent(PendingIntent.getBroadcast(context, 1006, closeIntent, FLG));

        Intent favoriteIntent = new Intent("com.lzx.starrysky.favorite");
        favoriteIntent.setClass(context, NotificationReceiver.class);
        builder.setFavoriteIntent(PendingIntent.getBroadcast(context, 1007, favoriteIntent, FLG));

        builder.setPendingIntentMode(1);
        // Debug is off and caching is off; the service is started and connected, with
        // serviceConnection notified.
        StarrySkyInstall starrySkyInstall = StarrySkyInstall.
                init(context).
                setDebug(false).
                connService(true).
                isStartService(true).
                connServiceListener(serviceConnection).
                setNotificationSwitch(true).
                setNotificationConfig(builder.build()).
                setNotificationType(1).
                setOpenCache(false);
        // Nothing set on the builder takes effect until apply is called.
        starrySkyInstall.apply();
    }

    public static void initShanyan(Context context) {
        // The result of initialization is only logged; no caller is told whether it succeeded.
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                //获取初始化结果
                LogUtils.e("初始化闪验 getInitStatus  code " + code + "  result " + result);
            }
        });
    }

    //初始化网易
    public static void initNE(Context context) {
        NESDKConfig mNESDKConfig = new NESDKConfig();
        mNESDKConfig.dynamicLoadingConfig = new NEDynamicLoadingConfig();
        // The dynamic loading config is set to armeabi before the player is initialized.
        mNESDKConfig.dynamicLoadingConfig.isArmeabi = true;

        NELivePlayer.init(context, mNESDKConfig);
    }
}
