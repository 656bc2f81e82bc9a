/*
 * A WebView that tells one registered listener when a finger goes down and comes up, then lets
 * WebView handle the event as usual.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 直播间背景页: 按下与松开屏幕时通知外部(显示/隐藏控制栏)
 */
public class MyWebView extends WebView {

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }

    private OnTouchScreenListener onTouchScreenListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener listener) {
        onTouchScreenListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, events go straight to WebView. Only ACTION_DOWN and ACTION_UP are
        // reported, so an ACTION_CANCEL calls neither method.
        if (onTouchScreenListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onTouchScreenListener.onTouchScreen();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                onTouchScreenListener.onReleaseScreen();
            }
        }
        // The event is always passed on, whatever the listener does, so scrolling and taps on the
        // page keep working.
        return super.onTouchEvent(event);
    }
}
