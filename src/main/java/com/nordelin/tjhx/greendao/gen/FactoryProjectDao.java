/*
 * Maps the FACTORY_PROJECT table to FactoryProject objects for greenDAO. Properties gives each of
 * the 18 columns an ordinal. That ordinal is both the cursor position read by readEntity (plus an
 * offset) and, plus one, the parameter index bound by both bindValues overloads, so all these
 * lists must keep the column order of createTable. Writes go through bindValues and reads through
 * readKey and readEntity, and after an insert updateKeyAfterInsert copies the row id into the
 * entity. Booleans are stored as INTEGER 1 or 0, and null object fields are stored as SQL NULL.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.FactoryProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FACTORY_PROJECT".
*/
public class FactoryProjectDao extends AbstractDao<FactoryProject, Long> {

    /**
     * Table name used by the library; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FACTORY_PROJECT";

    /**
     * Properties of entity FactoryProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectName = new Property(1, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property ProjectType = new Property(2, int.class, "projectType", false, "PROJECT_TYPE");
        public final static Property ProjectOSSSaveName = new Property(3, String.class, "projectOSSSaveName", false, "PROJECT_OSSSAVE_NAME");
        public final static Property ScanLocation = new Property(4, String.class, "scanLocation", false, "SCAN_LOCATION");
        public final static Property GnsskeyPath = new Property(5, String.class, "gnsskeyPath", false, "GNSSKEY_PATH");
        /**
         * Primitive types such as this boolean pair with NOT NULL columns, while wrapper types
         * such as Long and Boolean map to columns that allow NULL.
         */
        public final static Property IsGnsskeyUploadedToOss = new Property(6, boolean.class, "isGnsskeyUploadedToOss", false, "IS_GNSSKEY_UPLOADED_TO_OSS");
        public final static Property HeadImgName = new Property(7, String.class, "headImgName", false, "HEAD_IMG_NAME");
        public final static Property Uid = new Property(8, Long.class, "uid", false, "UID");
        public final static Property PanoramaOriginOssUrl = new Property(9, String.class, "panoramaOriginOssUrl", false, "PANORAMA_ORIGIN_OSS_URL");
        public final static Property IsActivatedSolver = new Property(10, boolean.class, "isActivatedSolver", false, "IS_ACTIVATED_SOLVER");
        public final static Property IsSolverFinished = new Property(11, boolean.class, "isSolverFinished", false, "IS_SOLVER_FINISHED");
        public final static Property PanoramaUrl = new Property(12, String.class, "panoramaUrl", false, "PANORAMA_URL");
        public final static Property ImageCounter = new Property(13, Long.class, "imageCounter", false, "IMAGE_COUNTER");
        /**
         * This is the only flag declared as the Boolean wrapper, so it alone among the flags can
         * hold three states: true, false or null.
         */
        public final static Property IsProfileNeedUpdate = new Property(14, Boolean.class, "isProfileNeedUpdate", false, "IS_PROFILE_NEED_UPDATE");
        public final static Property IsOperationCompleted = new Property(15, boolean.class, "isOperationCompleted", false, "IS_OPERATION_COMPLETED");
        public final static Property PanoramaOssUrl = new Property(16, String.class, "panoramaOssUrl", false, "PANORAMA_OSS_URL");
        public final static Property OwnerUid = new Property(17, Long.class, "ownerUid", false, "OWNER_UID");
    }


    /**
     * Builds a DAO that belongs to no DaoSession; DaoSession itself uses the two-argument form
     * below.
     */
    public FactoryProjectDao(DaoConfig config) {
        super(config);
    }
    
    public FactoryProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists; with true it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign the key when an insert leaves it NULL, and ids
        // of deleted rows are not reused; every column marked NOT NULL belongs to a primitive
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"FACTORY_PROJECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_NAME\" TEXT," + // 1: projectName
                "\"PROJECT_TYPE\" INTEGER NOT NULL ," + // 2: projectType
                "\"PROJECT_OSSSAVE_NAME\" TEXT," + // 3: projectOSSSaveName
                "\"SCAN_LOCATION\" TEXT," + // 4: scanLocation
                "\"GNSSKEY_PATH\" TEXT," + // 5: gnsskeyPath
                "\"IS_GNSSKEY_UPLOADED_TO_OSS\" INTEGER NOT NULL ," + // 6: isGnsskeyUploadedToOss
                "\"HEAD_IMG_NAME\" TEXT," + // 7: headImgName
                "\"UID\" INTEGER," + // 8: uid
                "\"PANORAMA_ORIGIN_OSS_URL\" TEXT," + // 9: panoramaOriginOssUrl
                "\"IS_ACTIVATED_SOLVER\" INTEGER NOT NULL ," + // 10: isActivatedSolver
                "\"IS_SOLVER_FINISHED\" INTEGER NOT NULL ," + // 11: isSolverFinished
                "\"PANORAMA_URL\" TEXT," + // 12: panoramaUrl
                "\"IMAGE_COUNTER\" INTEGER," + // 13: imageCounter
                "\"IS_PROFILE_NEED_UPDATE\" INTEGER," + // 14: isProfileNeedUpdate
                "\"IS_OPERATION_COMPLETED\" INTEGER NOT NULL ," + // 15: isOperationCompleted
                "\"PANORAMA_OSS_URL\" TEXT," + // 16: panoramaOssUrl
                "\"OWNER_UID\" INTEGER);"); // 17: ownerUid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; when the table
        // exists, its rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACTORY_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FactoryProject entity) {
        // Clearing first matters because the statement can be reused: null fields are skipped
        // below, and without this reset a skipped parameter would keep the value bound for the
        // previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so an insert writes NULL to _id and SQLite picks the key; an id
        // that is set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(2, projectName);
        }
        // Primitive fields are bound on every call with no null check, matching their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getProjectType());
 
        String projectOSSSaveName = entity.getProjectOSSSaveName();
        if (projectOSSSaveName != null) {
            stmt.bindString(4, projectOSSSaveName);
        }
 
        String scanLocation = entity.getScanLocation();
        if (scanLocation != null) {
            stmt.bindString(5, scanLocation);
        }
 
        String gnsskeyPath = entity.getGnsskeyPath();
        if (gnsskeyPath != null) {
            stmt.bindString(6, gnsskeyPath);
        }
        // Booleans become 1L or 0L, so true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.getIsGnsskeyUploadedToOss() ? 1L: 0L);
 
        String headImgName = entity.getHeadImgName();
        if (headImgName != null) {
            stmt.bindString(8, headImgName);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(9, uid);
        }
 
        String panoramaOriginOssUrl = entity.getPanoramaOriginOssUrl();
        if (panoramaOriginOssUrl != null) {
            stmt.bindString(10, panoramaOriginOssUrl);
        }
        stmt.bindLong(11, entity.getIsActivatedSolver() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsSolverFinished() ? 1L: 0L);
 
        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(13, panoramaUrl);
        }

        Long imageCounter = entity.getImageCounter();
        if (imageCounter != null) {
            stmt.bindLong(14, imageCounter);
        }
 
        // Unlike the primitive flags, this one can be null; a null value leaves parameter 15
        // unbound, so the column stores NULL.
        Boolean isProfileNeedUpdate = entity.getIsProfileNeedUpdate();
        if (isProfileNeedUpdate != null) {
            stmt.bindLong(15, isProfileNeedUpdate ? 1L: 0L);
        }
        stmt.bindLong(16, entity.getIsOperationCompleted() ? 1L: 0L);
 
        String panoramaOssUrl = entity.getPanoramaOssUrl();
        if (panoramaOssUrl != null) {
            stmt.bindString(17, panoramaOssUrl);
        }
 
        // Parameter 18 is the last; each index equals the Properties ordinal plus one, for example
        // ownerUid with ordinal 17.
        Long ownerUid = entity.getOwnerUid();
        if (ownerUid != null) {
            stmt.bindLong(18, ownerUid);
        }
    }

    /**
     * Does the same binding as the Database overload above, but for a raw Android statement. A
     * column change must be made in both methods, or the two write paths will store different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FactoryProject entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(2, projectName);
        }
        stmt.bindLong(3, entity.getProjectType());
 
        String projectOSSSaveName = entity.getProjectOSSSaveName();
        if (projectOSSSaveName != null) {
            stmt.bindString(4, projectOSSSaveName);
        }
 
        String scanLocation = entity.getScanLocation();
        if (scanLocation != null) {
            stmt.bindString(5, scanLocation);
        }
 
        String gnsskeyPath = entity.getGnsskeyPath();
        if (gnsskeyPath != null) {
            stmt.bindString(6, gnsskeyPath);
        }
        stmt.bindLong(7, entity.getIsGnsskeyUploadedToOss() ? 1L: 0L);
 
        String headImgName = entity.getHeadImgName();
        if (headImgName != null) {
            stmt.bindString(8, headImgName);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(9, uid);
        }
 
        String panoramaOriginOssUrl = entity.getPanoramaOriginOssUrl();
        if (panoramaOriginOssUrl != null) {
            stmt.bindString(10, panoramaOriginOssUrl);
        }
        stmt.bindLong(11, entity.getIsActivatedSolver() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsSolverFinished() ? 1L: 0L);
 
        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(13, panoramaUrl);
        }

        Long imageCounter = entity.getImageCounter();
        if (imageCounter != null) {
            stmt.bindLong(14, imageCounter);
        }
 
        Boolean isProfileNeedUpdate = entity.getIsProfileNeedUpdate();
        if (isProfileNeedUpdate != null) {
            stmt.bindLong(15, isProfileNeedUpdate ? 1L: 0L);
        }
        stmt.bindLong(16, entity.getIsOperationCompleted() ? 1L: 0L);
 
        String panoramaOssUrl = entity.getPanoramaOssUrl();
        if (panoramaOssUrl != null) {
            stmt.bindString(17, panoramaOssUrl);
        }
 
        Long ownerUid = entity.getOwnerUid();
        if (ownerUid != null) {
            stmt.bindLong(18, ownerUid);
        }
    }

    /**
     * Reads only the key, from the first column of this entity's block, and returns null when that
     * column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor, so a row holding several entities
     * can be read; with offset 3, projectType is read from cursor column 5.
     */
    @Override
    public FactoryProject readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so NULL gives null rather than 0; NOT
        // NULL columns such as projectType are read directly. Flags are read as short and compared
        // with 0, so a stored 1 gives true and 0 gives false, while isProfileNeedUpdate turns NULL
        // into null.
        FactoryProject entity = new FactoryProject(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // projectName
            cursor.getInt(offset + 2), // projectType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // projectOSSSaveName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scanLocation
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gnsskeyPath
            cursor.getShort(offset + 6) != 0, // isGnsskeyUploadedToOss
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headImgName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // uid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // panoramaOriginOssUrl
            cursor.getShort(offset + 10) != 0, // isActivatedSolver
            cursor.getShort(offset + 11) != 0, // isSolverFinished
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // panoramaUrl
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // imageCounter
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isProfileNeedUpdate
            cursor.getShort(offset + 15) != 0, // isOperationCompleted
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // panoramaOssUrl
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // ownerUid
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns with the same null rules, so an
     * object already held can be refreshed without creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, FactoryProject entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProjectType(cursor.getInt(offset + 2));
        entity.setProjectOSSSaveName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScanLocation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGnsskeyPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGnsskeyUploadedToOss(cursor.getShort(offset + 6) != 0);
        entity.setHeadImgName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPanoramaOriginOssUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsActivatedSolver(cursor.getShort(offset + 10) != 0);
        entity.setIsSolverFinished(cursor.getShort(offset + 11) != 0);
        entity.setPanoramaUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImageCounter(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIsProfileNeedUpdate(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIsOperationCompleted(cursor.getShort(offset + 15) != 0);
        entity.setPanoramaOssUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOwnerUid(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /**
     * After an insert, copies the database row id into the entity, so an entity inserted with a
     * null id then carries its key; for example, rowId 42 sets id to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(FactoryProject entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(FactoryProject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so a null entity throws
     * NullPointerException; a null id means the entity has no key yet.
     */
    @Override    
    public boolean hasKey(FactoryProject entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets update calls on this DAO go through for this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
