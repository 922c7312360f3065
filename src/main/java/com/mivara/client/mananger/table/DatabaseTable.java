/*
 * Contract for one table: create its schema, clear it, and migrate it from an older version.
 */
package com.mivara.client.mananger.table;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTable {
	public void create(SQLiteDatabase database);
	
	public void clear();
	
	public void migrate(SQLiteDatabase database, int oldVersion);
}
