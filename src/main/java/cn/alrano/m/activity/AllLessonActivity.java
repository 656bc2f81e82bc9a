/*
 * Shows a month calendar of lessons and, below it, the channel list for the selected day. On start
 * it reads a date from the intent, scrolls the calendar there and fetches that date's data from
 * the server. The response fills videoHeaderBean and dateHashMap, marks each listed day on the
 * calendar and shows the chosen day's channels. Selecting a day looks up its index in dateHashMap
 * to refill the adapter. After the visible month changes, the next selection fetches again, so the
 * marks reflect the most recent fetch.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AllLessonAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.VideoHeaderBean;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllLessonActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lastmonth)
    ImageView lastmonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.nextmonth)
    ImageView nextmonth;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_lesson_date)
    TextView tvLessonDate;
    @BindView(R.id.rc_lesson)
    RecyclerView rcLesson;
    private AllLessonAdapter allLessonAdapter;
    /**
     * Maps a "yyyy-MM-dd" date string to its index in videoHeaderBean.getDate_list(). Each fetch
     * clears it and refills it from the new list.
     */
    private HashMap<String, Integer> dateHashMap = new HashMap<>();
    private VideoHeaderBean videoHeaderBean;
    /**
     * Set by onMonthChange and consumed by the next onCalendarSelect, which clears it and starts a
     * new fetch for the selected day.
     */
    private boolean isMonthChange = false;
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_alllesson);
        ButterKnife.bind(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this, false);
        // Months below 10 get a leading zero in the header, e.g. month 3 shows as 03, while the
        // lesson-date line below prints the month unpadded.
        tvDate.setText(calendarView.getCurYear() + "年" + (calendarView.getCurMonth() > 9 ? calendarView.getCurMonth() : "0" + calendarView.getCurMonth()) + "月");
        tvLessonDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this);
        // The list does not scroll by itself, because scrolling is switched off on its layout
        // manager.
        manager.setScrollEnabled(false);
        rcLesson.setLayoutManager(manager);
        allLessonAdapter = new AllLessonAdapter(this);
        rcLesson.setAdapter(allLessonAdapter);
        // The "date" extra must be a string of three dash-separated integers; a month part of 03
        // and a day part of 05 become month 3 and day 5. A missing extra or any other format
        // throws here.
        String date = (String) getIntent().getExtras().get("date");
        String[] split = date.split("-");
        calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        getHeaderData(date);
    }

    @OnClick({R.id.back, R.id.lastmonth, R.id.nextmonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // These two buttons only page the calendar; the header update comes from
            // onMonthChange, and the new fetch comes from the day selection that follows.
            case R.id.lastmonth:
                calendarView.scrollToPre();
                break;
            case R.id.nextmonth:
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvLessonDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        // Month and day are zero-padded so the string matches the date keys stored from the
        // server, e.g. month 3 day 5 ends in -03-05.
        String dateStr = calendar.getYear() + "-" + (calendar.getMonth() > 9 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + (calendar.getDay() > 9 ? calendar.getDay() : "0" + calendar.getDay());
        // Only days present in the last fetched list get channels; any other day clears the list
        // to empty rather than keeping the previous day's items.
        if (dateHashMap.size() > 0 && dateHashMap.containsKey(dateStr) && videoHeaderBean.getDate_list().size() > 0) {
            // The index came from this same list when the map was built, so this check matters
            // only if the two ever drift apart.
            if (dateHashMap.get(dateStr) < videoHeaderBean.getDate_list().size()) {
                allLessonAdapter.setListBeans(videoHeaderBean.getDate_list().get(dateHashMap.get(dateStr)).getChannel());
            }
        } else {
            allLessonAdapter.setListBeans(new ArrayList<VideoHeaderBean.DateListBean.ChannelBean>());
        }
        // The adapter was just filled from the old data; after a month change, a fresh fetch for
        // this day replaces both the marks and the list once it succeeds.
        if (isMonthChange) {
            isMonthChange = false;
            getHeaderData(calendar.getYear() + "-" + (calendar.getMonth() > 9 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + (calendar.getDay() > 9 ? calendar.getDay() : "0" + calendar.getDay()));
        }
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only records the change and updates the header; the fetch waits for the selection that
        // follows.
        isMonthChange = true;
        tvDate.setText(year + "年" + (month > 9 ? month : "0" + month) + "月");
    }

    /**
     * Sends _c=user, _a=videoColumn and the day to the server. Only a response with a true status
     * changes state; a false status or a failure just hides the loading indicator and leaves the
     * old data in place.
     */
    private void getHeaderData(final String dateStr) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "videoColumn");
        map.put("date", dateStr);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    videoHeaderBean = JSON.parseObject(respInfo.getData(), VideoHeaderBean.class);
                    Map<String, Calendar> map = new HashMap<>();
                    // Cleared before the loop so that days from an earlier fetch no longer resolve
                    // to indices in the new list.
                    dateHashMap.clear();
                    for (int i = 0; i < videoHeaderBean.getDate_list().size(); i++) {
                        VideoHeaderBean.DateListBean dateListBean = videoHeaderBean.getDate_list().get(i);
                        dateHashMap.put(videoHeaderBean.getDate_list().get(i).getDate(), i);
                        String[] split = videoHeaderBean.getDate_list().get(i).getDate().split("-");
                        // Each listed day becomes a scheme Calendar colored by lesson status, with
                        // "1" getting one color and any other value the other. The map key is the
                        // toString of an identical Calendar built from the same values.
                        map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]),
                                dateListBean.getLesson_status().equals("1") ? Color.parseColor("#71D9C4") : Color.parseColor("#DDE4E6"), "假").toString(),
                                getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]),
                                        dateListBean.getLesson_status().equals("1") ? Color.parseColor("#71D9C4") : Color.parseColor("#DDE4E6"), "假"));
                    }
                    // Replaces the calendar's marks with exactly the days in this response.
                    calendarView.setSchemeDate(map);
                    // Shows the channels for the day that was requested, or an empty list if the
                    // server returned no entry for it.
                    if (dateHashMap.containsKey(dateStr)) {
                        allLessonAdapter.setListBeans(videoHeaderBean.getDate_list().get(dateHashMap.get(dateStr)).getChannel());
                    } else {
                        allLessonAdapter.setListBeans(new ArrayList<VideoHeaderBean.DateListBean.ChannelBean>());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
            }
        });
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a detached Calendar that carries only year, month, day, scheme color and scheme
        // text, and is used solely as a mark for setSchemeDate.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
