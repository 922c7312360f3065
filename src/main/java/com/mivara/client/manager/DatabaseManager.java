/*
 * Opens the app's SQLite database and hands schema work to TableHandler objects registered through
 * addTable. On creation each handler's onCreate runs, and upgrades step one version at a time
 * through every handler. A downgrade deletes the database file and throws a shared exception,
 * which onClick recognises and swallows. Static helpers log and run SQL to drop or rename tables
 * and join strings with escaping.
 */
package com.mivara.client.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivara.client.DeyiApplication;
import com.mivara.client.core.db.TableHandler;
import com.mivara.client.listener.ClickListener;
import com.mivara.client.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Database manager.
 *
 */
public class DatabaseManager extends SQLiteOpenHelper implements ClickListener {
    public static final String TAG = "DatabaseManager";
    public static final String DATABASE_NAME = "deyilife.db";
    private static final int DATABASE_VERSION = 3;
    /**
     * One shared instance, so onClick can tell this failure from other SQLite errors by identity
     * rather than by message.
     */
    private static final SQLiteException DELETED_EXCEPTION =
            new SQLiteException("Database file was deleted");

    private static final DatabaseManager INSTANCE = new DatabaseManager();
    static {
        // Passes the instance to the application's addComponent when the class is initialized.
        DeyiApplication.getInstance().addComponent(INSTANCE);
    }

    /**
     * Join a list of items by escaping backslash and comma.
     */
    public static String joinEscaped(Collection<String> source) {
        StringBuilder sb = new StringBuilder();
        for (String s : source) {
            // The comma is added only once something has been appended; an empty collection yields
            // an empty string.
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Backslashes are doubled before commas are escaped, or the backslash added before
            // each comma would be doubled too; items a,b and c\d join to a\,b,c\\d.
            s = s.replace("\\", "\\\\");
            s = s.replace(",", "\\,");
            sb.append(s);
        }
        return sb.toString();
    }

    public static void dropTable(SQLiteDatabase db, String table) {
        execLogged(db, "DROP TABLE IF EXISTS " + table + ";");
    }

    public static void execLogged(SQLiteDatabase db, String sql) {
        LogUtils.d(DatabaseManager.class.getName(), sql);
        db.execSQL(sql);
    }

    public static DatabaseManager getInstance() { return INSTANCE; }

    public static void renameTable(SQLiteDatabase db, String oldName, String newName) {
        execLogged(db, "ALTER TABLE " + oldName + " RENAME TO " + newName + ";");
    }

    private final ArrayList<TableHandler> tables = new ArrayList<TableHandler>();

    private DatabaseManager() {
        // A null cursor factory selects the default cursors; version 3 decides whether onCreate,
        // onUpgrade or onDowngrade runs when the file is opened.
        super(DeyiApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Add a table to be handled.
     */
    public void addTable(TableHandler handler) {
        // Handlers must be added before the database is first opened, since onCreate and onUpgrade
        // only see handlers already in this list.
        tables.add(handler);
    }

    /**
     * Clear all the data in tables.
     */
    public void clearTables() {
        for (TableHandler table : tables) {
            table.clear();
        }
    }

    /**
     * Open the database, ignoring the error raised after the file was deleted.
     */
    @Override
    public void onClick() {
        try {
            getWritableDatabase();
        } catch (SQLiteException e) {
            // Only the deletion exception from onUpgrade is ignored; any other SQLite error
            // propagates.
            if (e != DELETED_EXCEPTION) {
                throw e;
            }
        }
    }

    /**
     * Create all registered tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (TableHandler table : tables) {
            table.onCreate(db);
        }
    }

    /**
     * Upgrade all the tables if needed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reached through onDowngrade when the file's version is above DATABASE_VERSION: the file
        // is removed and opening is aborted with the shared exception.
        if (oldVersion > newVersion) {
            LogUtils.d(TAG, "Downgrading database from version " + oldVersion + " to " + newVersion);
            File database = new File(db.getPath());
            database.delete();
            LogUtils.d(TAG, "Database file was deleted");
            throw DELETED_EXCEPTION;
        }
        LogUtils.d(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);
        // Steps one version at a time; from 1 to 3 it runs migrateToVersion and every handler's
        // onUpgrade for 2, then again for 3.
        while (oldVersion < newVersion) {
            oldVersion++;
            LogUtils.d(TAG, "Migrate to version " + oldVersion);
            migrateToVersion(db, oldVersion);
            for (TableHandler table : tables) {
                table.onUpgrade(db, oldVersion);
            }
        }
    }

    /**
     * Handle a downgrade the same way as onUpgrade does.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Sending downgrades to onUpgrade lets its oldVersion > newVersion branch delete the file.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * @param toVersion the version the database is being migrated to.
     */
    private void migrateToVersion(SQLiteDatabase db, int toVersion) {
    }
}
