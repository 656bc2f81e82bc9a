/*
 * Opens the "musiclibrary" SQLite database, which holds a play-history table, and brings its
 * schema up to version 4. A fresh install creates the base table and then runs every upgrade step.
 * An existing database runs only the steps between its stored version and 4. New columns must be
 * added as a new upgrade step plus a higher version number, or existing installs never receive
 * them.
 */
package cn.alrano.m.utils.oldmusic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static volatile DBHelper instance;
    private static final String name = "musiclibrary";
    private static final int version = 4;

    public DBHelper(Context context) {
        super(context, name, null, version);
    }

    //音乐播放历史
    private final String TABLE_MUSIC_HISTORY = "create table table_history ( song_id text, song_position text);";

    /**
     * Double-checked locking on the volatile field gives a single shared helper. Holding the
     * application context keeps it from pinning an activity.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_MUSIC_HISTORY);//音乐播放历史
        // Replays every upgrade from version 1, so a new database ends up with the same columns as
        // one that was upgraded step by step.
        onUpgrade(db, 1, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies the step that leaves version i. For example, old 2 and new 4 runs case
        // 2, then case 3, adding contentId and then total and current.
        for (int i = oldVersion; i < newVersion; ++i) {
            switch (i) {
                case 1:
                    upgradeToVersion2(db);
                    break;
                case 2:
                    upgradeToVersion3(db);
                    break;
                case 3:
                    upgradeToVersion4(db);
                    break;
                default:
                    break;
            }
        }
    }

    private void upgradeToVersion2(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE table_history ADD COLUMN update_time_stamp INTEGER");
    }

    private void upgradeToVersion3(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE table_history ADD COLUMN contentId VARCHAR");
    }

    //增加记录音乐进度
    private void upgradeToVersion4(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE table_history ADD COLUMN total INTEGER");
        db.execSQL("ALTER TABLE table_history ADD COLUMN current VARCHAR");
    }
}
