// Stand-in for calendarview's MonthView: draws the shown month as a 7-column grid through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

/**
 * Lays out the delegate's month days seven to a row, maps a touch to its cell and calls the
 * subclass's draw hooks for each cell.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return mDelegate == null ? 6 : mDelegate.monthDays().size() / 7;
    }

    @Override
    Calendar dayAt(float x, float y) {
        List<Calendar> days = mDelegate.monthDays();
        int i = (int) (y / mItemHeight) * 7 + (int) (x / Math.max(1, mItemWidth));
        return i >= 0 && i < days.size() && x < mItemWidth * 7 ? days.get(i) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = mDelegate.monthDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = cell(days.get(i), mDelegate.mMonth);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = c.getScheme() != null;
            boolean isSelected = c.equals(mDelegate.mSelected);
            if (isSelected) onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }
}
