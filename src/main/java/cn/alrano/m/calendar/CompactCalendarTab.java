/*
 * Inflates calendar_tab and hooks its CalendarView, so that every change of the selected day
 * rewrites tv_date in the 年月日 form. The text changes only when the selection changes.
 */
package cn.alrano.m.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.alrano.m.R;

import java.util.Locale;

/**
 * 日历: a month calendar; the picked day is shown under it.
 */
public class CompactCalendarTab extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_tab, container, false);
        // Declared final so the anonymous listener below can capture it.
        final TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        CalendarView calendar = (CalendarView) view.findViewById(R.id.calendar_view);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView v, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence the +1: month 0 is written as 1月.
                // Locale.CHINA fixes the digit style whatever the device locale is.
                tv_date.setText(String.format(Locale.CHINA, "%d年%d月%d日", year, month + 1, dayOfMonth));
            }
        });
        return view;
    }
}
