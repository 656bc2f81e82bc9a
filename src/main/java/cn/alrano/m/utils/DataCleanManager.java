/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively.
 */
package cn.alrano.m.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清理（内部及外部缓存目录）
 */
public class DataCleanManager {

    /** 缓存大小，如 "3.2MB" */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        DecimalFormat df = new DecimalFormat("0.0");
        // Thresholds are binary: 3355443 bytes shows as 3.2MB, and below 1024 bytes the raw count
        // shows with no decimals.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /** 清除缓存目录里的文件 */
    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long folderSize(File dir) {
        // A missing directory, including a null external cache when storage is unavailable, counts
        // as 0.
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += folderSize(f);
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // cache roots themselves are kept.
            deleteChildren(f);
            f.delete();
        }
    }
}
