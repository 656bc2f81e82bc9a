/*
 * Maps ListenItemData, one row of listening progress per item, to LISTEN_ITEM_DATA, keyed by the
 * caller-supplied item id. Each row also holds its album id, total and current time, a percent, a
 * sort value and several text fields. The numeric fields are primitives stored NOT NULL and always
 * bound; the six text fields are nullable and bound only when set. Properties ordinals, CREATE
 * TABLE columns, bind slots 1 to 12 and cursor offsets 0 to 11 must stay aligned: adding a column
 * in one place shifts every later index in all the others.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.ListenItemData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ListenItemData (listening progress of one item) to table LISTEN_ITEM_DATA, keyed by the item id.
 */
public class ListenItemDataDao extends AbstractDao<ListenItemData, Long> {

    public static final String TABLENAME = "LISTEN_ITEM_DATA";

    public static class Properties {
        /**
         * The primary key is the item id itself in column _id, not an autoincremented number.
         */
        public final static Property ItemId = new Property(0, long.class, "itemId", true, "_id");
        /**
         * Links a row to an album by value only; the CREATE TABLE below declares no foreign key to
         * LISTEN_ALBUM_DATA.
         */
        public final static Property AlbumId = new Property(1, long.class, "albumId", false, "ALBUM_ID");
        /**
         * Stored as INTEGER but read with getInt, so values must fit a 32-bit int.
         */
        public final static Property TotalTime = new Property(2, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property CurrentTime = new Property(3, int.class, "currentTime", false, "CURRENT_TIME");
        public final static Property Percent = new Property(4, int.class, "percent", false, "PERCENT");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property AlbumName = new Property(7, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Logo_src = new Property(10, String.class, "logo_src", false, "LOGO_SRC");
        public final static Property Update_time_stamp = new Property(11, String.class, "update_time_stamp", false, "UPDATE_TIME_STAMP");
    }

    public ListenItemDataDao(DaoConfig config) {
        super(config);
    }

    public ListenItemDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives are NOT NULL; text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LISTEN_ITEM_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"ALBUM_ID\" INTEGER NOT NULL," +
                "\"TOTAL_TIME\" INTEGER NOT NULL," +
                "\"CURRENT_TIME\" INTEGER NOT NULL," +
                "\"PERCENT\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"SORT\" INTEGER NOT NULL," +
                "\"ALBUM_NAME\" TEXT," +
                "\"STATUS\" TEXT," +
                "\"UPDATE_TIME\" TEXT," +
                "\"LOGO_SRC\" TEXT," +
                "\"UPDATE_TIME_STAMP\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTEN_ITEM_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenItemData entity) {
        // Clears first because a null text field leaves its slot unbound; on a reused statement
        // that slot would otherwise keep the previous row's value.
        stmt.clearBindings();
        // Slots 1 to 5 are primitives and always bound, so a zero in the entity is stored as 0,
        // never NULL.
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getAlbumId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getCurrentTime());
        stmt.bindLong(5, entity.getPercent());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        // sort binds at slot 7, after title at slot 6, matching its ordinal 6 plus one; slot order
        // follows the columns, not the field type.
        stmt.bindLong(7, entity.getSort());
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(8, albumName);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
        String logo_src = entity.getLogo_src();
        if (logo_src != null) {
            stmt.bindString(11, logo_src);
        }
        String update_time_stamp = entity.getUpdate_time_stamp();
        // The last slot, 12, is the twelfth column, UPDATE_TIME_STAMP, with ordinal 11.
        if (update_time_stamp != null) {
            stmt.bindString(12, update_time_stamp);
        }
    }

    /**
     * Same twelve bindings for SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenItemData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getAlbumId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getCurrentTime());
        stmt.bindLong(5, entity.getPercent());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getSort());
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(8, albumName);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
        String logo_src = entity.getLogo_src();
        if (logo_src != null) {
            stmt.bindString(11, logo_src);
        }
        String update_time_stamp = entity.getUpdate_time_stamp();
        if (update_time_stamp != null) {
            stmt.bindString(12, update_time_stamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ListenItemData readEntity(Cursor cursor, int offset) {
        // Primitive columns are read directly and text columns through isNull, so SQL NULL becomes
        // Java null; with offset 0, title is column 5 and update_time_stamp column 11.
        return new ListenItemData(
            cursor.getLong(offset + 0), // itemId
            cursor.getLong(offset + 1), // albumId
            cursor.getInt(offset + 2), // totalTime
            cursor.getInt(offset + 3), // currentTime
            cursor.getInt(offset + 4), // percent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.getInt(offset + 6), // sort
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // albumName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // update_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // logo_src
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // update_time_stamp
        );
    }

    @Override
    public void readEntity(Cursor cursor, ListenItemData entity, int offset) {
        // Overwrites all twelve fields of the given entity, key included, instead of building a
        // new one.
        entity.setItemId(cursor.getLong(offset + 0));
        entity.setAlbumId(cursor.getLong(offset + 1));
        entity.setTotalTime(cursor.getInt(offset + 2));
        entity.setCurrentTime(cursor.getInt(offset + 3));
        entity.setPercent(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setAlbumName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLogo_src(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_time_stamp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ListenItemData entity, long rowId) {
        // Stores the rowid back as the item id; since _id is an INTEGER PRIMARY KEY, it equals the
        // item id that was bound.
        entity.setItemId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ListenItemData entity) {
        if (entity != null) {
            // Returns the boxed primitive, so an unset item id reads as 0; only a null entity
            // gives null.
            return entity.getItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListenItemData entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
