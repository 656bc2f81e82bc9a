/*
 * Persists PurchaseSort rows through greenDAO with a key the app supplies: album_id is mapped to
 * _id as a primitive long, so it is bound on every insert and read back on every row, and no value
 * is generated for it. bindValues, readKey and both readEntity methods share one column order,
 * _id, READ_SORT, LISTEN_SORT, at cursor offsets 0 to 2 and statement indexes 1 to 3. Because _id
 * is the primary key, two rows cannot share an album_id.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.PurchaseSort;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PurchaseSort to table PURCHASE_SORT, keyed by the album id.
 */
public class PurchaseSortDao extends AbstractDao<PurchaseSort, Long> {

    public static final String TABLENAME = "PURCHASE_SORT";

    public static class Properties {
        public final static Property Album_id = new Property(0, long.class, "album_id", true, "_id");
        public final static Property Read_sort = new Property(1, int.class, "read_sort", false, "READ_SORT");
        public final static Property Listen_sort = new Property(2, int.class, "listen_sort", false, "LISTEN_SORT");
    }

    public PurchaseSortDao(DaoConfig config) {
        super(config);
    }

    public PurchaseSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"READ_SORT\" INTEGER NOT NULL," +
                "\"LISTEN_SORT\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_SORT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseSort entity) {
        stmt.clearBindings();
        // The key is bound on every insert and update; nothing here leaves SQLite to choose it.
        stmt.bindLong(1, entity.getAlbum_id());
        stmt.bindLong(2, entity.getRead_sort());
        stmt.bindLong(3, entity.getListen_sort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseSort entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement overload; keep the two in step.
        stmt.bindLong(1, entity.getAlbum_id());
        stmt.bindLong(2, entity.getRead_sort());
        stmt.bindLong(3, entity.getListen_sort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public PurchaseSort readEntity(Cursor cursor, int offset) {
        return new PurchaseSort(
            cursor.getLong(offset + 0), // album_id
            cursor.getInt(offset + 1), // read_sort
            cursor.getInt(offset + 2) // listen_sort
        );
    }

    @Override
    public void readEntity(Cursor cursor, PurchaseSort entity, int offset) {
        entity.setAlbum_id(cursor.getLong(offset + 0));
        entity.setRead_sort(cursor.getInt(offset + 1));
        entity.setListen_sort(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PurchaseSort entity, long rowId) {
        // Because _id aliases the row id, rowId equals the bound album_id; inserting album 42
        // returns 42 and the setter writes back the same value.
        entity.setAlbum_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PurchaseSort entity) {
        if (entity != null) {
            return entity.getAlbum_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseSort entity) {
        // Throws on every call, so no caller can use hasKey to ask whether a PurchaseSort is
        // stored; getKey still returns the album_id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
