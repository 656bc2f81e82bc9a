// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the stored usable address.
package com.core.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private static final String KEY_USABLE_IP = "usable_ip_json";
    private static PreferencesManager instance;
    private final SharedPreferences prefs;

    private PreferencesManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("singsound_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        if (instance == null) instance = new PreferencesManager(context);
        return instance;
    }

    public String readUsableIpJson() { return prefs.getString(KEY_USABLE_IP, ""); }
    public void writeUsableIpJson(String json) { prefs.edit().putString(KEY_USABLE_IP, json).apply(); }
    public void clearUsableIpJson() { prefs.edit().remove(KEY_USABLE_IP).apply(); }
}
