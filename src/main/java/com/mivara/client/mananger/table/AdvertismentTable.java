/*
 * Caches ad slots in the SQLite table advertisment, one row per area, through a single shared
 * instance that registers itself with DatabaseManager when the class loads. Writers take a
 * CheckModel.PopupBean and flatten its jumpto object into the code and attr columns, and they
 * match rows by area. Both query methods first create the table if tableIsExist reports it
 * missing. They return a cursor, or null when the query throws, and the static getters read single
 * columns from that cursor.
 */
package com.mivara.client.mananger.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.mananger.DatabaseManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.utils.LogUtils;

public class AdvertismentTable extends AbstractTable {
    /**
     * Redeclaring _ID hides the constant inherited from BaseColumns, so the key column of this
     * table is named id.
     */
    private static final class Fields implements BaseColumns {
        /**
         * ID
         */
        public static final String _ID = "id";
        /**
         * 广告标示
         */
        public static final String AREA = "area";
        /**
         * 广告图片
         */
        public static final String PIC = "pic";
        /**
         * 广告跳转代码
         */
        public static final String CODE = "code";
        /**
         * 广告跳转属性
         */
        public static final String ATTR = "attr";
        /**
         * 广告时间
         */
        public static final String TIME = "time";
        /**
         * 是否新添
         */
        public static final String ISFIRST_ADD = "isFirstAdd";
    }

    private static final AdvertismentTable instance;

    static {
        // Runs once on class initialization, registering the table the first time any member of
        // the class is used.
        instance = new AdvertismentTable(DatabaseManager.getInstance());
        DatabaseManager.getInstance().addTable(instance);
    }


    public static AdvertismentTable getInstance() {
        return instance;
    }

    private static final String NAME = "advertisment";
    private final DatabaseManager databaseManager;

    private AdvertismentTable(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    private static final String[] PROJECTION = { Fields._ID,
            Fields.AREA, Fields.PIC, Fields.CODE, Fields.ATTR, Fields.TIME, Fields.ISFIRST_ADD
    };

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    /**
     * area is NOT NULL and UNIQUE ON CONFLICT REPLACE, so each area holds at most one row and
     * inserting an existing area replaces it. The column order here differs from PROJECTION, which
     * does not matter because queries and getters name their columns.
     */
    @Override
    public void create(SQLiteDatabase database) {

        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(NAME);
        builder.append(" (");
        builder.append(Fields._ID);
        builder.append(" INTEGER PRIMARY KEY,");
        builder.append(Fields.AREA);
        builder.append(" TEXT NOT NULL,");
        builder.append(Fields.PIC);
        builder.append(" TEXT ,");
        builder.append(Fields.CODE);
        builder.append(" TEXT ,");
        builder.append(Fields.ATTR);
        builder.append(" TEXT ,");
        builder.append(Fields.ISFIRST_ADD);
        builder.append(" INTEGER ,");
        builder.append(Fields.TIME);
        builder.append(" INTEGER");
        builder.append(",UNIQUE (");
        builder.append(Fields.AREA);
        builder.append(") ON CONFLICT REPLACE");
        builder.append(")");
        String sql = builder.toString();
        DatabaseManager.execSQL(database, sql);
    }

    /**
     * 插入实体
     */
    public void add(CheckModel.PopupBean bean) {
        // bean and bean.jumpto must both be non-null, since both are dereferenced; a row with an
        // existing area is replaced through the table's conflict rule.
        ContentValues values = new ContentValues();
        values.put(Fields.AREA, bean.area);
        values.put(Fields.PIC, bean.pic);
        values.put(Fields.CODE, bean.jumpto.getCode());
        values.put(Fields.ATTR, bean.jumpto.getAttr());
        values.put(Fields.TIME, bean.time);
        values.put(Fields.ISFIRST_ADD, bean.isFirstAdd);
        SQLiteDatabase db = databaseManager.getWritableDatabase();
        db.insert(NAME, null, values);
    }


    /**
     * Rewrites the row whose area equals bean.area, setting area itself to the same value. A null
     * bean is ignored, bean.jumpto must not be null, and an area with no row changes nothing.
     */
    public void updata(CheckModel.PopupBean bean) {
        if (bean == null) {
            return;
        }
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Fields.AREA, bean.area);
        values.put(Fields.PIC, bean.pic);
        values.put(Fields.TIME, bean.time);
        values.put(Fields.ISFIRST_ADD, bean.isFirstAdd);
        values.put(Fields.CODE, bean.jumpto.getCode());
        values.put(Fields.ATTR, bean.jumpto.getAttr());
        database.update(NAME, values, Fields.AREA + " = ?", new String[]{bean.area});
    }

    public void delete(String area) {
        if (area == null) {
            return;
        }
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        database.delete(NAME, Fields.AREA + " = ?", new String[]{area});
    }

    /**
     * 查询广告位
     */
    public Cursor getAreaLocation(String area) {
        // Opens the readable database and, if tableIsExist reports the table missing, runs create
        // on the writable one so that the query below has a table.
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // The selection spells the column as area directly, so it must stay in step with
            // Fields.AREA; at most one row can match because area is unique.
            cursor = db.query(NAME, PROJECTION, "area = ? ", new String[]{area}, null, null, null);
        } catch (Exception e) {
            // A failed query is logged and leaves cursor null, so callers must check for null and
            // close any cursor returned.
            LogUtils.e("Main", e.toString());
        }
        return cursor;
    }

    /**
     * 查询首页所有广告位
     */
    public Cursor getLocation() {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // Returns every row, ordered by whatever getListOrder supplies; a failure is logged
            // and yields null, as in getAreaLocation.
            cursor = db.query(NAME, PROJECTION, null, null, null, null, getListOrder());
        } catch (Exception e) {
            LogUtils.e("Main", e.toString());
        }
        return cursor;
    }

    /**
     * 广告时间
     */
    public static long getupdateTime(Cursor cursor) {
        // Static getters look the column up by name, so the cursor must include it and be
        // positioned on a row.
        int index = cursor.getColumnIndex(Fields.TIME);
        return cursor.getLong(index);
    }

    /**
     * 广告图片
     */
    public static String getPic(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.PIC);
        return cursor.getString(index);
    }

    /**
     * 广告位置
     */
    public static String getArea(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.AREA);
        return cursor.getString(index);
    }


    public static String getCode(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.CODE);
        return cursor.getString(index);
    }

    public static String getAttr(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.ATTR);
        return cursor.getString(index);
    }

    public static int getIsFirstAdd(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.ISFIRST_ADD);
        return cursor.getInt(index);
    }

    @Override
    protected String getTableName() {
        return NAME;
    }
}
