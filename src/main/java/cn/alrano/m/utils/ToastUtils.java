/*
 * Keeps one static Toast and cancels it before showing a new one built on the application context,
 * so it never holds on to an activity.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具: 复用同一个 Toast, 连续提示时只显示最新一条
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Resolves the string from the caller's context, then shows it as a text message.
     */
    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
