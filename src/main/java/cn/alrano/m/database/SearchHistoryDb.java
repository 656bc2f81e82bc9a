/*
 * Keeps each user's recent searches in search_history_db and recent categories in
 * search_category_db, holding each table at LIMIT_COUNT rows per user when new entries are added.
 * Every method borrows a database through DatabaseManager.getinstance().openDatabase(). The share
 * flag decides whether the method itself calls closeDatabase() in finally, or leaves that call
 * undone. The update methods first run the lookups with share true, then open the database again
 * for a delete followed by an insert, so a repeated entry moves to the newest rowid. Errors are
 * caught and printed, leaving null, an empty list or 0 as the result.
 */
package cn.alrano.m.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.alrano.m.model.SearchCategoryInfo;
import cn.alrano.m.model.SearchHistoryInfo;
import cn.alrano.m.utils.DbConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDb implements DbConfig {

    /**
     * If a user already has 10 or more rows and the new entry matches none of them, the row with
     * the smallest rowid is deleted before the insert, so the count stays at 10.
     */
    public static final int LIMIT_COUNT = 10;

    public SearchHistoryDb() {
    }

    /**
     * Returns the first row matching both the user and the exact keyword, or null when nothing
     * matches or the query throws.
     */
    public SearchHistoryInfo querySearchHistoryInfo(boolean share, String userid, String keyword) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        SearchHistoryInfo shi = null;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select * from search_history_db where user_id = ? and keyword = ?";
            // Binding a null userid or keyword makes rawQuery throw IllegalArgumentException,
            // which the catch below turns into a null result.
            cursor = db.rawQuery(sql, new String[] { userid, keyword });

            if (cursor.moveToFirst()) {
                shi = convertSearchHistoryInfo(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            // With share false the matching closeDatabase() is not called here.
            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return shi;
    }

    /**
     * A cid of 0 or less returns null without opening the database, so in updateSearchHistoryInfo
     * such an entry can only match by keyword.
     */
    public SearchHistoryInfo querySearchHistoryInfo(boolean share, String userid, int cid) {
        SearchHistoryInfo shi = null;

        if (cid <= 0) {
            return null;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getinstance().openDatabase();
            // cid is an int known to be positive here, so it adds only digits to the SQL.
            String sql = "select * from search_history_db where user_id = ? and cid = " + cid;
            cursor = db.rawQuery(sql, new String[] { userid });

            if (cursor.moveToFirst()) {
                shi = convertSearchHistoryInfo(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return shi;
    }

    /**
     * A null or empty userid returns null rather than an empty list, so callers must handle both.
     */
    public List<SearchHistoryInfo> querySearchHistoryList(boolean share, String userid) {

        if (TextUtils.isEmpty(userid)) {
            return null;
        }

        List<SearchHistoryInfo> shis = new ArrayList<SearchHistoryInfo>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        SearchHistoryInfo shi = null;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select * from search_history_db where user_id = ?";
            cursor = db.rawQuery(sql, new String[] { userid });

            // Adding each row at index 0 reverses the order the cursor returns. The query has no
            // ORDER BY, so rows read in insertion order come back with the latest search first.
            while (cursor.moveToNext()) {
                shi = convertSearchHistoryInfo(cursor);

                shis.add(0, shi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return shis;
    }

    public int querySearchHistoryCount(boolean share, String userid) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        int count = 0;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select _id from search_history_db where user_id = ?";
            cursor = db.rawQuery(sql, new String[] { userid });

            // getCount() is the full row count whatever the cursor position; moveToFirst() only
            // keeps count at 0 when there are no rows.
            if (cursor.moveToFirst()) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return count;
    }

    /**
     * Copies four columns by name; _id is not carried over. All four names exist in the table, so
     * getColumnIndex never returns -1 here.
     */
    public SearchHistoryInfo convertSearchHistoryInfo(Cursor cursor) {
        SearchHistoryInfo shi = new SearchHistoryInfo();
        shi.setCid(cursor.getInt(cursor.getColumnIndex("cid")));
        shi.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")));
        shi.setSearch_type(cursor.getInt(cursor.getColumnIndex("search_type")));
        shi.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));

        return shi;
    }

    /**
     * At most one delete runs, in this priority: the row with the same cid, else the row with the
     * same keyword, else the oldest row once the user is at the cap. The insert then always runs.
     * Example: a user has 10 rows and searches a new keyword with cid 0; both lookups return null
     * and count is 10, so the oldest row is deleted and the insert brings the count back to 10.
     */
    public void updateSearchHistoryInfo(String userid, SearchHistoryInfo info) {
        SQLiteDatabase db = null;
        SearchHistoryInfo cacheinfo = null;
        SearchHistoryInfo keywordinfo = null;
        int count = 0;

        // These lookups pass share as true so each closes the database it opened; the write below
        // opens it again and closes it in finally.
        cacheinfo = querySearchHistoryInfo(true, userid, info.getCid());
        keywordinfo = querySearchHistoryInfo(true, userid, info.getKeyword());
        // The count is taken before any delete, so it still includes a row the cid or keyword
        // branch is about to remove.
        count = querySearchHistoryCount(true, userid);

        try {
            db = DatabaseManager.getinstance().openDatabase();

            if (cacheinfo != null) {
                String sql = "delete from search_history_db where user_id = ? and cid = ? ";
                db.execSQL(sql, new String[] { userid, String.valueOf(info.getCid()) });
            } else if (keywordinfo != null) {
                String sql = "delete from search_history_db where user_id = ? and keyword = ? ";
                db.execSQL(sql, new String[] { userid, info.getKeyword() });
            } else if (count >= LIMIT_COUNT) {
                // The _id column is an AUTOINCREMENT alias of rowid, so rowids only grow and the
                // smallest rowid for this user is the oldest surviving entry.
                String sql = "delete from search_history_db where rowid in ( select rowid from search_history_db where user_id = ? order by rowid limit 1 ) ";
                db.execSQL(sql, new String[] { userid });
            }

            // A null _id lets AUTOINCREMENT assign a value above every earlier one, so the
            // re-added entry becomes the newest.
            String sql = "insert into search_history_db values ( null , ? , ? , ? , ? ) ";
            // The stored user_id comes from info, while the lookups and deletes above use the
            // userid argument.
            db.execSQL(sql, new Object[] { info.getUser_id(), info.getSearch_type(), info.getCid(), info.getKeyword() });
        } catch (Exception e) {
            // failures are ignored; the database is still closed below
        } finally {
            // Runs whenever a database was obtained, independent of any share flag.
            if (db != null)
                DatabaseManager.getinstance().closeDatabase();
        }
    }

    /**
     * Unlike the cid lookup, there is no guard here for id 0 or below; any id is queried.
     */
    public SearchCategoryInfo querySearchCategoryInfo(boolean share, String userid, int id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        SearchCategoryInfo sci = null;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select * from search_category_db where user_id = ? and id = " + id;
            cursor = db.rawQuery(sql, new String[] { userid });

            if (cursor.moveToFirst()) {
                sci = convertSearchCategoryInfo(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return sci;
    }

    /**
     * Same shape as querySearchHistoryList: null for an empty userid, otherwise rows reversed so
     * the newest comes first.
     */
    public List<SearchCategoryInfo> querySearchCategoryList(boolean share, String userid) {

        if (TextUtils.isEmpty(userid)) {
            return null;
        }

        List<SearchCategoryInfo> scis = new ArrayList<SearchCategoryInfo>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        SearchCategoryInfo sci = null;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select * from search_category_db where user_id = ?";
            cursor = db.rawQuery(sql, new String[] { userid });

            while (cursor.moveToNext()) {
                sci = convertSearchCategoryInfo(cursor);

                scis.add(0, sci);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return scis;
    }

    /**
     * Counts the user's category rows the same way as querySearchHistoryCount: 0 when there are
     * none or the query fails.
     */
    public int querySearchCategoryCount(boolean share, String userid) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        int count = 0;

        try {
            db = DatabaseManager.getinstance().openDatabase();
            String sql = "select id from search_category_db where user_id = ?";
            cursor = db.rawQuery(sql, new String[] { userid });

            if (cursor.moveToFirst()) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null && share) {
                DatabaseManager.getinstance().closeDatabase();
            }
        }

        return count;
    }

    /**
     * Copies id, image, name and user_id by column name; the _id row key is not copied.
     */
    public SearchCategoryInfo convertSearchCategoryInfo(Cursor cursor) {
        SearchCategoryInfo sci = new SearchCategoryInfo();

        sci.setId(cursor.getInt(cursor.getColumnIndex("id")));
        sci.setImage(cursor.getString(cursor.getColumnIndex("image")));
        sci.setName(cursor.getString(cursor.getColumnIndex("name")));
        sci.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));

        return sci;
    }

    /**
     * Removes the existing row with the same id if there is one, otherwise evicts the oldest row
     * at the cap, then inserts. Example: id 5 is among a user's 10 rows, so that row is deleted,
     * the cap branch is skipped, and the insert restores 10 rows with id 5 newest.
     */
    public void updateSearchCategoryInfo(String userid, SearchCategoryInfo info) {
        SQLiteDatabase db = null;
        SearchCategoryInfo cacheinfo = null;
        int count = 0;

        // share is true here as well, so each lookup closes the database it opened.
        cacheinfo = querySearchCategoryInfo(true, userid, info.getId());
        count = querySearchCategoryCount(true, userid);

        try {
            db = DatabaseManager.getinstance().openDatabase();

            if (cacheinfo != null) {
                String sql = "delete from search_category_db where user_id = ? and id = ? ";
                // The id is bound as text, but because the id column has INTEGER affinity, SQLite
                // converts it before comparing, so "5" still matches 5.
                db.execSQL(sql, new String[] { userid, info.getId() + "" });
            } else if (count >= LIMIT_COUNT) {
                String sql = "delete from search_category_db where rowid in ( select rowid from search_category_db where user_id = ? order by rowid limit 1 ) ";
                db.execSQL(sql, new String[] { userid });
            }

            // Values go in column order id, user_id, name, image. Here user_id is the userid
            // argument, not a value taken from info.
            String sql = "insert into search_category_db values ( null , ? , ? , ? , ? ) ";
            db.execSQL(sql, new Object[] { info.getId(), userid, info.getName(), info.getImage() });
        } catch (Exception e) {
            // failures are ignored; the database is still closed below
        } finally {
            if (db != null)
                DatabaseManager.getinstance().closeDatabase();
        }
    }

}
