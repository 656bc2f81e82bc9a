/*
 * A plain ViewPager subtype with both standard constructors. It adds no behaviour, and its nested
 * OnPageChangeListener extends ViewPager's listener without adding methods.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页容器的 ViewPager; 页面预加载数量由调用方 setOffscreenPageLimit 决定
 */
public class NoPreloadViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
