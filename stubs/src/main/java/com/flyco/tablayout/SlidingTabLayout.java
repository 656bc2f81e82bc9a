// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrolling row of a ViewPager's page titles that
// follows and switches its pages, with an underline under the current one and a red dot a tab can show.
// Colours are fixed defaults (only the unselected text colour can be set); XML attributes are not read.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mViewPager;
    private int mCurrentTab;
    private int mTextSelectColor = Color.parseColor("#333333");
    private int mTextUnselectColor = Color.parseColor("#999999");

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorPaint.setColor(mTextSelectColor);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabs();
    }

    /** Makes a tab for each page title of the pager's adapter. */
    public void setViewPager(ViewPager vp) {
        // A null pager, or one without an adapter, ends here in a NullPointerException, whereas
        // FlycoTabLayout checks both first and throws an IllegalStateException.
        mViewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabs();
    }

    /** Shows a red dot beside this tab's title; a position past the last tab takes the last one. */
    public void showDot(int position) {
        if (position >= mTabsContainer.getChildCount()) {
            position = mTabsContainer.getChildCount() - 1;
        }
        TextView title = (TextView) mTabsContainer.getChildAt(position);
        if (title != null) {
            int size = (int) (5 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#FD481F"));
            dot.setSize(size, size);
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabs();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * This is empty, so the underline and the row move only once a page is selected;
     * FlycoTabLayout moves the underline and scrolls the row along with the swipe here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
