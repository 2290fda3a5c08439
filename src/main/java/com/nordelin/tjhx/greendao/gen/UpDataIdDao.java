/*
 * Maps UpDataId objects to rows of the UP_DATA_ID table through greenDAO's AbstractDao, keyed by a
 * Long id. The ordinal of each entry in Properties is its cursor column offset in readEntity and
 * one less than its parameter index in bindValues, so these and createTable must stay in step.
 * Inserts bind through bindValues, and updateKeyAfterInsert stores the resulting row id on the
 * entity; reads rebuild or refill entities from cursor columns.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.UpDataId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UP_DATA_ID".
*/
public class UpDataIdDao extends AbstractDao<UpDataId, Long> {

    public static final String TABLENAME = "UP_DATA_ID";

    /**
     * Properties of entity UpDataId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in column _id; the UpDataId property maps to a column of
         * the same name as the table, UP_DATA_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UpDataId = new Property(1, String.class, "upDataId", false, "UP_DATA_ID");
        public final static Property TotalMd5 = new Property(2, String.class, "totalMd5", false, "TOTAL_MD5");
    }


    public UpDataIdDao(DaoConfig config) {
        super(config);
    }
    
    public UpDataIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT: SQLite still assigns an id
        // when NULL is bound, but it may reuse an id after the highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_DATA_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UP_DATA_ID\" TEXT," + // 1: upDataId
                "\"TOTAL_MD5\" TEXT);"); // 2: totalMd5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_DATA_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpDataId entity) {
        // Clearing is needed because null fields are skipped and an unbound parameter is NULL. For
        // example, with id 7, upDataId null and totalMd5 "ab", parameters 1 and 3 are bound and
        // UP_DATA_ID is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String upDataId = entity.getUpDataId();
        if (upDataId != null) {
            stmt.bindString(2, upDataId);
        }
 
        String totalMd5 = entity.getTotalMd5();
        if (totalMd5 != null) {
            stmt.bindString(3, totalMd5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpDataId entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; both must
        // keep the same index order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String upDataId = entity.getUpDataId();
        if (upDataId != null) {
            stmt.bindString(2, upDataId);
        }
 
        String totalMd5 = entity.getTotalMd5();
        if (totalMd5 != null) {
            stmt.bindString(3, totalMd5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, found at offset, which allows other
        // columns to precede it in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpDataId readEntity(Cursor cursor, int offset) {
        UpDataId entity = new UpDataId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // upDataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // totalMd5
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpDataId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpDataId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalMd5(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UpDataId entity, long rowId) {
        // Stores the assigned row id on the entity; when the entity already had an id, that id was
        // bound explicitly and comes back as the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UpDataId entity) {
        // getKey returns null both for a null entity and for one without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpDataId entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
