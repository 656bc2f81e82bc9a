// Stand-in for calendarview's WeekView: draws the week of the selected day as one row through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

/**
 * Draws the delegate's seven week days in one row, maps a touch's x to its day and calls the
 * subclass's draw hooks.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    Calendar dayAt(float x, float y) {
        int i = (int) (x / Math.max(1, mItemWidth));
        return i >= 0 && i < 7 ? mDelegate.weekDays().get(i) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = mDelegate.weekDays();
        for (int i = 0; i < 7; i++) {
            Calendar c = cell(days.get(i), mDelegate.mMonth);
            int x = i * mItemWidth;
            boolean hasScheme = c.getScheme() != null;
            boolean isSelected = c.equals(mDelegate.mSelected);
            if (isSelected) onDrawSelected(canvas, c, x, hasScheme);
            if (hasScheme) onDrawScheme(canvas, c, x);
            onDrawText(canvas, c, x, hasScheme, isSelected);
        }
    }
}
