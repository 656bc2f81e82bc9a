/*
 * Chooses between AnimationUtil's fade-in and fade-out by an AnimationState value; any state other
 * than STATE_SHOW, null included, fades out.
 */
package cn.alrano.m.utils;

import android.view.View;

/**
 * 按状态淡入显示或淡出隐藏控件
 */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        if (state == AnimationState.STATE_SHOW) {
            AnimationUtil.showAlphaAnimation(view, duration);
        } else {
            AnimationUtil.hideAlphaAnimation(view, duration);
        }
    }
}
