/*
 * Maps Label objects to the LABEL table and back. createTable and dropTable manage the table, the
 * two bindValues methods copy the nine fields into statement parameters, and the readEntity pair
 * build or refill a Label from a cursor row, all indexed by the ordinals in Properties. Unlike
 * IMAGE_ROW, projectUid here is a nullable Long, and functionType is the only column declared NOT
 * NULL. updateKeyAfterInsert stores the new row id on the entity after each insert.
 */
package com.nordelin.tjhx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordelin.tjhx.greendao.bean.Label;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LABEL".
*/
public class LabelDao extends AbstractDao<Label, Long> {

    public static final String TABLENAME = "LABEL";

    /**
     * Properties of entity Label.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * projectUid is a boxed Long, so a label may have no project, and its column allows NULL.
         */
        public final static Property ProjectUid = new Property(1, Long.class, "projectUid", false, "PROJECT_UID");
        public final static Property ImageName = new Property(2, String.class, "imageName", false, "IMAGE_NAME");
        /**
         * Width and height percentages are strings, stored and returned unchanged.
         */
        public final static Property WidthPercent = new Property(3, String.class, "widthPercent", false, "WIDTH_PERCENT");
        public final static Property HeightPercent = new Property(4, String.class, "heightPercent", false, "HEIGHT_PERCENT");
        public final static Property LabelStyle = new Property(5, String.class, "labelStyle", false, "LABEL_STYLE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        /**
         * functionType is a primitive int, so it always has a value and its column is NOT NULL.
         */
        public final static Property FunctionType = new Property(7, int.class, "functionType", false, "FUNCTION_TYPE");
        public final static Property FunctionDescription = new Property(8, String.class, "functionDescription", false, "FUNCTION_DESCRIPTION");
    }


    public LabelDao(DaoConfig config) {
        super(config);
    }
    
    public LabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes this a no-op when the table is already there; without it, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column positions here fix the ordinals. For example, functionType is column 7, bound as
        // parameter 8 and read at offset + 7.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_UID\" INTEGER," + // 1: projectUid
                "\"IMAGE_NAME\" TEXT," + // 2: imageName
                "\"WIDTH_PERCENT\" TEXT," + // 3: widthPercent
                "\"HEIGHT_PERCENT\" TEXT," + // 4: heightPercent
                "\"LABEL_STYLE\" TEXT," + // 5: labelStyle
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"FUNCTION_TYPE\" INTEGER NOT NULL ," + // 7: functionType
                "\"FUNCTION_DESCRIPTION\" TEXT);"); // 8: functionDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Label entity) {
        // Clearing first makes every skipped, null field land as NULL instead of keeping the value
        // from the previous label bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null projectUid leaves parameter 2 unbound, which stores NULL.
        Long projectUid = entity.getProjectUid();
        if (projectUid != null) {
            stmt.bindLong(2, projectUid);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(3, imageName);
        }
 
        String widthPercent = entity.getWidthPercent();
        if (widthPercent != null) {
            stmt.bindString(4, widthPercent);
        }
 
        String heightPercent = entity.getHeightPercent();
        if (heightPercent != null) {
            stmt.bindString(5, heightPercent);
        }
 
        String labelStyle = entity.getLabelStyle();
        if (labelStyle != null) {
            stmt.bindString(6, labelStyle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        // Bound with no null check because an int cannot be null. A value that was never set is
        // stored as 0.
        stmt.bindLong(8, entity.getFunctionType());
 
        String functionDescription = entity.getFunctionDescription();
        if (functionDescription != null) {
            stmt.bindString(9, functionDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Label entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long projectUid = entity.getProjectUid();
        if (projectUid != null) {
            stmt.bindLong(2, projectUid);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(3, imageName);
        }
 
        String widthPercent = entity.getWidthPercent();
        if (widthPercent != null) {
            stmt.bindString(4, widthPercent);
        }
 
        String heightPercent = entity.getHeightPercent();
        if (heightPercent != null) {
            stmt.bindString(5, heightPercent);
        }
 
        String labelStyle = entity.getLabelStyle();
        if (labelStyle != null) {
            stmt.bindString(6, labelStyle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getFunctionType());
 
        String functionDescription = entity.getFunctionDescription();
        if (functionDescription != null) {
            stmt.bindString(9, functionDescription);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this table's columns, offset + 0. A NULL there gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Label readEntity(Cursor cursor, int offset) {
        // isNull guards every column except functionType. For projectUid this keeps NULL as null
        // instead of turning it into 0L.
        Label entity = new Label( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // projectUid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // widthPercent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // heightPercent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labelStyle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getInt(offset + 7), // functionType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // functionDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Label entity, int offset) {
        // Updates the given object in place with the same column mapping as the constructor call
        // above, so existing references see the new values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWidthPercent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeightPercent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabelStyle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFunctionType(cursor.getInt(offset + 7));
        entity.setFunctionDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Label entity, long rowId) {
        // Gives the inserted label its row id so that later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Label entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Label entity) {
        // A label with a null id has no key, and save inserts it instead of updating it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update() on existing LABEL rows.
        return true;
    }
    
}
