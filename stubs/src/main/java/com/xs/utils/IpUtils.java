// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): address helpers.
package com.xs.utils;

import java.util.regex.Pattern;

public class IpUtils {
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /** True for a dotted IPv4 address such as "203.0.113.10". */
    public static boolean isIp(String text) {
        return text != null && IPV4.matcher(text).matches();
    }
}
