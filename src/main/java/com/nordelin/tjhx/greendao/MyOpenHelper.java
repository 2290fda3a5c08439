/*
 * Handles schema upgrades for the greenDAO database. Opening through this helper sends version
 * changes to onUpgrade, which either rebuilds every table from scratch or migrates the tables of
 * five listed DAO classes.
 */
package com.nordelin.tjhx.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nordelin.tjhx.greendao.gen.DaoMaster;
import com.nordelin.tjhx.greendao.gen.FactoryProjectDao;
import com.nordelin.tjhx.greendao.gen.ImageRowDao;
import com.nordelin.tjhx.greendao.gen.LabelDao;
import com.nordelin.tjhx.greendao.gen.LocalFileDao;
import com.nordelin.tjhx.greendao.gen.TempImageDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Version 1 or lower, including 0, takes the destructive path; for example, 1→3 drops
        // everything, while 2→3 migrates.
        if (oldVersion <= 1) {
            // 旧版本不高于1时，删除所有表并重新创建表结构，旧数据会丢失
            Log.e("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The true flag drops only tables that exist, so a table missing from the old schema
            // does not abort the upgrade.
            DaoMaster.dropAllTables(db, true);
            // Recreating after the drop leaves an empty schema that matches the current entities.
            onCreate(db);
        } else {
            // 调用数据库自动更新库表的方法
            Log.e("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrate changed tables");
            // Only these five DAO classes are handed to the migration.
            MigrationHelper.migrate(db, FactoryProjectDao.class, ImageRowDao.class, LabelDao.class, TempImageDao.class, LocalFileDao.class);
        }
    }
}
