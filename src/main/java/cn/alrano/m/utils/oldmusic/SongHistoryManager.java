/*
 * Stores per-track playback progress in the SQLite table table_history and mirrors the current
 * track into the greenDAO ListenItemData table. Rows are written by saveSongHistory2, an upsert
 * from the player, and by updateMusicHistoryMuti2, which fills gaps from server data. Every read
 * goes through the private query, which turns rows into SongProgress objects.
 * checkAndRepairDatabase adds the table or columns the other methods use, and
 * performCleanupIfNeeded prunes stale rows. The public methods are synchronized on the instance,
 * so calls through one instance do not interleave.
 */
package cn.alrano.m.utils.oldmusic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.alrano.m.MyApplication;
import cn.alrano.m.greendao.gen.ListenItemDataDao;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.v42.XhhAlbumContentSectionItemModel;

/**
 * 音频播放历史记录管理类：table_history 里每个音频一行，存进度百分比、所属专辑、总时长和当前位置（毫秒）。
 */
public class SongHistoryManager {
    public static final String SONG_HISTORY = "table_history";
    public static final String SONG_ID = "song_id";
    public static final String SONG_POSITION = "song_position";
    public static final String UPDATE_TIME_STAMP = "update_time_stamp";
    public static final String CONTENT_ID = "contentId";
    public static final String TOTAL = "total";
    public static final String CURRENT = "current";

    /**
     * 超过这个天数没有更新的记录会被清理
     */
    private static final long CLEAN_DAYS = 90;

    /**
     * Shared database helper from DBHelper.getInstance; every query and write here goes through
     * it.
     */
    private DBHelper helper;
    /**
     * volatile makes the double-checked creation in getImpl publish a fully built instance to
     * other threads.
     */
    private static volatile SongHistoryManager instance;

    public SongHistoryManager(Context mContext) {
        helper = DBHelper.getInstance(mContext);
    }

