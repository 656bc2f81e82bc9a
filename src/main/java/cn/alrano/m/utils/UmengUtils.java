package cn.alrano.m.utils;

import android.content.Context;

import cn.alrano.m.MyApplication;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计 / 推送初始化 (用户同意隐私政策后由 InitSdkUtils 调用)
 */
public class UmengUtils {

    public static void initUmengs(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", MyApplication.CHANNELID, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 本包未集成推送 SDK: 不注册推送, 也就没有 device token (Constants.DEVICE_TOKEN 保持为空)
     */
    public static void initUmengPush(Context context) {
    }
}
