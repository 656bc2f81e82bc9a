/*
 * Opens the SQLite database "videolibrary", which holds a video_history table of three text
 * columns per video. getInstance keeps one shared helper built on the application context.
 * onUpgrade clears the table's rows rather than altering its schema.
 */
package cn.alrano.m.v43;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBVideoHelper extends SQLiteOpenHelper {
    private static final String name = "videolibrary";//数据库名称
    private static final int version = 1;//数据库版本
    private final String CREATE_TABLE_VIDEO_HISTORY = "create table video_history ( video_id text, video_seek text, video_position text);";

    //   双重锁实现单例模式
    private volatile static DBVideoHelper instance;

    public DBVideoHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The application context keeps the helper from holding an activity.
     */
    public static DBVideoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBVideoHelper.class) {
                if (instance == null) {
                    instance = new DBVideoHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_VIDEO_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.delete("video_history", null, null);
    }
}
