/*
 * The scroll view holds exactly one TabStrip. setViewPager builds one centred TextView per adapter
 * page from its title and hooks both directions: a tap on a tab sets the pager's current item, and
 * a page change redraws the strip and scrolls to the tab. TabStrip draws the indicator itself in
 * onDraw, using the pager's current item and the optional colorizer. setDistributeEvenly must come
 * before setViewPager, because tab layout params are fixed while the tabs are built.
 */
package cn.alrano.m.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page title of a ViewPager, with an indicator under the selected one; a
 * tap on a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour of each tab.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabStrip strip;
    private boolean distributeEvenly;
    private TabColorizer colorizer;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the strip to at least the view's width, so evenly weighted tabs
        // fill the row when they fit.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Read only inside setViewPager, so a later change has no effect until setViewPager runs
     * again.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        // The strip, not this view, is invalidated, because the indicator is drawn in
        // TabStrip.onDraw.
        strip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clears the old tabs, so a second call rebuilds the row from the current adapter.
        strip.removeAllViews();
        // The pager must already have an adapter. Its count and titles are read once here, so
        // later adapter changes do not update the tabs.
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of padding, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // A final copy of the loop index for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // When distributed evenly, width 0 with weight 1 gives every tab an equal share of the
            // strip; otherwise each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            strip.addView(tab, lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forces onDraw to run again so the indicator moves to the new current item.
                strip.invalidate();
                View tab = strip.getChildAt(position);
                if (tab != null) {
                    // Scrolls so that the selected tab's left edge lines up with the view's left
                    // edge, as far as the scroll range allows.
                    smoothScrollTo(tab.getLeft(), 0);
                }
            }
        });
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            // LinearLayout normally skips onDraw; this turns drawing on so the indicator appears.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before a pager is set or while there are no tabs.
            if (viewPager == null || getChildCount() == 0) {
                return;
            }
            int position = viewPager.getCurrentItem();
            // Clamped to the last tab, in case the pager has gained pages since the tabs were
            // built.
            View tab = getChildAt(Math.min(position, getChildCount() - 1));
            // White when no colorizer is set. The colorizer receives the unclamped page position.
            paint.setColor(colorizer != null ? colorizer.getIndicatorColor(position) : 0xFFFFFFFF);
            // The bar is 3 dp thick along the bottom of the strip, spanning the tab's left to
            // right edge; for example 9 px at density 3.
            int thickness = (int) (3 * getResources().getDisplayMetrics().density);
            canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), paint);
        }
    }
}
