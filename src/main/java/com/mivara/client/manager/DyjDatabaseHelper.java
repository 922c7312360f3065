/*
 * Opens the app's SQLite database file DYJ.db at schema version 1 and, only when that file does
 * not exist yet, builds its tables through DatabaseTables.createTables.
 */
package com.mivara.client.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DyjDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "DYJ.db";
	private static final int DATABASE_VERSION = 1;

	public DyjDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		DatabaseTables.createTables(sqLiteDatabase);
	}

	/**
	 * Left empty, so raising DATABASE_VERSION changes no existing tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

}
