/*
 * Both touch methods return false, so the pager never claims a gesture. Touches go on to its
 * children or parents, and pages change only through code.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager, 只能通过 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends NoPreloadViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also skips ViewPager's own drag handling, which runs in this method.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
