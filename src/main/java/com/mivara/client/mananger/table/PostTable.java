/*
 * Remembers a top value and a position for each post, keyed by tid, in the SQLite table
 * postdetail, through a single shared instance that registers itself with DatabaseManager when the
 * class loads. add and updata write those values from a PostModel. The query and delete methods
 * first create the table if tableIsExist reports it missing, and the static getters read columns
 * from a returned cursor.
 */
package com.mivara.client.mananger.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.mananger.DatabaseManager;
import com.mivara.client.model.PostModel;
import com.mivara.client.utils.LogUtils;

public class PostTable extends AbstractTable {

    /**
     * _ID is redeclared as id, hiding the BaseColumns constant, so the key column of this table is
     * named id.
     */
    private static final class Fields implements BaseColumns {
        /**
         * ID
         */
        public static final String _ID = "id";
        /**
         * 上次阅读位置
         */
        public static final String TOP = "top";
        /**
         * 帖子ID
         */
        public static final String TID = "tid";

        /**
         * 阅读位置
         */
        public static final String POSITION = "position";


    }

    private static final PostTable instance;

    static {
        // Class initialization creates the only instance and registers it with DatabaseManager.
        instance = new PostTable(DatabaseManager.getInstance());
        DatabaseManager.getInstance().addTable(instance);
    }


    public static PostTable getInstance() {
        return instance;
    }

    private static final String NAME = "postdetail";
    private final DatabaseManager databaseManager;

    private PostTable(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    private static final String[] PROJECTION = {Fields._ID,
            Fields.TOP, Fields.TID, Fields.POSITION
    };

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    /**
     * tid is NOT NULL and UNIQUE ON CONFLICT REPLACE, so a post has at most one row, and add with
     * a known tid replaces the earlier row.
     */
    @Override
    public void create(SQLiteDatabase database) {

        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(NAME);
        builder.append(" (");
        builder.append(Fields._ID);
        builder.append(" INTEGER PRIMARY KEY,");
        builder.append(Fields.TOP);
        builder.append(" INTEGER,");
        builder.append(Fields.TID);
        builder.append(" TEXT NOT NULL,");
        builder.append(Fields.POSITION);
        builder.append(" INTEGER ");
        builder.append(",UNIQUE (");
        builder.append(Fields.TID);
        builder.append(") ON CONFLICT REPLACE");
        builder.append(")");
        String sql = builder.toString();
        DatabaseManager.execSQL(database, sql);
    }

    /**
     * 插入实体
     */
    public void add(PostModel bean) {
        // bean must not be null; the write relies on the tid conflict rule to overwrite an older
        // entry for the same post.
        ContentValues values = new ContentValues();
        values.put(Fields.TOP, bean.lastTop);
        values.put(Fields.TID, bean.tid);
        values.put(Fields.POSITION, bean.position);
        SQLiteDatabase db = databaseManager.getWritableDatabase();
        db.insert(NAME, null, values);
    }


    /**
     * Matches the row by bean.tid and rewrites top, tid and position. A null bean is ignored and
     * an unknown tid changes nothing, since, unlike add, this never inserts.
     */
    public void updata(PostModel bean) {
        if (bean == null) {
            return;
        }
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Fields.TOP, bean.lastTop);
        values.put(Fields.TID, bean.tid);
        values.put(Fields.POSITION, bean.position);
        database.update(NAME, values, Fields.TID + " = ?", new String[]{bean.tid});
    }

    /**
     * 查询文章
     */
    public Cursor getPostDetailLastLocation(String tid) {
        // Creates the table on the writable database when tableIsExist reports it missing, so the
        // query below runs against an existing table.
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            cursor = db.query(NAME, PROJECTION, Fields.TID + " =? ", new String[]{tid}, null, null, null);
        } catch (Exception e) {
            // Errors are logged and leave cursor null. A returned cursor holds at most one row,
            // because tid is unique, and the caller must close it.
            LogUtils.e("Main", e.toString());
        }
        return cursor;
    }

    /**
     * 查询文章列表
     */
    public Cursor getPostDetailList() {
        SQLiteDatabase db = databaseManager.getReadableDatabase();
        if (!tableIsExist(NAME, db)) {
            this.create(databaseManager.getWritableDatabase());
        }
        Cursor cursor = null;
        try {
            // Returns all rows, in the order getListOrder supplies; null on error, as above.
            cursor = db.query(NAME, PROJECTION, null, null, null, null, getListOrder());
        } catch (Exception e) {
            LogUtils.e("Main", e.toString());
        }
        return cursor;
    }

    /**
     * 删除帖子的阅读位置
     */
    public void deletePostDetail(String tid) {
        // Uses the writable database for both the create-if-missing step and the delete; failures
        // are logged, not thrown.
        SQLiteDatabase database = databaseManager.getWritableDatabase();
        if (!tableIsExist(NAME, database)) {
            this.create(database);
        }
        try {
            database.delete(NAME, Fields.TID + " =? ", new String[]{tid});
        } catch (Exception e) {
            LogUtils.e("Main", e.toString());
        }
    }


    /**
     * Getters resolve columns by name, so the cursor must include the column and be positioned on
     * a row.
     */
    public static int getPosition(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.POSITION);
        return cursor.getInt(index);
    }
    public static int getTop(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.TOP);
        return cursor.getInt(index);
    }

    public static String getTid(Cursor cursor) {
        int index = cursor.getColumnIndex(Fields.TID);
        return cursor.getString(index);
    }

    @Override
    protected String getTableName() {
        return NAME;
    }
}
