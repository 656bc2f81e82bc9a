/*
 * Pixel conversions: dip2px delegates to DensityUtil, and getTextWidth measures a string with a
 * fresh Paint sized from an sp value.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * 像素工具
 */
public class PixelsUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * 文字按 textSize(sp) 绘制时的宽度(px)
     */
    public static float getTextWidth(Context context, String text, int textSize) {
        Paint paint = new Paint();
        // textSize is taken as sp and scaled by the display's scaled density; for example 14 sp at
        // a scaled density of 2 gives 28 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        return paint.measureText(text);
    }
}
