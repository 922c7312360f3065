/*
 * Lifecycle contract each table implements: create, upgrade from an old version, clear.
 */
package com.mivara.client.core.db;

import android.database.sqlite.SQLiteDatabase;

public interface TableHandler {
  
  public void onCreate(SQLiteDatabase database);
  
  public void onUpgrade(SQLiteDatabase database, int oldVersion);
  
  public void clear();
  
}
