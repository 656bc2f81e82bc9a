/*
 * Fades a view in or out over a given number of milliseconds, switching its visibility around the
 * animation.
 */
package cn.alrano.m.utils;

import android.view.View;

/**
 * 淡入显示 / 淡出隐藏
 */
public class AnimationUtil {

    public static void showAlphaAnimation(View view, long duration) {
        // Set to transparent before becoming visible, so the fade begins from nothing.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void hideAlphaAnimation(final View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                // GONE is applied only after the fade ends.
                view.setVisibility(View.GONE);
            }
        });
    }
}
