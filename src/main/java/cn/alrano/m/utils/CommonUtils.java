/*
 * Small helpers for list rows, screen size, time text and local download lookups; each lookup only
 * checks whether MyDb returns a record.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.StoryInfo;

import java.util.Locale;

/**
 * 列表 ViewHolder、时间显示和下载记录查询
 */
public class CommonUtils {

    /**
     * 在 convertView 里查找控件, 查到的控件缓存在 convertView 的 tag 中
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T initHolder(int id, View convertView) {
        // Found child views are cached in a SparseArray kept as the row's tag and keyed by view
        // id, so later calls for the same id skip findViewById.
        Object tag = convertView.getTag();
        // If the row already carries some other tag, no cache is installed and every call falls
        // back to findViewById, leaving that tag untouched.
        if (tag != null && !(tag instanceof SparseArray)) {
            return (T) convertView.findViewById(id);
        }
        SparseArray<View> holder = (SparseArray<View>) tag;
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            // A missing id stores null, which the next call treats as not cached and searches
            // again.
            holder.put(id, child);
        }
        return (T) child;
    }

    /**
     * 屏幕宽高 {width, height}
     */
    public static int[] getWindowParams(Context context) {
        return new int[]{ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)};
    }

    /**
     * 毫秒 转 mm:ss
     */
    public static String getTime(long millis) {
        // Whole seconds only, and minutes are not capped at 59: 3725000 ms gives "62:05".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒 转 秒数, 如 "3s"
     */
    public static String getSecondTime(long millis) {
        // Truncates, so 2999 ms gives "2s".
        return millis / 1000 + "s";
    }

    /**
     * 本地库里已有这条音频(任意下载状态)
     */
    public static boolean isDownload(StoryInfo info) {
        return MyDb.selectStory(info.getFileId()) != null;
    }

    /**
     * 这条音频已下载完成
     */
    public static boolean isDownload2(int id) {
        return MyDb.selectDownloadedStory(id) != null;
    }

    /**
     * 本地库里已有这条音频的记录(任意下载状态)
     */
    public static boolean isDownload3(int id) {
        return MyDb.selectStory(id) != null;
    }

    /**
     * 本地库里已有这个专辑
     */
    public static boolean isInsertAlbum(AlbumInfo info) {
        return MyDb.selectInsertAlbum(info.getId()) != null;
    }
}
