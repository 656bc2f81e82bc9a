/*
 * Writes calendar events with reminders for a course's upcoming live lessons. addCalendarEvent
 * posts a user/videoColumn request asynchronously; the response handler parses the wrapper, then
 * the lesson schedule, and calls addEvent for each lesson whose start lies in the future. addEvent
 * finds or creates a calendar through checkAndAddCalendarAccount, then inserts the event and a
 * 15-minute alert reminder for it. The callback gets true when at least one event and its reminder
 * were inserted, and false on network failure or when nothing was added.
 */
package cn.alrano.m.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.VideoHeaderBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把一门课还未开始的直播课写进手机日历, 开课前 15 分钟提醒(需已有日历权限)
 */
public class CalendarReminderUtils {
    /**
     * Name, owner and display values for the local calendar created when the device has none; the
     * same account name and type are also sent as URI parameters when inserting it.
     */
    private static final String CALENDARS_NAME = "alrano";
    private static final String CALENDARS_ACCOUNT_NAME = "alrano";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "课程提醒";
    /**
     * Lead time of every reminder, in minutes before the event start.
     */
    private static final int REMIND_MINUTES = 15;

    /**
     * isSuccess is false both when the request fails and when no future lesson was added.
     */
    public interface AddCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * 取这门课的直播课表(user/videoColumn, goods_id), 每节未开始的课加一条日历事件
     */
    public static void addCalendarEvent(final Context context, String goodsId, final AddCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "videoColumn");
        map.put("goods_id", goodsId);
        // Asynchronous: the method returns at once, and the result arrives only through the
        // callback.
        Retrofithttp.getRetrofit(context).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Counts lessons for which both the event and its reminder were inserted.
                int added = 0;
                if (response.body() != null) {
                    MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    // A false status in the wrapper skips the schedule parsing, so the callback
                    // gets false.
                    VideoHeaderBean bean = info.getStatus() ? JSON.parseObject(info.getData(), VideoHeaderBean.class) : null;
                    if (bean != null && bean.getDate_list() != null) {
                        for (VideoHeaderBean.DateListBean day : bean.getDate_list()) {
                            // Days without a channel list are skipped rather than failing.
                            if (day.getChannel() == null) continue;
                            for (VideoHeaderBean.DateListBean.ChannelBean c : day.getChannel()) {
                                long start = parse(c.getLive_time());
                                // Lessons that have already started, or whose time failed to parse
                                // (parse returns 0), are skipped.
                                if (start > System.currentTimeMillis()) {
                                    // The end is at least one hour after the start: a lesson
                                    // starting at 19:00 with a missing or earlier end time ends at
                                    // 20:00.
                                    long end = Math.max(parse(c.getEnd_time()), start + 60 * 60 * 1000);
                                    // The title is the channel name alone when the lesson name is
                                    // empty; otherwise it is the channel name, a space, then the
                                    // lesson name.
                                    String title = TextUtils.isEmpty(c.getLesson_name()) ? c.getChannel_name() : c.getChannel_name() + " " + c.getLesson_name();
                                    // Each call looks up the calendar again through
                                    // checkAndAddCalendarAccount.
                                    if (addEvent(context, title, start, end)) added++;
                                }
                            }
                        }
                    }
                }
                if (callback != null) callback.onResult(added > 0);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (callback != null) callback.onResult(false);
            }
        });
    }

    /** "yyyy-MM-dd HH:mm", 0 为无法识别 */
    private static long parse(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            // Parsed in the device's default time zone, since SimpleDateFormat uses it unless told
            // otherwise.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static boolean addEvent(Context context, String title, long start, long end) {
        long calId = checkAndAddCalendarAccount(context);
        // A negative id means no calendar could be found or created, so nothing is written.
        if (calId < 0) return false;
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider expects a time zone for timed events; the device's current one is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) return false;
        ContentValues reminder = new ContentValues();
        // The reminder is linked to the event through the id at the end of the new event's URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If the reminder insert fails, the event stays in the calendar but the lesson is not
        // counted.
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /** 已有日历账户的 id, 没有则建一个本地账户 */
    private static long checkAndAddCalendarAccount(Context context) {
        // The query has no selection, so the first calendar the provider returns is used,
        // whichever account owns it.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID));
                }
            } finally {
                // Closed in finally, which also covers the early return.
                cursor.close();
            }
        }
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Calendar inserts go through the sync-adapter flag, together with the account name and
        // type as query parameters, which is the form the provider accepts for creating a
        // calendar.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // -1 tells addEvent that no calendar is available.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
