// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): time formatting helper.
package com.tencent.qcloud.tim.uikit.utils;

import java.util.Locale;

public class DateTimeUtil {
    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; e.g. 65 gives "01:05". */
    public static String formatSecondsTo00(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
