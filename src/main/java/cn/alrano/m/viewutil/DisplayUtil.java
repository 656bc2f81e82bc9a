/*
 * Converts between dp, sp and px. The dp conversions delegate to DensityUtil, and the sp
 * conversion uses the display's scaledDensity, which follows the user's font size setting.
 */
package cn.alrano.m.viewutil;

import android.content.Context;

import cn.alrano.m.utils.DensityUtil;

/**
 * dp/sp/px conversions by the screen density (dp/px are DensityUtil's).
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return DensityUtil.px2dip(context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 15 sp ×
        // 2.5 = 37.5, plus 0.5 gives 38 px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
