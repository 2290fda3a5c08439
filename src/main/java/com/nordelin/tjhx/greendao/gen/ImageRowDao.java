/*
 * Maps ImageRow objects to the IMAGE_ROW table and back. createTable and dropTable manage the
 * table, the two bindValues methods copy an entity's seventeen fields into statement parameters,
 * and the readEntity pair build or refill an entity from a cursor row. All of them rely on one
 * column order, the ordinal in Properties: column n is statement parameter n + 1 and cursor index
 * offset + n. After an insert, updateKeyAfterInsert hands the entity its new row id.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.ImageRow;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMAGE_ROW".
*/
public class ImageRowDao extends AbstractDao<ImageRow, Long> {

    public static final String TABLENAME = "IMAGE_ROW";

    /**
     * Properties of entity ImageRow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must match the column's position in createTable and the indexes used
         * in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property DngFilePath = new Property(3, String.class, "dngFilePath", false, "DNG_FILE_PATH");
        public final static Property ProjectName = new Property(4, String.class, "projectName", false, "PROJECT_NAME");
        /**
         * projectUid and the boolean flags are primitives, so their columns are NOT NULL and they
         * are bound on every write.
         */
        public final static Property ProjectUid = new Property(5, long.class, "projectUid", false, "PROJECT_UID");
        /**
         * Booleans are kept in INTEGER columns as 1 or 0.
         */
        public final static Property IsJpegUploaded = new Property(6, boolean.class, "isJpegUploaded", false, "IS_JPEG_UPLOADED");
        public final static Property IsOssUploaded = new Property(7, boolean.class, "isOssUploaded", false, "IS_OSS_UPLOADED");
        public final static Property IsChanged = new Property(8, boolean.class, "isChanged", false, "IS_CHANGED");
        /**
         * Height and the two percent values are stored and returned as strings; this class does no
         * numeric conversion on them.
         */
        public final static Property Height = new Property(9, String.class, "height", false, "HEIGHT");
        public final static Property HasTag = new Property(10, boolean.class, "hasTag", false, "HAS_TAG");
        public final static Property WPercent = new Property(11, String.class, "wPercent", false, "W_PERCENT");
        public final static Property HPercent = new Property(12, String.class, "hPercent", false, "H_PERCENT");
        public final static Property AttachImageName = new Property(13, String.class, "attachImageName", false, "ATTACH_IMAGE_NAME");
        public final static Property SceneName = new Property(14, String.class, "sceneName", false, "SCENE_NAME");
        public final static Property IsCheckedInScene = new Property(15, boolean.class, "isCheckedInScene", false, "IS_CHECKED_IN_SCENE");
        public final static Property Note = new Property(16, String.class, "note", false, "NOTE");
    }


    public ImageRowDao(DaoConfig config) {
        super(config);
    }
    
    public ImageRowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so an existing table is left as it is instead of making
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. The NOT NULL columns
        // are exactly the primitive fields plus projectName.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_ROW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_NAME\" TEXT," + // 1: fileName
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"DNG_FILE_PATH\" TEXT," + // 3: dngFilePath
                "\"PROJECT_NAME\" TEXT NOT NULL ," + // 4: projectName
                "\"PROJECT_UID\" INTEGER NOT NULL ," + // 5: projectUid
                "\"IS_JPEG_UPLOADED\" INTEGER NOT NULL ," + // 6: isJpegUploaded
                "\"IS_OSS_UPLOADED\" INTEGER NOT NULL ," + // 7: isOssUploaded
                "\"IS_CHANGED\" INTEGER NOT NULL ," + // 8: isChanged
                "\"HEIGHT\" TEXT," + // 9: height
                "\"HAS_TAG\" INTEGER NOT NULL ," + // 10: hasTag
                "\"W_PERCENT\" TEXT," + // 11: wPercent
                "\"H_PERCENT\" TEXT," + // 12: hPercent
                "\"ATTACH_IMAGE_NAME\" TEXT," + // 13: attachImageName
                "\"SCENE_NAME\" TEXT," + // 14: sceneName
                "\"IS_CHECKED_IN_SCENE\" INTEGER NOT NULL ," + // 15: isCheckedInScene
                "\"NOTE\" TEXT);"); // 16: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_ROW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageRow entity) {
        // Clearing first leaves every parameter this call skips as NULL. Without it, a null field
        // on this entity would keep the value bound for the previous entity on the reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds nothing, so the insert gets NULL for _id and SQLite assigns the next
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String dngFilePath = entity.getDngFilePath();
        if (dngFilePath != null) {
            stmt.bindString(4, dngFilePath);
        }
        // projectName is bound with no null check, and its column is NOT NULL, so the entity must
        // hold a project name before any insert or update.
        stmt.bindString(5, entity.getProjectName());
        // For example, projectUid sits at ordinal 5 and therefore goes to parameter 6.
        stmt.bindLong(6, entity.getProjectUid());
        // true is stored as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.getIsJpegUploaded() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOssUploaded() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsChanged() ? 1L: 0L);
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(10, height);
        }
        stmt.bindLong(11, entity.getHasTag() ? 1L: 0L);
 
        String wPercent = entity.getWPercent();
        if (wPercent != null) {
            stmt.bindString(12, wPercent);
        }
 
        String hPercent = entity.getHPercent();
        if (hPercent != null) {
            stmt.bindString(13, hPercent);
        }
 
        String attachImageName = entity.getAttachImageName();
        if (attachImageName != null) {
            stmt.bindString(14, attachImageName);
        }
 
        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(15, sceneName);
        }
        // isCheckedInScene sits at ordinal 15 and is bound at parameter 16, after sceneName at 15.
        stmt.bindLong(16, entity.getIsCheckedInScene() ? 1L: 0L);
 
        String note = entity.getNote();
        if (note != null) {
            // note is the last column, ordinal 16, so it uses the highest parameter index, 17.
            stmt.bindString(17, note);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageRow entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String dngFilePath = entity.getDngFilePath();
        if (dngFilePath != null) {
            stmt.bindString(4, dngFilePath);
        }
        stmt.bindString(5, entity.getProjectName());
        stmt.bindLong(6, entity.getProjectUid());
        stmt.bindLong(7, entity.getIsJpegUploaded() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOssUploaded() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsChanged() ? 1L: 0L);
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(10, height);
        }
        stmt.bindLong(11, entity.getHasTag() ? 1L: 0L);
 
        String wPercent = entity.getWPercent();
        if (wPercent != null) {
            stmt.bindString(12, wPercent);
        }
 
        String hPercent = entity.getHPercent();
        if (hPercent != null) {
            stmt.bindString(13, hPercent);
        }
 
        String attachImageName = entity.getAttachImageName();
        if (attachImageName != null) {
            stmt.bindString(14, attachImageName);
        }
 
        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(15, sceneName);
        }
        stmt.bindLong(16, entity.getIsCheckedInScene() ? 1L: 0L);
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(17, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. With offset 3, as when three
        // other columns come first, the id is read from index 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageRow readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL id comes back as null rather
        // than 0. The NOT NULL columns are read directly, and getShort(...) != 0 rebuilds each
        // boolean, so 1 gives true and 0 gives false.
        ImageRow entity = new ImageRow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dngFilePath
            cursor.getString(offset + 4), // projectName
            cursor.getLong(offset + 5), // projectUid
            cursor.getShort(offset + 6) != 0, // isJpegUploaded
            cursor.getShort(offset + 7) != 0, // isOssUploaded
            cursor.getShort(offset + 8) != 0, // isChanged
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // height
            cursor.getShort(offset + 10) != 0, // hasTag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wPercent
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hPercent
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // attachImageName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sceneName
            cursor.getShort(offset + 15) != 0, // isCheckedInScene
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // note
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageRow entity, int offset) {
        // Refills an existing object in place, field by field in the constructor's order, so
        // callers that hold the object keep the same instance with fresh values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDngFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProjectName(cursor.getString(offset + 4));
        entity.setProjectUid(cursor.getLong(offset + 5));
        entity.setIsJpegUploaded(cursor.getShort(offset + 6) != 0);
        entity.setIsOssUploaded(cursor.getShort(offset + 7) != 0);
        entity.setIsChanged(cursor.getShort(offset + 8) != 0);
        entity.setHeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHasTag(cursor.getShort(offset + 10) != 0);
        entity.setWPercent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHPercent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAttachImageName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSceneName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsCheckedInScene(cursor.getShort(offset + 15) != 0);
        entity.setNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImageRow entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so after an insert the same
        // object can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageRow entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImageRow entity) {
        // Only a non-null id counts as having a key. save uses this to choose between update and
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() to rewrite existing rows of this table.
        return true;
    }
    
}
