/*
 * Maps DownAlbumDate entities to the seven-column table DOWN_ALBUM_DATE for greenDAO. createTable
 * and dropTable issue the table SQL. bindValues writes the id, five nullable text fields and a
 * boolean into statement slots 1 to 7, and readEntity reads them back from cursor columns offset
 * to offset+6. Null strings round-trip as SQL NULL, and the boolean is stored as 1 or 0.
 * updateKeyAfterInsert copies the inserted row id into the entity. The column order in Properties,
 * the CREATE statement, the binds and the reads must stay identical.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.DownAlbumDate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownAlbumDateDao extends AbstractDao<DownAlbumDate, Long> {

    public static final String TABLENAME = "DOWN_ALBUM_DATE";

    /**
     * Properties of entity DownAlbumDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column relative to offset and one less than the bind slot. For
         * example, Title has ordinal 3, is read at offset+3 and is bound at slot 4.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property AlbumId = new Property(2, String.class, "albumId", false, "ALBUM_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Storylist = new Property(4, String.class, "storylist", false, "STORYLIST");
        public final static Property Slogan = new Property(5, String.class, "slogan", false, "SLOGAN");
        /**
         * Declared as INTEGER NOT NULL in the table, so the boolean is always written as 1 or 0.
         */
        public final static Property IsListen = new Property(6, boolean.class, "isListen", false, "IS_LISTEN");
    }


    public DownAlbumDateDao(DaoConfig config) {
        super(config);
    }
    
    public DownAlbumDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE statement gains IF NOT EXISTS, so creating an existing
        // table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_ALBUM_DATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ICON\" TEXT," + // 1: icon
                "\"ALBUM_ID\" TEXT," + // 2: albumId
                "\"TITLE\" TEXT," + // 3: title
                "\"STORYLIST\" TEXT," + // 4: storylist
                "\"SLOGAN\" TEXT," + // 5: slogan
                "\"IS_LISTEN\" INTEGER NOT NULL );"); // 6: isListen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_ALBUM_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownAlbumDate entity) {
        // Clearing first matters here. A null field skips its bind, so without the clear that slot
        // would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        // The id is bound as a plain long every time, so _id always takes the entity's value.
        stmt.bindLong(1, entity.getId());
 
        // When a string is null its slot stays unbound, which binds SQL NULL. For example, an
        // entity with a null icon stores NULL in ICON.
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(3, albumId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String storylist = entity.getStorylist();
        if (storylist != null) {
            stmt.bindString(5, storylist);
        }
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(6, slogan);
        }
        // true is stored as 1 and false as 0, matching the non-zero test used when reading.
        stmt.bindLong(7, entity.getIsListen() ? 1L: 0L);
    }

    /**
     * Same slot layout and null handling as the overload above. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownAlbumDate entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(3, albumId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String storylist = entity.getStorylist();
        if (storylist != null) {
            stmt.bindString(5, storylist);
        }
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(6, slogan);
        }
        stmt.bindLong(7, entity.getIsListen() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownAlbumDate readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL back into a Java null, so null strings survive a round
        // trip. isListen is true for any non-zero value: 1 gives true, 0 gives false.
        DownAlbumDate entity = new DownAlbumDate( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // albumId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storylist
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // slogan
            cursor.getShort(offset + 6) != 0 // isListen
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownAlbumDate entity, int offset) {
        // Refills an existing instance in place, using the same column mapping and null handling
        // as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbumId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStorylist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSlogan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsListen(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownAlbumDate entity, long rowId) {
        // Because the id is always bound on insert, the rowId reported here equals the id the
        // entity already had.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownAlbumDate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownAlbumDate entity) {
        // Always throws, so callers cannot use this check for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
    
}
