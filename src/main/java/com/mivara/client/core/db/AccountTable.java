/*
 * Stores the locally saved login accounts in one SQLite table, through a single instance that is
 * built during class initialization and passed to DatabaseManager.addTable. Writers turn an
 * Account into a row keyed by uid, and readers pull values back out of a cursor with the static
 * getters. The UNIQUE(uid) ON CONFLICT REPLACE rule lets a row for an existing uid replace the old
 * one instead of failing.
 */
package com.mivara.client.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.model.Account;

import java.util.Date;

public class AccountTable extends BaseTable{
  
  private static final String TABLE_NAME = "accounts";
  
  private final DatabaseManager database;
  
  /**
   * This must be assigned before the static block below calls addTable(instance), because Java
   * runs static initializers in textual order.
   */
  private static final AccountTable instance = new AccountTable(DatabaseManager.getInstance());

  static {
    DatabaseManager.getInstance().addTable(instance);
  }
  /**
   * This is the projection returned by getColumns for BaseTable.queryAll, and its order matches
   * the CREATE TABLE in onCreate.
   */
  private static final String[] columns = new String[]{
      AccountColumns._ID,
      AccountColumns.UID,
      AccountColumns.USERNAME,
      AccountColumns.ENCRYPT_PASSWORD,
      AccountColumns.AVATAR,
      AccountColumns.TOKEN,
      AccountColumns.IS_ACTIVE,
      AccountColumns.LAST_LOGIN_TIME,
      AccountColumns.MOBILE,
      AccountColumns.RENAME,
      AccountColumns.HAS_PAY_PWD
  };
  /**
   * _ID comes from BaseColumns and is the INTEGER PRIMARY KEY, while uid is the key that
   * deleteAccount and updateAccount match on.
   */
  private static final class AccountColumns implements BaseColumns {
    public static final String UID ="uid";
    public static final String USERNAME ="username";
    public static final String ENCRYPT_PASSWORD="encrypt_password";
    public static final String AVATAR="avatar";
    public static final String TOKEN ="token";
    public static final String IS_ACTIVE="isactive";
    public static final String LAST_LOGIN_TIME="last_login_time";
    public static final String MOBILE="mobile";
    public static final String RENAME="rename";
    public static final String HAS_PAY_PWD="haspaypwd";
    
  }
  
  /**
   * Like every getter below, this needs a cursor positioned on a row whose projection includes the
   * column, because getColumnIndex gives -1 when it does not; the value is 1 or 0 as written from
   * Account.isActive.
   */
  public static int getIsActive(Cursor cursor){
    int isActiveColumn = cursor.getColumnIndex(AccountColumns.IS_ACTIVE);
    return cursor.getInt(isActiveColumn);
  }
  
  public static String getAvatar(Cursor cursor){
    int avatarColumn = cursor.getColumnIndex(AccountColumns.AVATAR);
    return cursor.getString(avatarColumn);
  }
  
  public static String getEncryptPassword(Cursor cursor){
    int passwordColumn = cursor.getColumnIndex(AccountColumns.ENCRYPT_PASSWORD);
    return cursor.getString(passwordColumn);
  }
  
  public static int getHasPayPwd(Cursor cursor){
    int haspaypwdColumn = cursor.getColumnIndex(AccountColumns.HAS_PAY_PWD);
    return cursor.getInt(haspaypwdColumn);
  }
  
  public static AccountTable getInstance() {
    return instance;
  }
  
  /**
   * The value is in epoch milliseconds: insertAccount writes the current time, and updateAccount
   * writes the Account's own lastLoginTime.
   */
  public static long getLastLoginTime(Cursor cursor){
    int loginTimeColumn = cursor.getColumnIndex(AccountColumns.LAST_LOGIN_TIME);
    return cursor.getLong(loginTimeColumn);
  }
  
  public static String getMobile(Cursor cursor){
    int mobileColumn = cursor.getColumnIndex(AccountColumns.MOBILE);
    return cursor.getString(mobileColumn);
  }
  
  public static int getRename(Cursor cursor){
    int renameColumn = cursor.getColumnIndex(AccountColumns.RENAME);
    return cursor.getInt(renameColumn);
  }
  
  public static String getToken(Cursor cursor){
    int tokenColumn = cursor.getColumnIndex(AccountColumns.TOKEN);
    return cursor.getString(tokenColumn);
  }
  
  public static String getUid(Cursor cursor){
    int uidColumn = cursor.getColumnIndex(AccountColumns.UID);
    return cursor.getString(uidColumn);
  }
  
  public static String getUsername(Cursor cursor){
    int usernameColumn = cursor.getColumnIndex(AccountColumns.USERNAME);
    return cursor.getString(usernameColumn);
  }
  
  private AccountTable(DatabaseManager databaseManager){
    database = databaseManager;
  }

