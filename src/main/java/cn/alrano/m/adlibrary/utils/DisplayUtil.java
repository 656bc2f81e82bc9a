package cn.alrano.m.adlibrary.utils;

import android.content.Context;

/**
 * 屏幕尺寸 (InitSdkUtils.initDisplayOpinion 启动时填入) 与 px/dp 换算
 */
public class DisplayUtil {
    /**
     * Public static fields with no defaults; they read zero until something assigns them.
     */
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    /**
     * Reads density from the given Context, not from the static field, then rounds by adding 0.5
     * before truncating. Example: 12 dp at density 2.75 gives 33.5, which becomes 33.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Example: 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
