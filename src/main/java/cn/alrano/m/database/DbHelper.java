/*
 * Defines the SQLite schema of "boya.db" at version 9 and the steps that bring older databases up
 * to it. SQLiteOpenHelper calls onCreate when no database exists yet, and it creates all eight
 * tables in their current form. On an existing database with a lower stored version, onUpgrade
 * runs instead and applies each step whose version condition holds. The column order of the two
 * search tables is relied on by SearchHistoryDb, which inserts into them by position.
 */
package cn.alrano.m.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.alrano.m.utils.DbConfig;
import cn.alrano.m.utils.LogUtils;

public class DbHelper extends SQLiteOpenHelper implements DbConfig {

    public DbHelper(Context context) {
        // Raising this version number makes SQLiteOpenHelper call onUpgrade with the stored and
        // the new version the next time an existing database is opened.
        super(context, "boya.db", null, 9);
    }

    /**
     * The id is assigned by the database; mtag, mdata and mremark are free text.
     */
    public static final String CACHE_SQL = "create table mcachedb (" +
            "id INTEGER primary key autoincrement " +
            ", mtag TEXT" +
            ", mdata TEXT" +
            ", mremark TEXT" +
            " )";

    /**
     * storyid has no AUTOINCREMENT, so rows are stored under the id the caller supplies;
     * listen_count and sort are already present here for fresh installs.
     */
    public static final String STORY_SQL = "create table storydb (" +
            "storyid INTEGER primary key " +
            ", title TEXT" +
            ", album_id INTEGER" +
            ", is_collection INTEGER" +
            ", download_updatetime TEXT" +
            ", download_url TEXT" +
            ", download_statues INTEGER" +
            ", download_position INTEGER" +
            ", download_length INTEGER" +
            ", download_progress INTEGER" +
            ", listen_count INTEGER" +
            ", file_path TEXT" +
            ", sort INTEGER" +
            " )";

    /**
     * Columns run _id, user_id, search_type, cid, keyword; SearchHistoryDb inserts "values (null,
     * ?, ?, ?, ?)" in exactly this order, so reordering or adding columns breaks that insert.
     */
    public static final String CACHE_SEARCH_HISTORY = "create table search_history_db (" +
            "_id integer primary key autoincrement ," +
            " user_id varchar(100), search_type integer, cid integer, keyword varchar(300) )";

    /**
     * Columns run _id, id, user_id, name, image, matching the positional insert in
     * updateSearchCategoryInfo.
     */
    public static final String CACHE_SEARCH_CATEGORY = "create table search_category_db (" +
            "_id integer primary key autoincrement ," +
            " id integer, user_id varchar(100), name varchar(200), image varchar(300) )";

    public static final String ALBUM_SQL = "create table albumdb (" +
            "album_id INTEGER primary key " +
            ", album_title TEXT" +
            ", album_intro TEXT" +
            ", story_count INTEGER" +
            ", logo_url TEXT" +
            ") ";

    /**
     * Holds one row per album_id, because that column is the primary key.
     */
    public static final String SUBSCRIBE_SQL = "create table subscribedb (" +
            "album_id INTEGER primary key " +
            ", click INTEGER" +
            ", update_time TEXT" +
            ") ";

    public static final String PLAY_RECORD_SQL = "create table play_record_db (" +
            "storyid INTEGER primary key " +
            ", total_time INTEGER" +
            ", current_time INTEGER" +
            ")";

    public static final String LESSON_BOOK_SQL = "create table lesson_book_db (" +
            "lesson_id INTEGER primary key " +
            ", book_version INTEGER" +
            ")";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only fresh installs reach this, and they get every table at the current schema, so none
        // of the onUpgrade steps run for them.
        db.execSQL(CACHE_SQL);
        db.execSQL(STORY_SQL);
        db.execSQL(CACHE_SEARCH_HISTORY);
        db.execSQL(CACHE_SEARCH_CATEGORY);
        db.execSQL(ALBUM_SQL);
        db.execSQL(SUBSCRIBE_SQL);
        db.execSQL(PLAY_RECORD_SQL);
        db.execSQL(LESSON_BOOK_SQL);

        LogUtils.e("db", "建表" + db.getVersion());
    }

    /**
     * ALTER TABLE ... ADD COLUMN appends the column at the end of storydb, after the columns
     * already there.
     */
    public static final String ADD_STORY_SQL = "ALTER TABLE storydb ADD COLUMN listen_count INTEGER";
    public static final String ADD_STORY_DOC_ID = "ALTER TABLE storydb ADD COLUMN doc_id";
    public static final String ADD_STORY_SORT = "ALTER TABLE storydb ADD COLUMN sort";

    private static String CREATE_TEMP_BOOK = "ALTER TABLE storydb RENAME TO " + "_temp";
    private static String DROP_BOOK = "DROP TABLE _temp";
    private static String INSERT_DATA = "INSERT INTO storydb SELECT *," +
            "title," +
            "album_id," +
            "is_collection," +
            "download_updatetime," +
            "download_url," +
            "download_statues," +
            "download_position," +
            "download_length," +
            "download_progress," +
            "listen_count," +
            "0," +
            "file_path" +
            "FROM _temp";

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are separate ifs, not else-ifs, so they accumulate: upgrading from 3 adds
        // listen_count and albumdb, then subscribedb, play_record_db and lesson_book_db, then
        // sort.
        if (oldVersion < 4) {
            db.execSQL(ADD_STORY_SQL);
            db.execSQL(ALBUM_SQL);
            LogUtils.e("db", "升级" + oldVersion + "到" + newVersion);
        }
        if (oldVersion < 6) {
            db.execSQL(SUBSCRIBE_SQL);
            LogUtils.e("db", "升级" + oldVersion + "到" + newVersion);
        }
        if (oldVersion < 7) {
            db.execSQL(PLAY_RECORD_SQL);
            LogUtils.e("db", "升级" + oldVersion + "到" + newVersion);
        }
        if (oldVersion < 8) {
            db.execSQL(LESSON_BOOK_SQL);
            LogUtils.e("db", "升级" + oldVersion + "到" + newVersion);
        }
        // This step tests newVersion rather than oldVersion, so every upgrade that ends at 9 runs
        // it, whatever the starting version.
        if (newVersion == 9) {
            db.execSQL(ADD_STORY_SORT);
            LogUtils.e("db", "升级" + oldVersion + "到" + newVersion);
        }
    }
}
