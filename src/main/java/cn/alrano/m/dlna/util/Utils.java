/*
 * Formats a millisecond count as a clock string, dropping any leftover milliseconds.
 */
package cn.alrano.m.dlna.util;

import java.util.Locale;

public class Utils {

    /**
     * 毫秒转 "mm:ss", 满一小时为 "HH:mm:ss"
     */
    public static String getStringTime(int ms) {
        int s = ms / 1000;
        if (s >= 3600) {
            // For 3725000 ms, s is 3725, giving 1 hour, 62 % 60 = 2 minutes and 5 seconds:
            // "01:02:05".
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
