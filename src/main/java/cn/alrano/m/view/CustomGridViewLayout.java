/*
 * A vertical LinearLayout that, before its normal measure, measures each visible child at full
 * width with its height capped at the width divided by columnCount. It then places each child at a
 * left offset taken from its margins and at its top margin; columnCount is 2 in both constructors.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrano.m.R;

/**
 * 按列数测量子View的表格布局。
 */
public class CustomGridViewLayout extends LinearLayout {

    private int columnCount = 2;

    public CustomGridViewLayout(Context context) {
        super(context);
        init();
    }

    public CustomGridViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomGridViewLayout);
        try {
            columnCount = 2;
        } finally {
            array.recycle();
        }
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: 1080 px of available width gives each child a height cap of 540 px.
        width = width / columnCount;

        int atMostHeightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, atMostHeightSpec, 0);
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                // With two columns this is minus half the horizontal margins, so 10 and 10 give
                // -10; integer division truncates toward zero, so 3 and 4 give -3.
                int left = (1 - columnCount) * (mlp.leftMargin + mlp.rightMargin) / 2;
                int top = mlp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }

        // The LinearLayout measure still runs afterwards and sets this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
