/*
 * Keeps the logged-in user's profile in the "user" preferences file and the token in a separate
 * "token" file, and builds local paths for downloads and cropped head images. saveLoginInfo writes
 * the profile fields and clearLoginInfo removes exactly the keys in LOGIN_KEYS and blanks the
 * token. The getters read these values back with empty or zero defaults. Path helpers without a
 * Context use the application instance.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.alrano.m.MyApplication;
import cn.alrano.m.model.User;

import java.io.File;

/**
 * 登录用户信息(SP 文件 "user", token 在文件 "token")及下载目录
 */
public class UserUtil {
    private static final String USER = "user";
    /**
     * Must list every key saveLoginInfo writes, because clearLoginInfo removes only these; a new
     * profile key left out here survives logout.
     */
    private static final String[] LOGIN_KEYS = {"uid", "hx_id", "hx_password", "nickname", "mobile", "headimgurl",
            "regist_time", "baby_born", "baby_sex", "register", "teacher_id", "app_adminid"};

    /**
     * 保存登录返回的用户信息(token 由调用方另存)
     */
    public static void saveLoginInfo(Context context, User user) {
        SpUtils.put(context, "uid", user.getUid(), USER);
        SpUtils.put(context, "hx_id", user.getHx_id(), USER);
        SpUtils.put(context, "hx_password", user.getHx_password(), USER);
        SpUtils.put(context, "nickname", user.getNickname(), USER);
        SpUtils.put(context, "mobile", user.getMobile(), USER);
        SpUtils.put(context, "headimgurl", user.getHeadimgurl(), USER);
        SpUtils.put(context, "regist_time", user.getRegist_time(), USER);
        SpUtils.put(context, "baby_born", user.getBaby_born(), USER);
        SpUtils.put(context, "baby_sex", user.getBaby_sex(), USER);
        // register is derived rather than copied: "1" when the mobile has more than one character,
        // so a null, empty or one-character mobile stores "0".
        SpUtils.put(context, "register", user.getMobile() != null && user.getMobile().length() > 1 ? "1" : "0", USER);
        SpUtils.put(context, "teacher_id", user.getTeacher_id(), USER);
        SpUtils.put(context, "app_adminid", user.getAppAdmin_id(), USER);
    }

    /**
     * 退出登录: 清除 token 和用户信息(隐私协议同意状态保留)
     */
    public static void clearLoginInfo(Context context) {
        // The token is overwritten with an empty string instead of being removed, so getToken
        // afterwards returns "" just as for a user who never logged in.
        SpUtils.put(context, "token", "", "token");
        SharedPreferences.Editor editor = context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        // commit writes synchronously, so the profile keys are gone before this method returns.
        editor.commit();
    }

    public static String getToken(Context context) {
        return (String) SpUtils.get(context, "token", "", "token");
    }

    public static String getUid(Context context) {
        return (String) SpUtils.get(context, "uid", "", USER);
    }

    public static String getMobile(Context context) {
        return (String) SpUtils.get(context, "mobile", "", USER);
    }

    public static boolean isTeacher(Context context) {
        // Reads teacher_id as an int with default 0; any nonzero id counts as a teacher.
        return (int) SpUtils.get(context, "teacher_id", 0, USER) != 0;
    }

    /**
     * 是否允许使用移动网络下载
     */
    public static boolean getAllowGprsDownload(Context context) {
        // This key is not in LOGIN_KEYS, so the setting is kept across logout.
        return (boolean) SpUtils.get(context, "allowGprsDownload", false);
    }

    public static void setAllowGprsDownload(Context context, boolean allow) {
        SpUtils.put(context, "allowGprsDownload", allow);
    }

    /**
     * 音频下载目录
     */
    public static File getFile1(Context context) {
        return context.getExternalFilesDir("download");
    }

    public static File getFile() {
        return getFile1(MyApplication.getInstance());
    }

    /**
     * 下载文件的本地路径: 下载目录 + URL 最后一段
     */
    public static String getMediaPath1(Context context, String url) {
        // Uses the text after the last separator as the file name: a URL ending in "/a/b.mp3" maps
        // to the download dir plus "b.mp3". With no separator the whole URL is the name, and URLs
        // sharing a last segment share one path.
        return new File(getFile1(context), url.substring(url.lastIndexOf(File.separator) + 1)).getPath();
    }

    public static String getMediaPath(String url) {
        return getMediaPath1(MyApplication.getInstance(), url);
    }

    /**
     * 裁剪后头像的保存路径
     */
    public static String getHeadTailorImage(String uid) {
        return new File(MyApplication.getInstance().getExternalFilesDir("head"), uid + "_tailor.jpg").getPath();
    }
}
