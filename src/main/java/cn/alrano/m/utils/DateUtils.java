/*
 * Date helpers built on SimpleDateFormat and Calendar. They format epoch milliseconds or Date
 * objects with a pattern, turn a duration into a day/hour/minute string that rounds leftover
 * seconds up to the next minute, and map a zero-based month to a three-letter English
 * abbreviation.
 */
package cn.alrano.m.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * 日期类的工具类 <br/> 针对日期经常会过的需求 提供基础复用
 */
public class DateUtils {
    /**
     * 天时分
     */
    public static String dayHourMin(long mills) {
        // Zero or negative durations give all zeros. Otherwise each unit is cut off in turn, and
        // the method returns early once nothing is left.
        if (mills <= 0) return "0天0时0分";

        int day = (int) (mills / 24 / 60 / 60 / 1000);
        mills -= day * 24L * 60 * 60 * 1000;
        if (mills <= 0) return day + "天0时0分";

        // After the whole days are removed, mills is less than one day, so the cast to int before
        // dividing cannot overflow.
        int hour = (int) mills / 60 / 60 / 1000;
        mills -= hour * 60 * 60 * 1000;
        if (mills <= 0) return day + "天" + hour + "时0分";

        int min = (int) mills / 60 / 1000;
        mills -= min * 60 * 1000;// 剩余毫秒数
        if (mills <= 0) return day + "天" + hour + "时" + min + "分";

        // Leftover seconds or milliseconds round the minute up. Example: 90,061,001 ms leaves 1
        // day, 1 hour, 1 minute and 1,001 ms, giving "1天1时2分".
        min += 1;

        return day + "天" + hour + "时" + min + "分";
    }

    /**
     * 时间格式化 参照match
     *
     * @param match 格式 yyyy-MM
     */
    public static String dateFormat(long mills, String match) {
        // A new formatter is built on every call with the default locale and time zone; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(match);
        Date d = new Date(mills);
        return sdf.format(d);
    }

    /**
     * 日期格式化 参照match
     *
     * @param match 格式 yyyy-MM
     */
    public static String dateFormat(Date date, String match) {
        SimpleDateFormat sdf = new SimpleDateFormat(match);
        return sdf.format(date);
    }

    /**
     * 日期格式化 yyyy-MM-dd
     */
    public static String dateForDay(Date date) {
        return dateFormat(date, "yyyy-MM-dd");
    }

    /**
     * 日期格式化 yyyy-MM-dd HH:mm:ss
     */
    public static String dateForSeconds(Date date) {
        return dateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 日期格式化 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String dateForMills(Date date) {
        return dateFormat(date, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * 月份对应的英文单词
     *
     * @param month 0-11
     */
    public static String monthEn(int month) {
        String monthEn = "";
        if (month < 0 || month > 11) {
            return monthEn;
        }

        String monthTags = "JanFebMarAprMayJunJulAugSepOctNovDec";
        // Each abbreviation is 3 characters long, so month 4 starts at index 12 and gives "May".
        // Values outside 0 to 11 return "" before this step.
        int start = month * 3;
        return monthTags.substring(start, start + 3);
    }

    /**
     * 取得当前月份 英文代表 Jan Feb Mar....
     */
    public static String curMonthEn() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);// 0-11
        return monthEn(month);
    }
}
