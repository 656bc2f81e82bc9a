package cn.alrano.m.recorder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the recording pages.
 */
public class U {

    /**
     * The time millis in the given pattern, e.g. "yyyy年MM月dd日 HH:mm:ss".
     */
    public static String millis2CalendarString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
