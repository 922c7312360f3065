/*
 * Owns the app's main SQLite database and lets each DatabaseTable create and migrate its own
 * schema. Tables register through addTable, and onLoad then opens the database. Opening makes
 * SQLiteOpenHelper call onCreate for a new file, or onUpgrade or onDowngrade when the stored
 * version differs from DATABASE_VERSION. A downgrade deletes the file and throws a shared
 * exception that onLoad recognizes and ignores. Static helpers log each SQL statement and then run
 * it.
 */
package com.mivara.client.mananger;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivara.client.DeyiApplication;
import com.mivara.client.mananger.listenler.OnLoadListener;
import com.mivara.client.mananger.table.DatabaseTable;
import com.mivara.client.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class DatabaseManager extends SQLiteOpenHelper implements OnLoadListener {
    public static final String TAG = "DatabaseManager";

    public static final String DATABASE_NAME = "deyilife.db";
    private static final int DATABASE_VERSION = 3;//数据库版本控制升级

    /**
     * One shared instance, so onLoad can recognize it by reference rather than by message.
     */
    private static final SQLiteException DOWNGRAD_EXCEPTION = new SQLiteException("Database file was deleted");

    /**
     * Tables must be added before the first onLoad, because onCreate and onUpgrade reach only the
     * tables in this list at that moment.
     */
    private final ArrayList<DatabaseTable> registeredTables = new ArrayList<>();

    private static final DatabaseManager instance = new DatabaseManager();

    public static DatabaseManager getInstance() {
        return instance;
    }

    private DatabaseManager() {
        super(DeyiApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    static {
        DeyiApplication.getInstance().addManager(instance);
    }

    public void addTable(DatabaseTable table) {
        registeredTables.add(table);
    }

    @Override
    public void onLoad() {
        try {
            getWritableDatabase();
        } catch (SQLiteException e) {
            if (e == DOWNGRAD_EXCEPTION) {
                // thrown by onUpgrade after deleting the file on downgrade;
                // swallowed so the manager starts with a fresh database
            } else {
                throw e;
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseTable table : registeredTables) {
            table.create(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion > newVersion) { // downgrade
            LogUtils.i(TAG, "Downgrading database from version " + oldVersion + " to " + newVersion);
            File file = new File(db.getPath());
            file.delete();
            LogUtils.i(TAG, "Database file was deleted");
            throw DOWNGRAD_EXCEPTION;
        } else { // upgrade
            LogUtils.i(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);
            int currentVersion = oldVersion;
            // Steps one version at a time so each migration runs in order. From 1 to 3 it runs
            // migrate(db, 2) and every table's migrate for 2, then does the same for 3.
            while (currentVersion < newVersion) {
                currentVersion += 1;
                LogUtils.i(TAG, "Migrate to version " + currentVersion);
                migrate(db, currentVersion);
                for (DatabaseTable table : registeredTables) {
                    table.migrate(db, currentVersion);
                }
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reuses onUpgrade, whose oldVersion > newVersion branch deletes the file instead of
        // migrating.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Manual migrations for a specific database version; none at present.
     *
     * @param db
     * @param version
     */
    private void migrate(SQLiteDatabase db, int version) {
    }

    public void clear() {
        for (DatabaseTable table : registeredTables) {
            table.clear();
        }
    }

    public static void execSQL(SQLiteDatabase db, String sql) {
        LogUtils.i(DatabaseManager.class.getName(), sql);
        db.execSQL(sql);
    }

    public static void dropTable(SQLiteDatabase db, String tableName) {
        execSQL(db, "DROP TABLE IF EXISTS " + tableName + ";");
    }

    public static void renameTable(SQLiteDatabase db, String oldTableName, String newTableName) {
        execSQL(db, "ALTER TABLE " + oldTableName + " RENAME TO " + newTableName + ";");
    }

    public static String commaSeparatedFromCollection(Collection<String> collection) {
        StringBuilder builder = new StringBuilder();
        for (String item : collection) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Backslashes are escaped before commas so the backslash added for a comma is not
            // doubled. For example, items a,b and c\ give a\,b,c\\. An empty collection gives an
            // empty string.
            builder.append(item.replace("\\", "\\\\").replace(",", "\\,"));
        }
        return builder.toString();
    }

}