    /**
     * Only the first call's Context is used; later calls return the same instance whatever they
     * pass.
     */
    public static SongHistoryManager getImpl(Context mContext) {
        if (null == instance) {
            synchronized (SongHistoryManager.class) {
                if (null == instance) {
                    instance = new SongHistoryManager(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * 是否有播放记录
     */
    public synchronized boolean hasSongHistory(String songId) {
        return findSongProgress(songId) != null;
    }

    /**
     * 根据音频id获取播放进度（百分比）；id为空返回-1，没有记录返回0
     */
    public synchronized int findSongProgressById(String songId) {
        // Returns -1 for a missing id so callers can tell it apart from 0, which means no saved
        // progress.
        if (TextUtils.isEmpty(songId)) {
            return -1;
        }
        SongProgress progress = findSongProgress(songId);
        return progress == null ? 0 : progress.historyProgress;
    }

    /**
     * 保存播放进度：有记录则更新，否则插入；contentId为空时保留原来的专辑id
     */
    public synchronized void saveSongHistory2(String songId, int progress, String contentId, int total, int current) {
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Progress and current position are stored as text but read back with getInt, relying on
        // SQLite's conversion of numeric text.
        values.put(SONG_POSITION, String.valueOf(progress));
        values.put(UPDATE_TIME_STAMP, System.currentTimeMillis());
        values.put(TOTAL, total);
        values.put(CURRENT, String.valueOf(current));
        // Leaving contentId out of values means an update keeps the row's existing album id
        // instead of blanking it.
        if (!TextUtils.isEmpty(contentId)) {
            values.put(CONTENT_ID, contentId);
        }
        // Update first and insert only when no row matched. song_id is added to values only for
        // the insert, since the update already selects by it.
        if (db.update(SONG_HISTORY, values, SONG_ID + " = ?", new String[]{songId}) == 0) {
            values.put(SONG_ID, songId);
            db.insert(SONG_HISTORY, null, values);
        }
    }

    /**
     * 把正在播放的音频写进收听历史（greenDAO 的 ListenItemData），时长和位置为毫秒
     */
    public synchronized void saveListenItemData(StoryInfo info, int progress, int position, int duration) {
        // Items without a positive id are skipped because the id is the greenDAO key used by load.
        if (info == null || info.getItem_id() <= 0) {
            return;
        }
        ListenItemDataDao dao = MyApplication.daoSession.getListenItemDataDao();
        ListenItemData data = dao.load((long) info.getItem_id());
        boolean isNew = data == null;
        if (isNew) {
            data = new ListenItemData();
            data.setItemId(info.getItem_id());
        }
        data.setAlbumId(info.getAlbum_id());
        data.setTitle(info.getTitle());
        // Album name and icon are overwritten only when non-empty, so a sparse StoryInfo does not
        // erase stored values.
        if (!TextUtils.isEmpty(info.getAlbum())) {
            data.setAlbumName(info.getAlbum());
        }
        if (!TextUtils.isEmpty(info.getIcon())) {
            data.setLogo_src(info.getIcon());
        }
        data.setTotalTime(duration);
        data.setCurrentTime(position);
        data.setPercent(progress);
        // Status "2" only at exactly 100 percent, otherwise "1".
        data.setStatus(progress == 100 ? "2" : "1");
        data.setUpdate_time("今天");
        data.setUpdate_time_stamp(String.valueOf(System.currentTimeMillis()));
        if (isNew) {
            dao.insert(data);
        } else {
            dao.update(data);
        }
    }

    /**
     * 所有音频的播放进度
     */
    public synchronized List<SongProgress> findAllSongProgress() {
        return query(null, null);
    }

    /**
     * 某个专辑下音频的播放进度
     */
    public synchronized List<SongProgress> findSongProgressByContentId(String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            return new ArrayList<>();
        }
        return query(CONTENT_ID + " = ?", new String[]{contentId});
    }

    /**
     * 与数据库比对服务器返回的收听进度：本地没有记录的音频按服务器的进度补上，已有的本地记录保持不变
     */
    public synchronized void updateMusicHistoryMuti2(String contentId, List<XhhAlbumContentSectionItemModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction covers the whole list and the finally always ends it; only if
        // setTransactionSuccessful is reached are the inserts kept, otherwise they roll back
        // together.
        db.beginTransaction();
        try {
            for (XhhAlbumContentSectionItemModel item : items) {
                // Skips items with no id, with zero or negative durations (which would also mean
                // dividing by zero below), and tracks already in the table, so local progress
                // always wins over the server's.
                if (item == null || TextUtils.isEmpty(item.getId()) || item.getDuration() <= 0
                        || item.getListening_duration() <= 0 || findSongProgress(item.getId()) != null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(SONG_ID, item.getId());
                // The percent uses integer division: 90 of 300 seconds gives 30, and 299 of 300
                // gives 99, never rounding up to 100.
                values.put(SONG_POSITION, String.valueOf(item.getListening_duration() * 100 / item.getDuration()));
                values.put(UPDATE_TIME_STAMP, System.currentTimeMillis());
                values.put(CONTENT_ID, contentId);
                // Server durations are multiplied by 1000 here, so 300 becomes 300000; total and
                // current are stored in milliseconds, matching the unit the class comment gives
                // for saveSongHistory2's columns.
                values.put(TOTAL, item.getDuration() * 1000);
                values.put(CURRENT, String.valueOf(item.getListening_duration() * 1000));
                db.insert(SONG_HISTORY, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 检查表结构，缺表或缺列（升级中断）时补上
     */
    public synchronized void checkAndRepairDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        Set<String> columns = new HashSet<>();
        Cursor cur = db.rawQuery("PRAGMA table_info(" + SONG_HISTORY + ")", null);
        try {
            while (cur.moveToNext()) {
                columns.add(cur.getString(cur.getColumnIndex("name")));
            }
        } finally {
            cur.close();
        }
        if (columns.isEmpty()) {
            // Creates only the two first columns; since columns is empty in this case, the loop
            // below then adds all four later columns.
            db.execSQL("create table table_history ( song_id text, song_position text);");
        }
        // Columns added after the first schema, with their SQL types; each one not yet present is
        // appended by ALTER TABLE.
        String[][] added = {{UPDATE_TIME_STAMP, "INTEGER"}, {CONTENT_ID, "VARCHAR"}, {TOTAL, "INTEGER"}, {CURRENT, "VARCHAR"}};
        for (String[] column : added) {
            if (!columns.contains(column[0])) {
                db.execSQL("ALTER TABLE " + SONG_HISTORY + " ADD COLUMN " + column[0] + " " + column[1]);
            }
        }
    }

    /**
     * 清理超过 CLEAN_DAYS 天没有更新的播放记录
     */
    public synchronized void performCleanupIfNeeded() {
        // CLEAN_DAYS is long, so the product is computed in long: 90 days is 7,776,000,000 ms,
        // more than an int can hold.
        long limit = System.currentTimeMillis() - CLEAN_DAYS * 24 * 60 * 60 * 1000L;
        // Rows older than the limit are deleted; a row with a null timestamp does not satisfy <
        // and stays.
        helper.getWritableDatabase().delete(SONG_HISTORY, UPDATE_TIME_STAMP + " < ?", new String[]{String.valueOf(limit)});
    }

    private SongProgress findSongProgress(String songId) {
        if (TextUtils.isEmpty(songId)) {
            return null;
        }
        List<SongProgress> list = query(SONG_ID + " = ?", new String[]{songId});
        // query applies no ordering, so if several rows share an id, the first one returned is
        // used.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<SongProgress> query(String selection, String[] args) {
        List<SongProgress> progresses = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Null columns selects every column; getColumnIndex then finds each by name, so the read
        // does not depend on column order.
        Cursor cur = db.query(SONG_HISTORY, null, selection, args, null, null, null);
        try {
            while (cur.moveToNext()) {
                SongProgress sp = new SongProgress();
                sp.songId = cur.getString(cur.getColumnIndex(SONG_ID));
                sp.historyProgress = cur.getInt(cur.getColumnIndex(SONG_POSITION));
                sp.contentId = cur.getString(cur.getColumnIndex(CONTENT_ID));
                sp.update_time_stamp = cur.getLong(cur.getColumnIndex(UPDATE_TIME_STAMP));
                sp.total = cur.getInt(cur.getColumnIndex(TOTAL));
                sp.current = cur.getInt(cur.getColumnIndex(CURRENT));
                progresses.add(sp);
            }
        } finally {
            cur.close();
        }
        return progresses;
    }

    /**
     * One table_history row: progress percent, album id, update time, and total and current
     * position in milliseconds.
     */
    public static class SongProgress {
        public String songId;
        public int historyProgress;
        public String contentId;
        public long update_time_stamp;
        public int total;
        public int current;
    }
}
