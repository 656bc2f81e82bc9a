/*
 * Maps AlblmLastOnlyDate entities to the two-column table ALBLM_LAST_ONLY_DATE for greenDAO.
 * createTable and dropTable issue the table SQL. bindValues writes id and storyId into statement
 * slots 1 and 2, readEntity reads them back from cursor columns offset and offset+1, and
 * updateKeyAfterInsert copies the inserted row id into the entity. The column order in Properties,
 * the CREATE statement, the binds and the reads must stay identical.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.AlblmLastOnlyDate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AlblmLastOnlyDateDao extends AbstractDao<AlblmLastOnlyDate, Long> {

    public static final String TABLENAME = "ALBLM_LAST_ONLY_DATE";

    /**
     * Properties of entity AlblmLastOnlyDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0, 1) is the cursor column relative to offset. It is also one less than the
         * bind slot: id is slot 1 and storyId is slot 2.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property StoryId = new Property(1, int.class, "storyId", false, "STORY_ID");
    }


    public AlblmLastOnlyDateDao(DaoConfig config) {
        super(config);
    }
    
    public AlblmLastOnlyDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "ALBLM_LAST_ONLY_DATE"
        // ..., so running it on a database that already has the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBLM_LAST_ONLY_DATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"STORY_ID\" INTEGER NOT NULL );"); // 1: storyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBLM_LAST_ONLY_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlblmLastOnlyDate entity) {
        // Statements are reused across entities, so earlier bindings are cleared before new values
        // are written.
        stmt.clearBindings();
        // The id is bound as a plain long every time, so the stored _id is whatever the entity
        // holds and is never left for the database to assign.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoryId());
    }

    /**
     * Same slot layout as the overload above. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlblmLastOnlyDate entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoryId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlblmLastOnlyDate readEntity(Cursor cursor, int offset) {
        // The offset lets this entity be read from a wider row. With offset 3, id comes from
        // column 3 and storyId from column 4.
        AlblmLastOnlyDate entity = new AlblmLastOnlyDate( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // storyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlblmLastOnlyDate entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStoryId(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlblmLastOnlyDate entity, long rowId) {
        // Because the id is always bound on insert, the rowId reported here equals the id the
        // entity already had.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlblmLastOnlyDate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlblmLastOnlyDate entity) {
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
