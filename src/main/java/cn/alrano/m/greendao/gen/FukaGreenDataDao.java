/*
 * Maps FukaGreenData objects to rows of FUKA_GREEN_DATA for greenDAO: it creates and drops the
 * table, binds an entity's fields to statement slots 1 to 9, and reads cursor columns back into
 * new or existing entities. The key is a nullable Long, so an entity with no id is inserted under
 * a fresh AUTOINCREMENT value that is then written back to it. Properties ordinals, CREATE TABLE
 * column order, bind slots and cursor offsets must stay aligned, or values land in the wrong
 * columns.
 */
package cn.alrano.m.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.alrano.m.greenentity.FukaGreenData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FukaGreenData to table FUKA_GREEN_DATA; the key is assigned on insert.
 */
public class FukaGreenDataDao extends AbstractDao<FukaGreenData, Long> {

    public static final String TABLENAME = "FUKA_GREEN_DATA";

    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key in column _id; the boxed Long type is
         * what lets the id be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so its column is NOT NULL and it is always bound and read without a
         * null check.
         */
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property Oid = new Property(2, String.class, "oid", false, "OID");
        public final static Property ItemTime = new Property(3, String.class, "itemTime", false, "ITEM_TIME");
        public final static Property ActPage = new Property(4, String.class, "actPage", false, "ACT_PAGE");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property FukaTypeId = new Property(6, String.class, "fukaTypeId", false, "FUKA_TYPE_ID");
        public final static Property VideoUrl = new Property(7, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property AudioUrl = new Property(8, String.class, "audioUrl", false, "AUDIO_URL");
    }

    public FukaGreenDataDao(DaoConfig config) {
        super(config);
    }

    public FukaGreenDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows; every text column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FUKA_GREEN_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"STATUS\" INTEGER NOT NULL," +
                "\"OID\" TEXT," +
                "\"ITEM_TIME\" TEXT," +
                "\"ACT_PAGE\" TEXT," +
                "\"IMG\" TEXT," +
                "\"FUKA_TYPE_ID\" TEXT," +
                "\"VIDEO_URL\" TEXT," +
                "\"AUDIO_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUKA_GREEN_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FukaGreenData entity) {
        // Clearing first matters because a null field skips its bind, and a reused statement would
        // otherwise keep the previous entity's value in that slot. Each slot number is the
        // Property ordinal plus one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns the next key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        String oid = entity.getOid();
        if (oid != null) {
            stmt.bindString(3, oid);
        }
        String itemTime = entity.getItemTime();
        if (itemTime != null) {
            stmt.bindString(4, itemTime);
        }
        String actPage = entity.getActPage();
        if (actPage != null) {
            stmt.bindString(5, actPage);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        String fukaTypeId = entity.getFukaTypeId();
        if (fukaTypeId != null) {
            stmt.bindString(7, fukaTypeId);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(9, audioUrl);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement type; both overloads must be changed
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FukaGreenData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        String oid = entity.getOid();
        if (oid != null) {
            stmt.bindString(3, oid);
        }
        String itemTime = entity.getItemTime();
        if (itemTime != null) {
            stmt.bindString(4, itemTime);
        }
        String actPage = entity.getActPage();
        if (actPage != null) {
            stmt.bindString(5, actPage);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        String fukaTypeId = entity.getFukaTypeId();
        if (fukaTypeId != null) {
            stmt.bindString(7, fukaTypeId);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(9, audioUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; with offset 3 the
        // id is read from column 3 and audioUrl from column 11.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FukaGreenData readEntity(Cursor cursor, int offset) {
        // Object columns go through isNull so SQL NULL becomes Java null; status needs no check
        // because its column is NOT NULL.
        return new FukaGreenData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actPage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fukaTypeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // audioUrl
        );
    }

    @Override
    public void readEntity(Cursor cursor, FukaGreenData entity, int offset) {
        // Fills an existing entity in place instead of creating one, overwriting every field
        // including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setOid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActPage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFukaTypeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudioUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FukaGreenData entity, long rowId) {
        // Stores the rowid SQLite assigned back in the entity; _id is an INTEGER PRIMARY KEY, so
        // the rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FukaGreenData entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FukaGreenData entity) {
        // An entity counts as keyed once its id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
