/*
 * Maps TempImage objects to rows of the TEMP_IMAGE table through greenDAO's AbstractDao, keyed by
 * a Long id. The ordinal of each entry in Properties is its cursor column offset in readEntity and
 * one less than its parameter index in bindValues, so those places and createTable must change
 * together. On insert the base class binds fields with bindValues and then writes the new row id
 * back through updateKeyAfterInsert; reads turn cursor columns into a new or an existing entity.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.TempImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMP_IMAGE".
*/
public class TempImageDao extends AbstractDao<TempImage, Long> {

    public static final String TABLENAME = "TEMP_IMAGE";

    /**
     * Properties of entity TempImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column; ordinals 1 and 2 follow in the
         * same order as the table's columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
    }


    public TempImageDao(DaoConfig config) {
        super(config);
    }
    
    public TempImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it when it is bound as NULL
        // and never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"SOURCE\" TEXT);"); // 2: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempImage entity) {
        // Clearing first matters because null fields are skipped below, and an unbound parameter
        // is NULL; without it a previous entity's value would stay bound. With id null and path
        // "/a.jpg", only parameter 2 is bound, so _id and SOURCE are NULL and SQLite assigns the
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempImage entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; both must
        // keep the same index order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor; offset allows other
        // columns to come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TempImage readEntity(Cursor cursor, int offset) {
        TempImage entity = new TempImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TempImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TempImage entity, long rowId) {
        // Writes the id SQLite assigned back onto the entity, so a TempImage inserted with a null
        // id holds its row id afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TempImage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempImage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
