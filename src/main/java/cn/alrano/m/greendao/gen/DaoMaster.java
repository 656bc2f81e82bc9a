/*
 * Builds the greenDAO schema over one SQLite database. Static helpers create or drop all nine
 * tables in a fixed order, the constructor registers the nine DAO classes so each gets a config,
 * and newSession passes those configs to a DaoSession. The OpenHelper subclasses hook table
 * creation and upgrade into the platform's open-helper lifecycle, keyed to SCHEMA_VERSION.
 */
package cn.alrano.m.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the nine DAOs: creates their tables and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this with the version stored in the database file; raising it makes
     * existing installs run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails on a table that already exists; onCreate
        // passes false because the database is new.
        AlblmLastOnlyDateDao.createTable(db, ifNotExists);
        DownAlbumDateDao.createTable(db, ifNotExists);
        FukaGreenDataDao.createTable(db, ifNotExists);
        HistoryDateDao.createTable(db, ifNotExists);
        ListenAlbumDataDao.createTable(db, ifNotExists);
        ListenItemDataDao.createTable(db, ifNotExists);
        PopupShowDao.createTable(db, ifNotExists);
        PurchaseSortDao.createTable(db, ifNotExists);
        SortDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of failing the drop.
        AlblmLastOnlyDateDao.dropTable(db, ifExists);
        DownAlbumDateDao.dropTable(db, ifExists);
        FukaGreenDataDao.dropTable(db, ifExists);
        HistoryDateDao.dropTable(db, ifExists);
        ListenAlbumDataDao.dropTable(db, ifExists);
        ListenItemDataDao.dropTable(db, ifExists);
        PopupShowDao.dropTable(db, ifExists);
        PurchaseSortDao.dropTable(db, ifExists);
        SortDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw platform database in greenDAO's Database interface and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets an entry in daoConfigMap, which both newSession methods hand
        // to DaoSession; a DAO left out here has no config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlblmLastOnlyDateDao.class);
        registerDaoClass(DownAlbumDateDao.class);
        registerDaoClass(FukaGreenDataDao.class);
        registerDaoClass(HistoryDateDao.class);
        registerDaoClass(ListenAlbumDataDao.class);
        registerDaoClass(ListenItemDataDao.class);
        registerDaoClass(PopupShowDao.class);
        registerDaoClass(PurchaseSortDao.class);
        registerDaoClass(SortDataDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope means that within one session, loading the same key twice yields
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes before recreating, so any version change deletes every row in all
            // nine tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
