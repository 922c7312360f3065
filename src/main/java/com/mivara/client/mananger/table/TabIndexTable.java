/*
 * Stores navigation tab entries in the SQLite table tabindex, one row per type_id, through a
 * single shared instance that registers itself with DatabaseManager when the class loads. Writers
 * take a HomeTopBean.NavBean. The lookups by type_id, fid or name, and the full-list query, each
 * first create the table if tableIsExist reports it missing. They return a cursor, or null if the
 * query throws, and the static getters read one column each from such a cursor.
 */
package com.mivara.client.mananger.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.mananger.DatabaseManager;
import com.mivara.client.model.HomeTopBean;

public class TabIndexTable extends AbstractTable {

    /**
     * Inside TabIndexTable a bare NAME is the table name tabindex, while Fields.NAME is the column
     * name; _ID is redeclared as id, hiding the BaseColumns constant.
     */
    private static final class Fields implements BaseColumns {
        public static final String _ID = "id";
        public static final String NAME = "name";
        public static final String TYPEID = "type_id";
        public static final String TYPE = "type";
        public static final String FID = "fid";


    }

    private static final TabIndexTable instance;

    static {
        // Class initialization creates the only instance and registers it with DatabaseManager.
        instance = new TabIndexTable(DatabaseManager.getInstance());
        DatabaseManager.getInstance().addTable(instance);
    }


    public static TabIndexTable getInstance() {
        return instance;
    }

    private static final String NAME = "tabindex";
    private final DatabaseManager databaseManager;

    private TabIndexTable(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    private static final String[] PROJECTION = {Fields._ID,
            Fields.NAME, Fields.TYPEID, Fields.TYPE, Fields.FID
    };

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    /**
     * name and type_id are NOT NULL, and type_id is UNIQUE ON CONFLICT REPLACE, so each type_id
     * has one row and re-adding it replaces that row; fid and name carry no uniqueness.
     */
    @Override
    public void create(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(NAME);
        builder.append(" (");
        builder.append(Fields._ID);
        builder.append(" INTEGER PRIMARY KEY,");
        builder.append(Fields.NAME);
        builder.append(" TEXT NOT NULL,");
        builder.append(Fields.TYPEID);
        builder.append(" TEXT NOT NULL,");
        builder.append(Fields.TYPE);
        builder.append(" TEXT,");
        builder.append(Fields.FID);
        builder.append(" TEXT");
        builder.append(",UNIQUE (");
        builder.append(Fields.TYPEID);
        builder.append(") ON CONFLICT REPLACE");
        builder.append(");");
        String sql = builder.toString();
        DatabaseManager.execSQL(database, sql);
    }

    /**
     * 插入实体
     */
    public void add(HomeTopBean.NavBean bean) {
        // bean must not be null; an entry whose type_id is already stored overwrites the old row
        // through the conflict rule.
        ContentValues values = new ContentValues();
        values.put(Fields.NAME, bean.name);
        values.put(Fields.TYPEID, bean.type_id);
        values.put(Fields.TYPE, bean.type);
        values.put(Fields.FID, bean.fid);
        SQLiteDatabase db = databaseManager.getWritableDatabase();
        db.insert(NAME, null, values);
    }


    /**
     * Matches by bean.type_id and rewrites all four columns. A null bean is ignored, and a type_id
     * with no row changes nothing, unlike add.
     */
    public void updata(HomeTopBean.NavBean bean) {
        if (bean == null) {
            return;
        }
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Fields.NAME, bean.name);
        values.put(Fields.TYPEID, bean.type_id);
        values.put(Fields.TYPE, bean.type);
        values.put(Fields.FID, bean.fid);
        database.update(NAME, values, Fields.TYPEID + " = ?", new String[]{bean.type_id});
    }

    /**
     * id here is a type_id value, not the id column; null is ignored.
     */
    public void delete(String id) {
        if (id == null) {
            return;
        }
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        database.delete(NAME, Fields.TYPEID + " = ?", new String[]{id});
    }

    /**
     * A null whereClause deletes every row but keeps the table itself.
     */
    public void deleteAll() {
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        database.delete(NAME, null, null);
    }

    /**
     * 导航类型
     */
    public static String getTabType(Cursor cursor) {
        // Getters resolve columns by name, so the cursor must include the column and be positioned
        // on a row.
        int index = cursor.getColumnIndex(Fields.TYPE);
        return cursor.getString(index);
    }

    /**
     * 导航id
     */
    public static String getTabTypeId(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.TYPEID);
        return cursor.getString(index);
    }

    /**
     * 导航名字
     */
    public static String getTabName(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.NAME);
        return cursor.getString(index);
    }
    /**
     * 导航fid
     */
    public static String getTabFid(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.FID);
        return cursor.getString(index);
    }

    /**
     * 查询分类类型
     */
    public Cursor getLocationTab(String type_id) {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // At most one row can match because type_id is unique. On a query error the exception
            // is swallowed and null is returned, so callers must check for null and close the
            // cursor.
            cursor = db.query(NAME, PROJECTION, Fields.TYPEID + " = ? ", new String[]{type_id}, null, null, null);
        } catch (Exception e) {
            // 查询失败时返回null
        }
        return cursor;
    }

    public Cursor getLocationFid(String fid) {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // fid is not unique, so this cursor may hold several rows.
            cursor = db.query(NAME, PROJECTION, Fields.FID + " = ? ", new String[]{fid}, null, null, null);
        } catch (Exception e) {
            // 查询失败时返回null
        }
        return cursor;
    }

    public Cursor getLocationName(String name) {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // name is not unique either, so several rows may match.
            cursor = db.query(NAME, PROJECTION, Fields.NAME + " = ? ", new String[]{name}, null, null, null);
        } catch (Exception e) {
            // 查询失败时返回null
        }
        return cursor;
    }

    /**
     * 查询导航列表
     */
    public Cursor getLocationList() {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // Returns all rows in the order getListOrder supplies; null on error.
            cursor = db.query(NAME, PROJECTION, null, null, null, null, getListOrder());
        } catch (Exception e) {
            // 查询失败时返回null
        }
        return cursor;
    }


    @Override
    protected String getTableName() {
        return NAME;
    }
}
