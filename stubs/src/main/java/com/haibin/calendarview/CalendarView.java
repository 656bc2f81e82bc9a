// Stand-in for calendarview's CalendarView: a week bar over a month grid (or one week row), drawn by the MonthView/WeekView
// subclasses named in the layout (month_view / week_view attributes), else by a plain grid; tapping a day selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final Calendar mToday;
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    Calendar mSelected;
    int mYear, mMonth;
    Map<String, Calendar> mSchemes = new HashMap<>();
    /**
     * Until setRange is called, no day is out of range in this stub, whereas the library's
     * CalendarView starts with a bounded default range of years.
     */
    private int mMinKey = 0, mMaxKey = Integer.MAX_VALUE;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarLongClickListener mLongClickListener;
    private boolean mPreventLongPressedSelect;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mToday = of(new GregorianCalendar());
        mSelected = mToday;
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();
        LinearLayout weekBar = new LinearLayout(context);
        for (String s : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF798291);
            weekBar.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        String mv = attr(attrs, "month_view");
        String wv = attr(attrs, "week_view");
        mMonthView = mv != null ? (MonthView) create(mv, context) : new PlainMonthView(context);
        mWeekView = wv != null ? (WeekView) create(wv, context) : new PlainWeekView(context);
        mMonthView.mDelegate = this;
        mWeekView.mDelegate = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(GONE);
    }

    private static String attr(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    static Calendar of(java.util.Calendar g) {
        return of(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    Calendar today() {
        return mToday;
    }

    /** The days of the shown month, from the Sunday before its first day to the Saturday after its last. */
    List<Calendar> monthDays() {
        GregorianCalendar g = new GregorianCalendar(mYear, mMonth - 1, 1);
        int len = g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int lead = g.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        g.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> days = new ArrayList<>();
        for (int n = (lead + len + 6) / 7 * 7; days.size() < n; g.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            days.add(of(g));
        }
        return days;
    }

    /** The seven days, Sunday first, of the selected day's week. */
    List<Calendar> weekDays() {
        GregorianCalendar g = new GregorianCalendar(mSelected.getYear(), mSelected.getMonth() - 1, mSelected.getDay());
        g.add(java.util.Calendar.DAY_OF_MONTH, 1 - g.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (; days.size() < 7; g.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            days.add(of(g));
        }
        return days;
    }

    private boolean inRange(Calendar c) {
        return c.key() >= mMinKey && c.key() <= mMaxKey;
    }

    void onDayClick(Calendar c) {
        if (!inRange(c)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(c);
            return;
        }
        select(c, true);
    }

    void onDayLongClick(Calendar c) {
        if (mLongClickListener == null) return;
        if (!inRange(c)) {
            mLongClickListener.onCalendarLongClickOutOfRange(c);
            return;
        }
        mLongClickListener.onCalendarLongClick(c);
        if (!mPreventLongPressedSelect) select(c, true);
    }

    private void select(Calendar c, boolean isClick) {
        boolean monthChanged = c.getYear() != mYear || c.getMonth() != mMonth;
        c.setCurrentDay(c.equals(mToday));
        c.setCurrentMonth(true);
        mSelected = c;
        mYear = c.getYear();
        mMonth = c.getMonth();
        mMonthView.requestLayout();
        mMonthView.invalidate();
        mWeekView.invalidate();
        if (monthChanged && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(c, isClick);
    }

    /** Shows the month before/after: today if it is in that month, else its first day, kept within the range. */
    private void moveMonth(int delta) {
        GregorianCalendar g = new GregorianCalendar(mYear, mMonth - 1 + delta, 1);
        Calendar target = of(g);
        if (target.getYear() == mToday.getYear() && target.getMonth() == mToday.getMonth()) target = mToday;
        int k = Math.min(Math.max(target.key(), mMinKey), mMaxKey);
        if (k / 100 != target.key() / 100) return;
        select(of(k / 10000, k / 100 % 100, k % 100), false);
    }

    void setWeekOnly(boolean weekOnly) {
        mMonthView.setVisibility(weekOnly ? GONE : VISIBLE);
        mWeekView.setVisibility(weekOnly ? VISIBLE : GONE);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = of(year, month, day);
        if (inRange(c)) select(c, false);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = of(minYear, minMonth, minDay).key();
        mMaxKey = of(maxYear, maxMonth, maxDay).key();
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their scheme and colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = new HashMap<>(schemes);
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        mLongClickListener = listener;
        mPreventLongPressedSelect = preventLongPressedSelect;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClick(Calendar calendar);

        void onCalendarLongClickOutOfRange(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The grid used when the layout names no month_view: a filled circle for the selected day, a dot for a marked one. */
    static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** The week row used when the layout names no week_view. */
    static class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