  /**
   * Migration is keyed on the old version, and only 2 and 3 have steps; each case ends in break,
   * so one call runs at most one step, and BaseTable.onUpgrade itself has an empty body.
   */
  public void onUpgrade(SQLiteDatabase database, int oldVersion) {
    super.onUpgrade(database, oldVersion);
    switch(oldVersion){
      case 2:{
        // The old "account" table is passed to renameTable as "account_", which the INSERT ...
        // SELECT below reads from and dropTable then removes, once the new table with the uid rule
        // exists.
        DatabaseManager.renameTable(database, "account", "account_");
        String account_table = "CREATE TABLE " + TABLE_NAME + " (" +
            AccountColumns._ID + " INTEGER PRIMARY KEY," +
            AccountColumns.UID + " TEXT," +
            AccountColumns.USERNAME + " TEXT," +
            AccountColumns.ENCRYPT_PASSWORD + " TEXT," +
            AccountColumns.AVATAR + " TEXT," +
            AccountColumns.TOKEN + " TEXT," +
            AccountColumns.IS_ACTIVE + " INTEGER," +
            AccountColumns.LAST_LOGIN_TIME + " INTEGER," +
            "UNIQUE (" + AccountColumns.UID + ") ON CONFLICT REPLACE" +
            ");";
        
        DatabaseManager.execLogged(database, account_table);
        // The INSERT has no column list, so the eight selected columns must line up in order with
        // the eight columns just created; old rows sharing a uid collapse into one under the
        // REPLACE rule.
        String insert_sql = "INSERT INTO " + TABLE_NAME + " SELECT " +
            AccountColumns._ID + ", " +
            AccountColumns.UID + ", " +
            AccountColumns.USERNAME + ", " +
            AccountColumns.ENCRYPT_PASSWORD + ", " +
            AccountColumns.AVATAR + ", " +
            AccountColumns.TOKEN + ", " +
            AccountColumns.IS_ACTIVE + ", " +
            AccountColumns.LAST_LOGIN_TIME +
            " FROM account_;";
        DatabaseManager.execLogged(database, insert_sql);
        DatabaseManager.dropTable(database, "account_");
      }
        break;
      case 3: {
        DatabaseManager.execLogged(database, "ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+AccountColumns.MOBILE+" TEXT;");
        DatabaseManager.execLogged(database, "ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+AccountColumns.RENAME+" INTEGER;");
        DatabaseManager.execLogged(database, "ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+AccountColumns.HAS_PAY_PWD+" INTEGER;");
        // This blanks every token and sets isactive to 0 on every row, the same effect as clear().
        DatabaseManager.execLogged(database, "UPDATE "+TABLE_NAME+" SET "+AccountColumns.TOKEN+" = '', "+AccountColumns.IS_ACTIVE+" = 0 ");
      } break;
    }
  }

  /**
   * A fresh install gets all eleven columns at once, in the same order as the columns array.
   */
  public void onCreate(SQLiteDatabase database) {
    String sql = "CREATE TABLE "+TABLE_NAME+" ("+
        AccountColumns._ID + " INTEGER PRIMARY KEY, " +
        AccountColumns.UID + " TEXT, " +
        AccountColumns.USERNAME + " TEXT, " +
        AccountColumns.ENCRYPT_PASSWORD + " TEXT, " +
        AccountColumns.AVATAR + " TEXT, " +
        AccountColumns.TOKEN + " TEXT, " +
        AccountColumns.IS_ACTIVE + " INTEGER, " +
        AccountColumns.LAST_LOGIN_TIME + " INTEGER, " +
        AccountColumns.MOBILE + " TEXT, " +
        AccountColumns.RENAME + " INTEGER, " +
        AccountColumns.HAS_PAY_PWD + " INTEGER, " +
        "UNIQUE ("+AccountColumns.UID+") ON CONFLICT REPLACE"+
        ");";
    DatabaseManager.execLogged(database, sql);
  }
  
  /**
   * This overrides BaseTable.clear, which deletes all rows: here the null where clause touches
   * every row but resets only token and isactive, so the other saved fields stay.
   */
  public void clear(){
    SQLiteDatabase db = database.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(AccountColumns.TOKEN, "");
    values.put(AccountColumns.IS_ACTIVE, 0);
    db.update(TABLE_NAME, values, null, null);
  }
  
  /**
   * account must be non-null, and its lastLoginTime is ignored in favor of the current time. No
   * _id is supplied, so when the uid already exists REPLACE deletes the old row and the new one
   * gets a fresh _id, which makes this an upsert.
   */
  public void insertAccount(Account account){
    SQLiteDatabase db = database.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(AccountColumns.UID, account.uid);
    values.put(AccountColumns.USERNAME, account.username);
    values.put(AccountColumns.ENCRYPT_PASSWORD, account.encryptPassword);
    values.put(AccountColumns.AVATAR, account.avatar);
    values.put(AccountColumns.TOKEN, account.token);
    values.put(AccountColumns.IS_ACTIVE, account.isActive ? 1 : 0);
    values.put(AccountColumns.LAST_LOGIN_TIME, new Date().getTime());
    values.put(AccountColumns.MOBILE, account.mobile);
    values.put(AccountColumns.RENAME, account.rename);
    values.put(AccountColumns.HAS_PAY_PWD, account.haspaypwd);
    db.insert(TABLE_NAME, null, values);
  }
  
  public void deleteAccount(Account account){
    if(account==null) return;
    SQLiteDatabase db = database.getWritableDatabase();
    db.delete(TABLE_NAME, "uid = ?", new String[]{String.valueOf(account.uid)});
  }
  
  /**
   * This writes every column except uid and _id to the row whose uid matches; when no row matches,
   * nothing is written, because update never inserts.
   */
  public void updateAccount(Account account){
    if(account==null) return;
    SQLiteDatabase db = database.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(AccountColumns.USERNAME, account.username);
    values.put(AccountColumns.ENCRYPT_PASSWORD, account.encryptPassword);
    values.put(AccountColumns.AVATAR, account.avatar);
    values.put(AccountColumns.TOKEN, account.token);
    values.put(AccountColumns.IS_ACTIVE, account.isActive ? 1 : 0);
    values.put(AccountColumns.LAST_LOGIN_TIME, account.lastLoginTime);
    values.put(AccountColumns.MOBILE, account.mobile);
    values.put(AccountColumns.RENAME, account.rename);
    values.put(AccountColumns.HAS_PAY_PWD, account.haspaypwd);
    db.update(TABLE_NAME, values, "uid = ?", new String[]{String.valueOf(account.uid)});
  }

  @Override
  protected String getTableName() {
    return TABLE_NAME;
  }

  @Override
  protected String[] getColumns() {
    return columns;
  }
}
