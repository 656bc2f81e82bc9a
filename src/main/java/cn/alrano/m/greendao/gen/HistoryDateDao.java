/*
 * Maps HistoryDate entries to rows of HISTORY_DATE, a table of an _id key and one nullable text
 * column, SREACH_HIS. The id is a primitive long and always bound, so an entity whose id stays 0
 * is stored under key 0 instead of receiving a new one. Reads and writes follow the two-slot order
 * of Properties.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.HistoryDate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HistoryDate (recent searches) to table HISTORY_DATE, keyed by _id.
 */
public class HistoryDateDao extends AbstractDao<HistoryDate, Long> {

    public static final String TABLENAME = "HISTORY_DATE";

    public static class Properties {
        /**
         * A primitive long key makes the column NOT NULL without AUTOINCREMENT, unlike a boxed
         * Long key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property SreachHis = new Property(1, String.class, "sreachHis", false, "SREACH_HIS");
    }

    public HistoryDateDao(DaoConfig config) {
        super(config);
    }

    public HistoryDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"SREACH_HIS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDate entity) {
        stmt.clearBindings();
        // Slot 1 is bound every time, so SQLite never picks the key; the entity's own id is
        // stored.
        stmt.bindLong(1, entity.getId());
        String sreachHis = entity.getSreachHis();
        if (sreachHis != null) {
            // A null value leaves slot 2 unbound after clearBindings, so the column is stored as
            // NULL.
            stmt.bindString(2, sreachHis);
        }
    }

    /**
     * Same two bindings for SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDate entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String sreachHis = entity.getSreachHis();
        if (sreachHis != null) {
            stmt.bindString(2, sreachHis);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HistoryDate readEntity(Cursor cursor, int offset) {
        return new HistoryDate(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // sreachHis
        );
    }

    @Override
    public void readEntity(Cursor cursor, HistoryDate entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setSreachHis(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryDate entity, long rowId) {
        // Sets the id to the rowid SQLite reports, which for this INTEGER PRIMARY KEY equals the
        // id that was bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryDate entity) {
        // A null entity gives null; otherwise the primitive id is boxed, so an id never set reads
        // as 0, not null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryDate entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
