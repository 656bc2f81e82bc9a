// Stand-in for the gghl wheelview demo's WheelMain: year / month / day wheels (NumberPickers) put into the given view.
package com.gghl.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.GregorianCalendar;

public class WheelMain {
    /**
     * Nothing in this stub reads screenheight, whereas the demo's WheelMain uses it to size the
     * wheel text.
     */
    public int screenheight;
    private final View view;
    private NumberPicker year, month, day;

    public WheelMain(View view) {
        this.view = view;
    }

    /** month is 0-based, as java.util.Calendar gives it. */
    public void initDateTimePicker(int y, int m, int d) {
        LinearLayout row = new LinearLayout(view.getContext());
        year = wheel(row, 1900, 2100, y);
        month = wheel(row, 1, 12, m + 1);
        day = wheel(row, 1, 31, d);
        NumberPicker.OnValueChangeListener fit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        fitDays();
        ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(row.getContext());
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The chosen date as yyyy-MM-dd. */
    public String getTime() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
    }
}
