/*
 * Opens a separate SQLite database at version 1 and, when that file is first created, hands the
 * new database to DbCache.CreateTable to build its schema.
 */
package com.mivara.client.mananger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	// 定义数据库的版本号
	private static final int DATABASE_VERSION = 1;
	// 定义数据库名称
	private static final String DATABASE_NAME = "DYJ.db";
	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		DbCache.CreateTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
