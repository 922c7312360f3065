/*
 * Stores navigation entries from HomeTopBean.NavBean in a SQLite table named tabindex, one row per
 * type_id, with a name, type and fid. The single instance registers itself with DatabaseManager
 * when the class loads. Writes go through insert3, update and the delete methods, while the query
 * methods create the table if absent and return cursors that the static getters read by column
 * name.
 */
package com.mivara.client.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.model.HomeTopBean;

public class TabIndexTable extends BaseTable {

    private static final String TABLE_NAME = "tabindex";
    /**
     * Must stay above the static block: initializers run in textual order, so moving it below
     * would register null.
     */
    private static final TabIndexTable INSTANCE = new TabIndexTable(DatabaseManager.getInstance());
    private static final String[] COLUMNS = {Columns.ID, Columns.NAME, Columns.TYPE_ID, Columns.TYPE, Columns.FID};
    private final DatabaseManager database;

    private TabIndexTable(DatabaseManager database) {
        this.database = database;
    }

    static {
        DatabaseManager.getInstance().addTable(INSTANCE);
    }

    public static TabIndexTable getInstance(){
        return INSTANCE;
    }

    /**
     * Each getter finds its column by name. getColumnIndex returns -1 for an absent column, so
     * pass cursors from this class's queries.
     */
    public static String getFid(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Columns.FID));
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Columns.NAME));
    }

    public static String getType(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Columns.TYPE));
    }

    public static String getTypeId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Columns.TYPE_ID));
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append(Columns.ID);
        sb.append(" INTEGER PRIMARY KEY,");
        sb.append(Columns.NAME);
        sb.append(" TEXT NOT NULL,");
        sb.append(Columns.TYPE_ID);
        sb.append(" TEXT NOT NULL,");
        sb.append(Columns.TYPE);
        sb.append(" TEXT,");
        sb.append(Columns.FID);
        sb.append(" TEXT,");
        // Because type_id is unique with ON CONFLICT REPLACE, inserting a NavBean whose type_id is
        // already stored replaces that row instead of failing.
        sb.append("UNIQUE (" + Columns.TYPE_ID + ") ON CONFLICT REPLACE);");
        DatabaseManager.execLogged(db, sb.toString());
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    /**
     * A null name or type_id breaks a NOT NULL rule, and SQLiteDatabase.insert then returns -1
     * without throwing.
     */
    public void insert3(final HomeTopBean.NavBean bean){
        final ContentValues values = new ContentValues();
        values.put(Columns.NAME, bean.name);
        values.put(Columns.TYPE_ID, bean.type_id);
        values.put(Columns.TYPE, bean.type);
        values.put(Columns.FID, bean.fid);
        final SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, values);
    }

    public void deleteByTypeId(final String typeId) {
        // Android refuses to bind a null selection argument and throws, so a null typeId returns
        // early instead.
        if(typeId == null){
            return;
        }
        final SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, Columns.TYPE_ID + " = ?", new String[] { typeId });
    }

    public void deleteAll() {
        final SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        // A null where clause deletes every row while keeping the table.
        sqLiteDatabase.delete(TABLE_NAME, null, null);
    }

    public Cursor queryByFid(final String fid) {
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            // fid is not unique, so several rows may match. A null fid makes binding throw, which
            // is caught and turns into a null result.
            return db.query(TABLE_NAME, COLUMNS, Columns.FID + " = ? ", new String[] { fid },
                    null, null, null);
        } catch (final Exception e) {
            return null;
        }
    }

    public Cursor queryAll3() {
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            // Rows come back in the order getOrderBy gives. Any query failure yields null, so
            // callers must check for null and close the cursor.
            return db.query(TABLE_NAME, COLUMNS, null, null, null, null, getOrderBy());
        } catch (final Exception e) {
            return null;
        }
    }

    public Cursor queryByName(final String name) {
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            // name carries no unique rule, so this may return more than one row.
            return db.query(TABLE_NAME, COLUMNS, Columns.NAME + " = ? ", new String[] { name },
                    null, null, null);
        } catch (final Exception e) {
            return null;
        }
    }

    public Cursor queryByTypeId(final String typeId){
        final SQLiteDatabase db = database.getReadableDatabase();
        if(!tableExists(TABLE_NAME, db)){
            onCreate(database.getWritableDatabase());
        }
        try {
            // type_id is unique, so this returns at most one row.
            return db.query(TABLE_NAME, COLUMNS, Columns.TYPE_ID + " = ? ", new String[] { typeId },
                    null, null, null);
        } catch (final Exception e) {
            return null;
        }
    }



    public void update(final HomeTopBean.NavBean bean){
        if (bean == null)
            return;
        final SQLiteDatabase db = database.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(Columns.NAME, bean.name);
        values.put(Columns.TYPE_ID, bean.type_id);
        values.put(Columns.TYPE, bean.type);
        values.put(Columns.FID, bean.fid);
        // Only rows whose type_id matches are changed; if none matches, the table is left as is
        // and nothing is inserted.
        db.update(TABLE_NAME, values,  Columns.TYPE_ID + " = ?", new String[] {bean.type_id});
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    private static final class Columns implements BaseColumns {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String TYPE_ID = "type_id";
        public static final String TYPE = "type";
        public static final String FID = "fid";
    }
}
