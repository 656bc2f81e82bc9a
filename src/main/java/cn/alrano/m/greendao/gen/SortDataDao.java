/*
 * Maps SortData objects to rows of the SORT_DATA SQLite table for greenDAO's AbstractDao, with
 * albumId as the INTEGER primary key in column "_id". The static createTable and dropTable methods
 * manage the schema. bindValues writes an entity into statement slots 1 to 3, and readKey and
 * readEntity read it back from a cursor starting at a caller-given column offset. The column order
 * in createTable, the Property ordinals, the binding indexes and the cursor offsets must all stay
 * in step.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.SortData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SORT_DATA".
*/
public class SortDataDao extends AbstractDao<SortData, Long> {

    public static final String TABLENAME = "SORT_DATA";

    /**
     * Properties of entity SortData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 and binding index 1. The true flag marks this as the
         * primary key, so albumId is stored in "_id" rather than in a column named after the
         * field.
         */
        public final static Property AlbumId = new Property(0, long.class, "albumId", true, "_id");
        public final static Property Asc = new Property(1, String.class, "asc", false, "ASC");
        /**
         * SQLite has no boolean type, so this is kept as INTEGER 0 or 1.
         */
        public final static Property IsAudio = new Property(2, boolean.class, "isAudio", false, "IS_AUDIO");
    }


    public SortDataDao(DaoConfig config) {
        super(config);
    }
    
    public SortDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SORT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: albumId
                "\"ASC\" TEXT," + // 1: asc
                "\"IS_AUDIO\" INTEGER NOT NULL );"); // 2: isAudio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortData entity) {
        // Clearing first matters because slot 2 is left unbound when asc is null. A reused
        // statement would otherwise keep the previous entity's ASC value instead of writing NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAlbumId());
 
        String asc = entity.getAsc();
        if (asc != null) {
            stmt.bindString(2, asc);
        }
        // true binds 1 and false binds 0, which fills the NOT NULL IS_AUDIO column.
        stmt.bindLong(3, entity.getIsAudio() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortData entity) {
        // This does the same binding as the DatabaseStatement overload, but for the platform
        // SQLiteStatement, so the two must be changed together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAlbumId());
 
        String asc = entity.getAsc();
        if (asc != null) {
            stmt.bindString(2, asc);
        }
        stmt.bindLong(3, entity.getIsAudio() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SortData readEntity(Cursor cursor, int offset) {
        // Columns are read by position: offset+0 is _id, +1 is ASC and +2 is IS_AUDIO. A SQL NULL
        // in ASC becomes a Java null, and any nonzero IS_AUDIO counts as true.
        SortData entity = new SortData( //
            cursor.getLong(offset + 0), // albumId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // asc
            cursor.getShort(offset + 2) != 0 // isAudio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SortData entity, int offset) {
        // Overwrites all three fields of an existing instance in place, using the same null and
        // boolean rules as the constructing overload.
        entity.setAlbumId(cursor.getLong(offset + 0));
        entity.setAsc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsAudio(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SortData entity, long rowId) {
        // The SQLite row id becomes albumId. For an INTEGER PRIMARY KEY the row id is that
        // column's value, so inserting albumId 42 returns 42.
        entity.setAlbumId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SortData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SortData entity) {
        // Throws for every entity, because albumId is a primitive long with no unset state, so
        // callers must not rely on this check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
