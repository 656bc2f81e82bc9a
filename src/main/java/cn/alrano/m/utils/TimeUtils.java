/*
 * Current time in several forms, plus conversions between date strings, milliseconds and countdown
 * text. Each formatter is created per call with Locale.CHINA and the device's default time zone.
 */
package cn.alrano.m.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具, 日期字符串格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static long getCurrentSecondsInLong() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getCurrentTimeInString() {
        return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒, 无法解析时返回 0
     */
    public static long getTimeInLong(String time) {
        try {
            // parse reads from the start of the string, so trailing extra text still parses, while
            // text not matching the pattern gives 0.
            return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 倒计时 毫秒 转 HH:mm:ss
     */
    public static String getTimeShort(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24; for example 3725000 ms is 3725 s and prints "01:02:05", and
        // 90000 s prints "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 倒计时 毫秒 转 HH:mm:ss.S(带十分之一秒)
     */
    public static String getTimeShort2(long millis) {
        // Adds the tenths digit; for example 3725400 ms gives "01:02:05.4".
        return getTimeShort(millis) + "." + (millis / 100 % 10);
    }
}
