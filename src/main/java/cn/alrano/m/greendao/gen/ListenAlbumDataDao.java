/*
 * Maps ListenAlbumData to LISTEN_ALBUM_DATA, one row per album keyed by the album id, with a name
 * and an update timestamp kept as nullable text. The key is a caller-supplied primitive long that
 * is always bound, so if a row with that id exists, a plain insert hits the primary-key constraint
 * instead of adding a second row. Properties ordinals, CREATE TABLE columns, bind slots and cursor
 * offsets all follow one order: albumId, albumName, update_time_stamp.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.ListenAlbumData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ListenAlbumData to table LISTEN_ALBUM_DATA, keyed by the album id.
 */
public class ListenAlbumDataDao extends AbstractDao<ListenAlbumData, Long> {

    public static final String TABLENAME = "LISTEN_ALBUM_DATA";

    public static class Properties {
        /**
         * The album id itself is the primary key in column _id; no separate surrogate id exists.
         */
        public final static Property AlbumId = new Property(0, long.class, "albumId", true, "_id");
        public final static Property AlbumName = new Property(1, String.class, "albumName", false, "ALBUM_NAME");
        /**
         * Stored as TEXT, so sorting on this column orders strings: "9" sorts after "10".
         */
        public final static Property Update_time_stamp = new Property(2, String.class, "update_time_stamp", false, "UPDATE_TIME_STAMP");
    }

    public ListenAlbumDataDao(DaoConfig config) {
        super(config);
    }

    public ListenAlbumDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LISTEN_ALBUM_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"ALBUM_NAME\" TEXT," +
                "\"UPDATE_TIME_STAMP\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTEN_ALBUM_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenAlbumData entity) {
        stmt.clearBindings();
        // Bound on every call, so the row is always stored under the entity's own album id.
        stmt.bindLong(1, entity.getAlbumId());
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(2, albumName);
        }
        String update_time_stamp = entity.getUpdate_time_stamp();
        if (update_time_stamp != null) {
            stmt.bindString(3, update_time_stamp);
        }
    }

    /**
     * Same three bindings for SQLiteStatement; both overloads must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenAlbumData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAlbumId());
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(2, albumName);
        }
        String update_time_stamp = entity.getUpdate_time_stamp();
        if (update_time_stamp != null) {
            stmt.bindString(3, update_time_stamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key without a null check because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ListenAlbumData readEntity(Cursor cursor, int offset) {
        // With offset 0 the fields come from columns 0, 1 and 2; a nonzero offset shifts all three
        // by the same amount.
        return new ListenAlbumData(
            cursor.getLong(offset + 0), // albumId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // update_time_stamp
        );
    }

    @Override
    public void readEntity(Cursor cursor, ListenAlbumData entity, int offset) {
        entity.setAlbumId(cursor.getLong(offset + 0));
        entity.setAlbumName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdate_time_stamp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ListenAlbumData entity, long rowId) {
        // Writes the returned rowid back as the album id; for this INTEGER PRIMARY KEY it equals
        // the id that was bound.
        entity.setAlbumId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ListenAlbumData entity) {
        if (entity != null) {
            // Boxes the primitive id, so an album id never set reads as 0, not null.
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListenAlbumData entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
