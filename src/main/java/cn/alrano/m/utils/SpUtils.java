/*
 * put picks the typed editor method from the runtime type of value and commits synchronously. get
 * picks the typed getter from the type of the default, so callers must pass a default of the type
 * that was stored. The three-argument put and get use FILE_NAME; the four-argument forms take
 * another file, as NetUtils does for the token.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具: 不传文件名时存默认文件, 取值时按默认值的类型读取
 */
public class SpUtils {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        put(context, key, value, FILE_NAME);
    }

    public static void put(Context context, String key, Object value, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // A null value is passed to putString as null, which SharedPreferences treats as removing
        // the key.
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text and must be read
            // back with a String default.
            editor.putString(key, value.toString());
        }
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, FILE_NAME);
    }

    public static Object get(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Reading a key stored with another type makes SharedPreferences throw ClassCastException;
        // for example an int key read with default "" fails.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String or null default reads the value as a String, and a null default returns null
        // for a missing key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        // Only FILE_NAME is touched; keys in other files, such as the token file, stay.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
