/*
 * Persists PopupShow rows through greenDAO: bindValues fills insert and update statements, readKey
 * and readEntity rebuild keys and objects from cursor rows, and updateKeyAfterInsert writes the
 * generated row id back into the entity. All of them share one column order, _id then SHOW. Cursor
 * reads add 0 or 1 to the row's offset, while statement binds use 1 and 2 because SQLite numbers
 * parameters from 1.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.PopupShow;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PopupShow to table POPUP_SHOW, keyed by the popup id.
 */
public class PopupShowDao extends AbstractDao<PopupShow, Long> {

    public static final String TABLENAME = "POPUP_SHOW";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Show = new Property(1, int.class, "show", false, "SHOW");
    }

    public PopupShowDao(DaoConfig config) {
        super(config);
    }

    public PopupShowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POPUP_SHOW\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"SHOW\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POPUP_SHOW\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PopupShow entity) {
        // Statements are reused, so clearing first keeps a previous entity's id from staying bound
        // when this one has none.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL and SQLite assigns the next AUTOINCREMENT value; if
        // the highest id used so far is 4, the new row gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PopupShow entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PopupShow readEntity(Cursor cursor, int offset) {
        return new PopupShow(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // show
        );
    }

    @Override
    public void readEntity(Cursor cursor, PopupShow entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShow(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PopupShow entity, long rowId) {
        // The rowId is the _id value, because an INTEGER PRIMARY KEY column aliases SQLite's row
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PopupShow entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PopupShow entity) {
        // Unlike getKey this needs a non-null entity; it returns false while the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
