/*
 * Base for table classes: subclasses supply the name, projection and optional order, and inherit a
 * no-op upgrade, a delete-all clear, queryAll and an existence check.
 */
package com.mivara.client.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivara.client.manager.DatabaseManager;

public abstract class BaseTable implements TableHandler{
  
  /**
   * 获取表对应的内表名
   * @return 表的名字
   */
  protected abstract String getTableName();
  
  protected abstract String[] getColumns();
  
  protected String getOrderBy(){
    return null;
  }
  
  public void onUpgrade(SQLiteDatabase database, int oldVersion) {
  }
  
  public void clear(){
    DatabaseManager.getInstance().getWritableDatabase().delete(getTableName(), null, null);
  }
  
  public Cursor queryAll(){
      return DatabaseManager.getInstance().getReadableDatabase().query(
              getTableName(), getColumns(), null, null, null, null, getOrderBy());
  }
  
  /**
   * This counts sqlite_master table entries with the trimmed name. A null name returns false, and
   * so does any exception, because the catch is empty.
   */
  public boolean tableExists(String table, SQLiteDatabase db) {
    if (table == null) return false;
    
    try {
      final String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
      Cursor cursor = db.rawQuery(sql, new String[]{table.trim()});
      try {
        if (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          if (count > 0) {
            return true;
          }
        }
      } finally {
        cursor.close();
      }
    } catch (Exception e) {
    }
    
    return false;
  }

}
