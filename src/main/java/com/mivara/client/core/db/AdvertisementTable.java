/*
 * Caches popup advertisement entries, one row per display area, in a SQLite table whose singleton
 * registers itself with DatabaseManager at class load. insertPopup and updatePopup flatten a
 * CheckModel.PopupBean, including the code and attr of its jumpto target, into a row. The query
 * methods return cursors that callers read with the static getters, and they create the table
 * first when sqlite_master lacks it.
 */
package com.mivara.client.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.utils.LogUtils;

public class AdvertisementTable extends BaseTable {
    private static final String TABLE_NAME = "advertisment";
    /**
     * This projection is used by both query methods and by BaseTable.queryAll; it lists the "id"
     * column, not BaseColumns._ID.
     */
    private static final String[] columns = new String[]{
            AdColumns.ID,
            AdColumns.AREA,
            AdColumns.PIC,
            AdColumns.CODE,
            AdColumns.ATTR,
            AdColumns.TIME,
            AdColumns.IS_FIRST_ADD
    };
    /**
     * This is declared above the static block so that instance is already set when addTable runs.
     */
    private static final AdvertisementTable instance = new AdvertisementTable(DatabaseManager.getInstance());

    static {
        DatabaseManager.getInstance().addTable(instance);
    }
    private final DatabaseManager database;

    private AdvertisementTable(DatabaseManager databaseManager) {
        this.database = databaseManager;
    }

    /**
     * Each getter needs a positioned cursor whose projection includes the column; cursors from
     * this class's queries use the full columns array.
     */
    public static String getArea(Cursor cursor) {
        int areaColumn = cursor.getColumnIndex(AdColumns.AREA);
        return cursor.getString(areaColumn);
    }

    public static String getAttr(Cursor cursor) {
        int attrColumn = cursor.getColumnIndex(AdColumns.ATTR);
        return cursor.getString(attrColumn);
    }

    public static String getCode(Cursor cursor) {
        int conColumn = cursor.getColumnIndex(AdColumns.CODE);
        return cursor.getString(conColumn);
    }

    public static AdvertisementTable getInstance() {
        return instance;
    }

    public static int getIsFirstAdd(Cursor cursor) {
        int isFistAddColumn = cursor.getColumnIndex(AdColumns.IS_FIRST_ADD);
        return cursor.getInt(isFistAddColumn);
    }

    public static String getPic(Cursor cursor) {
        int picColumn = cursor.getColumnIndex(AdColumns.PIC);
        return cursor.getString(picColumn);
    }

    public static long getTime(Cursor cursor) {
        int timeColumn = cursor.getColumnIndex(AdColumns.TIME);
        return cursor.getLong(timeColumn);
    }

    /**
     * Because area is NOT NULL and UNIQUE ON CONFLICT REPLACE, a bean with a null area fails to
     * insert (SQLiteDatabase.insert then returns -1), and a second bean for the same area replaces
     * the first.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        String sql = "CREATE TABLE "+TABLE_NAME+" (" +
                AdColumns.ID + " INTEGER PRIMARY KEY," +
                AdColumns.AREA + " TEXT NOT NULL," +
                AdColumns.PIC + " TEXT ," +
                AdColumns.CODE + " TEXT ," +
                AdColumns.ATTR + " TEXT ," +
                AdColumns.IS_FIRST_ADD + " INTEGER ," +
                AdColumns.TIME + " INTEGER," +
                "UNIQUE (" + AdColumns.AREA + ") ON CONFLICT REPLACE" +
                ")";
        DatabaseManager.execLogged(database, sql);
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }

    /**
     * bean and bean.jumpto must be non-null, since both are dereferenced before the write. For
     * example, inserting area "home" twice leaves a single row with the second bean's values under
     * a new id.
     */
    public void insertPopup(CheckModel.PopupBean bean) {
        ContentValues values = new ContentValues();
        values.put(AdColumns.AREA, bean.area);
        values.put(AdColumns.PIC, bean.pic);
        values.put(AdColumns.CODE, bean.jumpto.getCode());
        values.put(AdColumns.ATTR, bean.jumpto.getAttr());
        values.put(AdColumns.TIME, bean.time);
        values.put(AdColumns.IS_FIRST_ADD, bean.isFirstAdd);
        database.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public void deletePopup(String area) {
        if (area == null) return;
        SQLiteDatabase db = database.getWritableDatabase();
        db.delete(TABLE_NAME, "area = ?", new String[]{area});
    }

    /**
     * The readable handle is taken first, the table is created on the writable one if it is
     * missing, and then the query runs. Any exception is logged and null is returned, and a null
     * area ends up there too because a null bind argument is rejected. Callers must therefore
     * handle a null cursor and close any non-null one.
     */
    public Cursor queryByArea(String area) {
        SQLiteDatabase db = database.getReadableDatabase();
        if (!tableExists(TABLE_NAME, db)) {
            onCreate(database.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, columns, "area = ? ", new String[]{area}, null, null, null);
        } catch (Exception e) {
            LogUtils.d("Main", e.toString());
        }
        return cursor;
    }

    /**
     * The create-on-demand and null-on-failure rules match queryByArea; getOrderBy is not
     * overridden, so BaseTable's null leaves the order to SQLite.
     */
    public Cursor queryAllPopups() {
        SQLiteDatabase db = database.getReadableDatabase();
        if (!tableExists(TABLE_NAME, db)) {
            onCreate(database.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, columns, null, null, null, null, getOrderBy());
        } catch (Exception e) {
            LogUtils.d("Main", e.toString());
        }
        return cursor;
    }

    /**
     * The row is matched on the bean's own area, so this cannot move a row to another area, and
     * nothing is written when no row has that area. A null bean returns early, but jumpto is still
     * dereferenced.
     */
    public void updatePopup(CheckModel.PopupBean bean) {
        if (bean == null) return;
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AdColumns.AREA, bean.area);
        values.put(AdColumns.PIC, bean.pic);
        values.put(AdColumns.TIME, bean.time);
        values.put(AdColumns.IS_FIRST_ADD, bean.isFirstAdd);
        values.put(AdColumns.CODE, bean.jumpto.getCode());
        values.put(AdColumns.ATTR, bean.jumpto.getAttr());
        db.update(TABLE_NAME, values, "area = ?", new String[]{bean.area});
    }
    private static final class AdColumns implements BaseColumns {
        public static final String ID = "id";
        public static final String AREA = "area";
        public static final String PIC = "pic";
        public static final String CODE = "code";
        public static final String ATTR = "attr";
        public static final String TIME = "time";
        public static final String IS_FIRST_ADD = "isFirstAdd";

    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }
}
