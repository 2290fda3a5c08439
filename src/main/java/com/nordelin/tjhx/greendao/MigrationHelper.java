/*
 * Upgrades greenDAO tables while keeping their rows. For the given DAO classes, migrate creates
 * any missing table, copies each table into a TEMP table, then drops and recreates the real tables
 * from the current schema. It then copies back the columns that the old and new schemas share and
 * drops the copies. Schema columns missing from the copy are added to it with a default of 0 when
 * their type is a primitive number or boolean. Other new columns are left out of the copy and take
 * the recreated table's column default. Each step runs over all classes before the next step
 * starts.
 */
package com.nordelin.tjhx.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao数据库升级
 */
public class MigrationHelper {

    /**
     * 迁移数据
     *
     * @param db      数据库
     * @param daoClasses 表单
     */
    static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps the raw Android database so the same Database-typed steps can run on it.
        StandardDatabase database = new StandardDatabase(db);
        generateNewTablesIfNotExists(database, daoClasses);
        generateTempTables(database, daoClasses);
        // ifExists true makes each DROP tolerate a table that is already gone.
        dropAllTables(database, true, daoClasses);
        // The tables were just dropped, so a plain CREATE without IF NOT EXISTS is used.
        createAllTables(database, false, daoClasses);
        // Must come last: it reads the _TEMP copies made above into the freshly created tables and
        // then drops those copies.
        restoreData(database, daoClasses);
    }

    static void migrate(StandardDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateNewTablesIfNotExists(db, daoClasses);
        generateTempTables(db, daoClasses);
        dropAllTables(db, true, daoClasses);
        createAllTables(db, false, daoClasses);
        restoreData(db, daoClasses);
    }

    /**
     * Same five steps, in the same order, for any greenDAO Database.
     */
    @SafeVarargs
    static void migrate(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateNewTablesIfNotExists(database, daoClasses);
        generateTempTables(database, daoClasses);
        dropAllTables(database, true, daoClasses);
        createAllTables(database, false, daoClasses);
        restoreData(database, daoClasses);
    }

    /**
     * 生成新表格如果这不是当前存在
     *
     * @param db      数据库
     * @param daoClasses 表
     */
    @SafeVarargs
    private static void generateNewTablesIfNotExists(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Calls each DAO's static createTable with true, so a table that is absent exists before
        // the temp copy selects from it.
        reflectMethod(db, "createTable", true, daoClasses);
    }

    /**
     * 生成临时表格
     */
    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);

            String tableName = daoConfig.tablename;
            // The _TEMP suffix must match the name restoreData derives, because that is where the
            // saved rows are read from.
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            StringBuilder dropTableStringBuilder = new StringBuilder();

            // CREATE TEMP TABLE ... AS SELECT copies the column set and every row; in SQLite, a
            // temp table lives only on this connection.
            dropTableStringBuilder.append("CREATE TEMP TABLE ").append(tempTableName);
            dropTableStringBuilder.append(" AS SELECT * FROM ").append(tableName).append(";");
            db.execSQL(dropTableStringBuilder.toString());
        }

    }

    /**
     * 删除表格
     *
     * @param db      数据库
     * @param ifExists 是否存在
     * @param daoClasses 表单
     */
    @SafeVarargs
    private static void dropAllTables(Database db, boolean ifExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        reflectMethod(db, "dropTable", ifExists, daoClasses);
    }

    /**
     * 创建
     *
     * @param db      数据库
     * @param ifExists 是否存在
     * @param daoClasses 表单
     */
    @SafeVarargs
    private static void createAllTables(Database db, boolean ifExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        reflectMethod(db, "createTable", ifExists, daoClasses);
    }

    /**
     * 通过反射调用greenDao各Dao类的静态方法
     *
     * @param db         数据库
     * @param methodName 方法名
     * @param isExists   是否存在
     * @param daoClasses 表单
     */
    @SafeVarargs
    private static void reflectMethod(Database db, String methodName, boolean isExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // An empty class list does nothing.
        if (daoClasses.length < 1) {
            return;
        }
        // One try wraps the whole loop, so a failure on one class skips the classes after it. The
        // error is only printed, and migrate carries on with its next step.
        try {
            for (Class cls : daoClasses) {
                // Looks up the static (Database, boolean) method that greenDAO generates on each
                // DAO; a null receiver works because the method is static.
                Method method = cls.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 还原数据
     *
     * @param db      数据库
     * @param daoClasses 表单
     */
    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");

            // 从临时表中读取现有列
            List<String> existingColumns = getColumns(db, tempTableName);
            // 得到新表
            List<String> newColumns = new ArrayList<>();
            // Example: old columns A and B with new properties A, B and int C give newColumns A,
            // B, C, after C is added to the copy with default 0.
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                if (existingColumns.contains(columnName)) {
                    newColumns.add(columnName);
                } else if (isBaseType(daoConfig.properties[j].type)) {
                    StringBuilder insertTableStringBuilder = new StringBuilder();
                    // getTableType supplies the type and DEFAULT 0, so existing rows in the copy
                    // read 0 for the added column.
                    insertTableStringBuilder.append("ALTER TABLE ").append(tempTableName).append(" ADD COLUMN ").append(columnName).append(getTableType(daoConfig.properties[j].type));
                    db.execSQL(insertTableStringBuilder.toString());
                    newColumns.add(columnName);
                }
            }
            // When no column carries over, no rows are copied and the new table stays empty.
            if (newColumns.size() > 0) {
                String columnSQL = TextUtils.join(",", newColumns);
                StringBuilder insertTableStringBuilder = new StringBuilder();
                // The same column list on both sides keeps the values aligned; columns dropped
                // from the schema are simply not copied.
                insertTableStringBuilder.append("INSERT INTO ").append(tableName).append(" (").append(columnSQL).append(") SELECT ").append(columnSQL).append(" FROM ").append(tempTableName).append(";");
                db.execSQL(insertTableStringBuilder.toString());
            }
            StringBuilder dropTableStringBuilder = new StringBuilder();
            dropTableStringBuilder.append("DROP TABLE ").append(tempTableName);
            // Dropped after each table so a later migration on this connection does not meet an
            // existing _TEMP name.
            db.execSQL(dropTableStringBuilder.toString());
        }
    }

    /**
     * 判断是不是基本类型
     */
    private static boolean isBaseType(Class<?> clazz) {
        // Primitive types only: boxed Integer, Long and the like return false.
        return clazz.equals(int.class) ||
                clazz.equals(long.class) ||
                clazz.equals(boolean.class) ||
                clazz.equals(float.class) ||
                clazz.equals(double.class);
    }

    /**
     * 通过Java基本类型，获取对应的数据库列类型定义
     */
    private static Object getTableType(Class<?> clazz) {
        // restoreData calls this only after isBaseType passes, so the final null return is not
        // reached from there.
        if (clazz.equals(int.class)) {
            return " INTEGER DEFAULT 0";
        } else if (clazz.equals(long.class)) {
            return " Long DEFAULT 0";
        } else if (clazz.equals(boolean.class)) {
            return " NUMERIC DEFAULT 0";
        } else if (clazz.equals(float.class)) {
            return " FLOAT DEFAULT 0";
        } else if (clazz.equals(double.class)) {
            return " DOUBLE DEFAULT 0";

        }
        return null;
    }

    /**
     * 获取表中的列名
     */
    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = null;
        Cursor cursor = null;
        try {
            // limit 0 returns no rows but still exposes the column names.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 0", null);
            if (null != cursor && cursor.getColumnCount() > 0) {
                columns = Arrays.asList(cursor.getColumnNames());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            // Any failure yields an empty list rather than null; Arrays.asList otherwise gives a
            // fixed-size list, which is only searched here.
            if (null == columns)
                columns = new ArrayList<>();
        }
        return columns;
    }

}
