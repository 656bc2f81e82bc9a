// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the SDK's log.
package com.xs.utils;

import android.util.Log;

public class LocalLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
