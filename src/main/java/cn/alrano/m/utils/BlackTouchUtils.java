/*
 * Gives a view a press-dim effect through a touch listener that sets alpha 0.7 on press and back
 * to 1 on release or cancel.
 */
package cn.alrano.m.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下变暗的触摸效果：按下时视图半透明，抬起或取消时恢复；不消费事件，点击照常触发。
 */
public class BlackTouchUtils {

    /**
     * Replaces any touch listener already set on the view, since a view holds only one.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addTouchView(View view, Context context) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.7f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }
}
