/*
 * Wraps android.util.Log at error, info and debug levels, emitting only while
 * MyApplication.DEVELOPER_LOG_INFO is true; the one-argument forms use the alrano tag.
 */
package cn.alrano.m.utils;

import android.util.Log;

import cn.alrano.m.MyApplication;

/**
 * 日志: 只在 MyApplication.DEVELOPER_LOG_INFO 打开时输出
 */
public class LogUtils {
    private static final String TAG = "alrano";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (MyApplication.DEVELOPER_LOG_INFO) {
            // String.valueOf turns a null message into "null", since Log rejects a null message.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (MyApplication.DEVELOPER_LOG_INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (MyApplication.DEVELOPER_LOG_INFO) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
