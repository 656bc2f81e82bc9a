/*
 * Extends ViewPager with a main-thread Handler loop that advances one page every interval
 * milliseconds and wraps to page 0 after the last page. startAutoScroll sets the running flag and
 * reposts the task. A finger down cancels pending ticks, and the following up or cancel restarts
 * them. The constructor uses reflection to swap the pager's private scroller for one that
 * multiplies each page animation's duration by a factor. Ticks are dropped on detach and resumed
 * on reattach while the flag is set.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager: 每隔 interval 毫秒翻到下一页, 最后一页之后回到第一页; 手指按下时暂停
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay between page turns in ms; a new value applies from the next post.
     */
    private long interval = 1500;
    private boolean isAutoScroll;
    /**
     * Set only when a touch paused a running loop, so an up or cancel restarts only what a down
     * stopped.
     */
    private boolean stopByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DurationScroller scroller;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Example with 4 pages: from page 3, (3 + 1) % 4 = 0, so the last page wraps to
                // the first with a smooth scroll.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The task reposts itself even with fewer than two pages, so the loop keeps polling
            // and starts turning pages once the adapter grows.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // 替换ViewPager的Scroller, 以便调整翻页动画时长
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // Reuses ViewPager's own interpolator, so only the duration changes and not the easing
            // curve.
            scroller = new DurationScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            // If either private field cannot be read or set, the default scroller stays and
            // scroller remains null, so setAutoScrollDurationFactor has no effect.
            e.printStackTrace();
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    //翻页动画时长的倍数
    public void setAutoScrollDurationFactor(double factor) {
        if (scroller != null)
            scroller.factor = factor;
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first leaves exactly one pending task, so repeated calls do not stack ticks.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            stopByTouch = true;
            handler.removeCallbacks(scrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stopByTouch) {
            stopByTouch = false;
            startAutoScroll();
        }
        // The event still reaches ViewPager, so manual swiping works while the loop is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll)
            startAutoScroll();
    }

    private static class DurationScroller extends Scroller {
        private double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: ViewPager asks for 600 ms and factor is 2.5, so the scroll takes 1500 ms.
            // The product is truncated to an int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
