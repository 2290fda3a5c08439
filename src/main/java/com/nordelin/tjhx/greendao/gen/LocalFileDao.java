/*
 * Maps LocalFile objects to the LOCAL_FILE table: an auto-assigned id, three nullable text columns
 * and a NOT NULL download time. Statement parameters and cursor indexes follow the Properties
 * ordinals, so a column at ordinal n is bound at n + 1 and read at offset + n. After an insert,
 * updateKeyAfterInsert stores the new row id back in the entity.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.LocalFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_FILE".
*/
public class LocalFileDao extends AbstractDao<LocalFile, Long> {

    public static final String TABLENAME = "LOCAL_FILE";

    /**
     * Properties of entity LocalFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must stay in step with the column order in createTable and with the
         * indexes in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Filename = new Property(1, String.class, "filename", false, "FILENAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property RemoteUrl = new Property(3, String.class, "remoteUrl", false, "REMOTE_URL");
        /**
         * downloadTime is a primitive long, so its column is NOT NULL and it is bound on every
         * write.
         */
        public final static Property DownloadTime = new Property(4, long.class, "downloadTime", false, "DOWNLOAD_TIME");
    }


    public LocalFileDao(DaoConfig config) {
        super(config);
    }
    
    public LocalFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS leaves an existing table untouched; without it, creating a table that is
        // already there makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILENAME\" TEXT," + // 1: filename
                "\"PATH\" TEXT," + // 2: path
                "\"REMOTE_URL\" TEXT," + // 3: remoteUrl
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL );"); // 4: downloadTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFile entity) {
        // Clearing first ensures that a null filename, path or URL is written as NULL rather than
        // as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds nothing, so SQLite picks the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(4, remoteUrl);
        }
        // For example, downloadTime at ordinal 4 goes to parameter 5. A long needs no null check.
        stmt.bindLong(5, entity.getDownloadTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(4, remoteUrl);
        }
        stmt.bindLong(5, entity.getDownloadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where LOCAL_FILE columns begin in the cursor. With offset 0, the key is at
        // index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalFile readEntity(Cursor cursor, int offset) {
        // Arguments follow the LocalFile constructor order. downloadTime is read directly because
        // its column cannot hold NULL.
        LocalFile entity = new LocalFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remoteUrl
            cursor.getLong(offset + 4) // downloadTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalFile entity, int offset) {
        // Refills an existing LocalFile in place with the same mapping as the constructor call,
        // keeping the object identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemoteUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalFile entity, long rowId) {
        // Copies the assigned row id into the entity, so that the object can be updated or deleted
        // by key later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalFile entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalFile entity) {
        // A non-null id means the row already exists as far as save is concerned, so save updates
        // it; a null id leads to an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on LOCAL_FILE rows.
        return true;
    }
    
}
