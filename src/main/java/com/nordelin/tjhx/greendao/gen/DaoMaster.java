/*
 * Ties the six DAO classes to one database at schema version 2. The constructor registers each DAO
 * class so that the base class can build its configuration map, and newSession passes that map to
 * a DaoSession. The static create and drop helpers run each DAO's table statement in turn. The
 * nested OpenHelper creates all the tables when Android first creates the database file.
 */
package com.nordelin.tjhx.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper receives this as the database version. Raising it makes Android take the
     * upgrade path instead of onCreate on devices that already hold an older file.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, and the creates
        // after it never run.
        FactoryProjectDao.createTable(db, ifNotExists);
        ImageRowDao.createTable(db, ifNotExists);
        LabelDao.createTable(db, ifNotExists);
        LocalFileDao.createTable(db, ifNotExists);
        TempImageDao.createTable(db, ifNotExists);
        UpDataIdDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FactoryProjectDao.dropTable(db, ifExists);
        ImageRowDao.dropTable(db, ifExists);
        LabelDao.dropTable(db, ifExists);
        LocalFileDao.dropTable(db, ifExists);
        TempImageDao.dropTable(db, ifExists);
        UpDataIdDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the platform database in greenDAO's Database interface, so both constructors share a
     * single path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds that DAO's configuration to daoConfigMap. A DAO left off
        // this list gets no entry, so sessions created below carry no configuration for it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FactoryProjectDao.class);
        registerDaoClass(ImageRowDao.class);
        registerDaoClass(LabelDao.class);
        registerDaoClass(LocalFileDao.class);
        registerDaoClass(TempImageDao.class);
        registerDaoClass(UpDataIdDao.class);
    }

    /**
     * Session scope keeps one object per key within the session, so loading the same row twice
     * returns the same instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to turn off
     * that per-session object cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate runs only for a freshly created file,
            // which holds no tables yet.
            createAllTables(db, false);
        }
    }

}
