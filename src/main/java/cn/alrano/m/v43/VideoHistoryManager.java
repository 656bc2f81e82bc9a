/*
 * Keeps a playback position and a seek value per video id in the video_history SQLite table,
 * reached through DBVideoHelper. A shared instance comes from getImpl. saveVideoHistory is the
 * only public writer, and it chooses between update and insert by first asking hasVideoHistory.
 * Every lookup reads the whole table into VideoProgress objects via findAllVideoProgress and scans
 * them for a matching id. All methods lock on VideoHistoryManager.class. Java monitors are
 * reentrant, so nested calls such as save calling hasVideoHistory do not deadlock.
 */
package cn.alrano.m.v43;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频历史记录管理类
 */

public class VideoHistoryManager {
    /**
     * VIDEO_HISTORY is the table name, and the other three are the column names used in every
     * query and ContentValues.
     */
    public static final String VIDEO_POSITION = "video_position";
    public static final String VIDEO_HISTORY = "video_history";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_SEEK = "video_seek";


    private DBVideoHelper helper;
    private static volatile VideoHistoryManager instance;

    public VideoHistoryManager(Context mContext) {
        helper = DBVideoHelper.getInstance(mContext);
    }

    /**
     * Uses double-checked locking on the volatile field, so only the Context passed on the first
     * call is used and later arguments are ignored.
     */
    public static VideoHistoryManager getImpl(Context mContext) {
        if (null == instance) {
            synchronized (VideoHistoryManager.class) {
                if (null == instance) {
                    instance = new VideoHistoryManager(mContext);
                }
            }
        }

        return instance;
    }

    /**
     * 是否有视频播放记录
     */
    public boolean hasVideoHistory(String videoId) {
        // Returns false for a null or empty id without touching the database; otherwise it returns
        // true only when some stored row has exactly this id.
        synchronized (VideoHistoryManager.class) {
            if (TextUtils.isEmpty(videoId)) {
                return false;
            }

            boolean has = false;
            List<VideoProgress> progress = findAllVideoProgress();
            for (VideoProgress video : progress) {
                if (videoId.equals(video.videoId)) {
                    has = true;
                    break;
                }
            }

            return has;
        }

    }

    /**
     * 保存视频播放进度
     */
    public void saveVideoHistory(String videoId, int currentPosition, int seek) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        synchronized (VideoHistoryManager.class) {
            //有播放记录则更新，否则插入一条新的记录
            if (hasVideoHistory(videoId)) {
                updateVideoHistory(videoId, currentPosition, seek);
            } else {
                insertVideoHistory(videoId, currentPosition, seek);
            }

        }

    }

    /**
     * 根据视频id获取视频播放进度。
     */
    public int findVideoProgressById(String videoId) {
        // Returns -1 when no id is given. It returns 0 both when no row matches and when the
        // stored position is 0.
        synchronized (VideoHistoryManager.class) {
            if (TextUtils.isEmpty(videoId)) {
                return -1;
            }

            int hisPro = 0;
            List<VideoProgress> progresses = findAllVideoProgress();
            for (VideoProgress video : progresses) {
                if (videoId.equals(video.videoId)) {
                    hisPro = video.historyProgress;
                    break;
                }
            }
            return hisPro;
        }
    }

    /**
     * Performs the same lookup as findVideoProgressById but returns the seek column, with -1 for
     * an empty id and 0 when the id is absent.
     */
    public int findVideoSeekById(String videoId) {
        synchronized (VideoHistoryManager.class) {
            if (TextUtils.isEmpty(videoId)) {
                return -1;
            }

            int hisSeek = 0;
            List<VideoProgress> progresses = findAllVideoProgress();
            for (VideoProgress video : progresses) {
                if (videoId.equals(video.videoId)) {
                    hisSeek = video.seek;
                    break;
                }
            }
            return hisSeek;
        }
    }

    /**
     * 插入新视频播放记录
     */
    private void insertVideoHistory(String videoId, int currentPosition, int seek) {
        synchronized (VideoHistoryManager.class) {
            if (TextUtils.isEmpty(videoId)) {
                return;
            }
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(VIDEO_ID, videoId);
                values.put(VIDEO_POSITION, currentPosition);
                values.put(VIDEO_SEEK, seek);
                db.insert(VIDEO_HISTORY, null, values);
            }
        }

    }

    /**
     * 更新视频播放记录
     */
    private void updateVideoHistory(final String songId, final int currentPosition, final int seek) {
        synchronized (VideoHistoryManager.class) {
            if (TextUtils.isEmpty(songId)) {
                return;
            }
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(VIDEO_POSITION, String.valueOf(currentPosition));
                values.put(VIDEO_SEEK, String.valueOf(seek));
                // Rows are matched on video_id through a bound argument, so the id never becomes
                // part of the SQL text; both values are written as strings.
                db.update(VIDEO_HISTORY, values, VIDEO_ID + " = ? ", new String[]{songId});
            }
        }

    }

    /**
     * 查询所有视频的播放进度，并且以集合的形式返回
     */
    private List<VideoProgress> findAllVideoProgress() {
        synchronized (VideoHistoryManager.class) {
            SQLiteDatabase db = helper.getReadableDatabase();
            List<VideoProgress> progresses = new ArrayList<>();
            if (db.isOpen()) {
                try {
                    // Reads every column of every row with no filter or order. The list comes back
                    // empty when the database is not open or the query throws.
                    Cursor cur = db.query(VIDEO_HISTORY, null, null, null, null, null, null, null);
                    while (cur.moveToNext()) {
                        VideoProgress vp = new VideoProgress();
                        // Columns are resolved by name, so their order in the table does not
                        // matter.
                        vp.videoId = cur.getString(cur.getColumnIndex(VIDEO_ID));
                        vp.historyProgress = cur.getInt(cur.getColumnIndex(VIDEO_POSITION));
                        vp.seek = cur.getInt(cur.getColumnIndex(VIDEO_SEEK));
                        progresses.add(vp);
                    }
                    cur.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return progresses;
        }
    }

    /**
     * In-memory copy of one table row: historyProgress holds video_position and seek holds
     * video_seek.
     */
    private static class VideoProgress {
        public String videoId;
        public int historyProgress;
        public int seek;
    }
}
