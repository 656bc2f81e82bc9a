/*
 * Reads screen metrics from the context's resources; the status bar height comes from DensityUtil.
 */
package cn.alrano.m.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenDensity(Context context) {
        // The float density is truncated, so 2.75 becomes 2 and 1.5 becomes 1.
        return (int) context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusHeight(Context context) {
        return DensityUtil.getStatHight(context);
    }
}
