/*
 * Stores one row per tid in a SQLite table named postdetail, holding a top value and a position
 * taken from a PostModel. A single instance is created when the class loads and registers itself
 * with DatabaseManager, which calls onCreate. The query methods also create the table on demand,
 * and the static getters read columns from the cursors those queries return.
 */
package com.mivara.client.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.model.PostModel;
import com.mivara.client.utils.LogUtils;

public class PostDetailTable extends BaseTable {

    private static final String TABLE_NAME = "postdetail";
    /**
     * Static initializers run top to bottom, so INSTANCE must be set before the static block below
     * registers it, or a null table would be added.
     */
    private static final PostDetailTable INSTANCE = new PostDetailTable(DatabaseManager.getInstance());
    private static final String[] COLUMNS = {Columns.ID, Columns.TOP, Columns.TID, Columns.POSITION};
    private final DatabaseManager database;

    private PostDetailTable(DatabaseManager database) {
        this.database = database;
    }

    static {
        DatabaseManager.getInstance().addTable(INSTANCE);
    }

    public static PostDetailTable getInstance(){
        return INSTANCE;
    }

    /**
     * getColumnIndex gives -1 for a column missing from the cursor, so these getters suit cursors
     * from this class's queries, which select every column in COLUMNS.
     */
    public static int getPosition(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(Columns.POSITION));
    }

    public static String getTid(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Columns.TID));
    }

    public static int getTop(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(Columns.TOP));
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append(Columns.ID);
        sb.append(" INTEGER PRIMARY KEY,");
        sb.append(Columns.TOP);
        sb.append(" INTEGER,");
        sb.append(Columns.TID);
        sb.append(" TEXT NOT NULL,");
        sb.append(Columns.POSITION);
        sb.append(" INTEGER ,");
        // The unique tid with ON CONFLICT REPLACE means inserting an existing tid deletes the old
        // row and adds a new one.
        sb.append("UNIQUE (" + Columns.TID + ") ON CONFLICT REPLACE)");
        DatabaseManager.execLogged(db, sb.toString());
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    public void insert2(final PostModel bean){
        final ContentValues values = new ContentValues();
        values.put(Columns.TOP, bean.lastTop);
        values.put(Columns.TID, bean.tid);
        values.put(Columns.POSITION, bean.position);
        final SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        // A null tid breaks the NOT NULL rule; insert then returns -1 instead of throwing.
        sqLiteDatabase.insert(TABLE_NAME, null, values);
    }

    public void deleteByTid(final String tid) {
        final SQLiteDatabase db = database.getWritableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(db);
        }
        try {
            // A null tid makes the argument binding throw, which is caught here and only logged.
            db.delete(TABLE_NAME, Columns.TID + " = ? ", new String[] { tid });
        } catch (Exception e) {
            LogUtils.d("Main", e.toString());
        }
    }

    public Cursor queryByTid(final String tid) {
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            // On any failure this returns null, so callers must check for null and close a
            // returned cursor.
            return db.query(TABLE_NAME, COLUMNS, Columns.TID + " = ? ", new String[] { tid },
                    null, null, null);
        } catch (Exception e) {
            LogUtils.d("Main", e.toString());
            return null;
        }
    }

    public Cursor queryAll2() {
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            return db.query(TABLE_NAME, COLUMNS, null, null, null, null, getOrderBy());
        } catch (Exception e) {
            LogUtils.d("Main", e.toString());
            return null;
        }
    }

    public void update(final PostModel bean){
        if (bean == null)
            return;
        final SQLiteDatabase db = database.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(Columns.TOP, bean.lastTop);
        values.put(Columns.TID, bean.tid);
        values.put(Columns.POSITION, bean.position);
        // Matches on tid; when no row has that tid, nothing changes and no row is added.
        db.update(TABLE_NAME, values,  Columns.TID + " = ?", new String[] {bean.tid});
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    private static final class Columns implements BaseColumns {
        public static final String ID = "id";
        public static final String TOP = "top";
        public static final String TID = "tid";
        public static final String POSITION = "position";
    }
}
