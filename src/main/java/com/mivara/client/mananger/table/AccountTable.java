/*
 * Persists user accounts in the SQLite table accounts, one row per uid, through a single shared
 * instance that registers itself with DatabaseManager when the class loads. create builds the
 * current schema, and migrate brings a table of an older version up to date. add, update and
 * delete write rows matched by uid, and clear signs every row out without deleting it. The static
 * getters each read one column from a cursor already positioned on a row of this table.
 */
package com.mivara.client.mananger.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mivara.client.mananger.DatabaseManager;
import com.mivara.client.model.Account;

import java.util.Date;

public class AccountTable extends AbstractTable {

	/**
	 * Column names; _ID comes from BaseColumns, and the other constants name this table's own
	 * columns.
	 */
	private static final class Fields implements BaseColumns {
		/**用户id*/
		public static final String UID = "uid";
		/**用户名*/
		public static final String USERNAME = "username";
		/** 密码*/
		public static final String ENCRYPT_PASSWORD = "encrypt_password";
		/** 用户头像*/
		public static final String AVATAR = "avatar";
		/** token*/
		public static final String TOKEN = "token";
		/** 是否登录*/
		public static final String ISACTIVE = "isactive";
		/** 登录时间*/
		public static final String LAST_LOGIN_TIME = "last_login_time";
		/** 电话号码*/
		public static final String MOBILE = "mobile";
		/** 是否修改过用户名*/
		public static final String RENAME = "rename";
		/** 是否已经设置支付密码*/
		public static final String HAS_PAY_PWD = "haspaypwd";
	}

	/**
	 * Every column of the current schema, in create's order; getProjection hands this array out,
	 * so a new column belongs here as well as in create and migrate.
	 */
	private static final String[] PROJECTION = { Fields._ID, 
		Fields.UID, Fields.USERNAME, Fields.ENCRYPT_PASSWORD, Fields.AVATAR, Fields.TOKEN, Fields.ISACTIVE, Fields.LAST_LOGIN_TIME,
		Fields.MOBILE, Fields.RENAME, Fields.HAS_PAY_PWD
	};

	private static final AccountTable instance;
	
	static {
		// Runs once, on class initialization, so the table is registered with DatabaseManager the
		// first time any member of AccountTable is used, such as getInstance.
		instance = new AccountTable(DatabaseManager.getInstance());
		DatabaseManager.getInstance().addTable(instance);
	}
	
	
	public static AccountTable getInstance() {
		return instance;
	}
	
	private static final String NAME = "accounts";
	private final DatabaseManager databaseManager;
	
	private AccountTable(DatabaseManager databaseManager) {
		this.databaseManager = databaseManager;
	}
	
	@Override
	protected String[] getProjection() {
		return PROJECTION;
	}
	
	@Override
	public void create(SQLiteDatabase database) {
		
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ");
		builder.append(NAME);
		builder.append(" (");
		builder.append(Fields._ID);
		builder.append(" INTEGER PRIMARY KEY, ");
		builder.append(Fields.UID);
		builder.append(" TEXT, ");
		builder.append(Fields.USERNAME);
		builder.append(" TEXT, ");
		builder.append(Fields.ENCRYPT_PASSWORD);
		builder.append(" TEXT, ");
		builder.append(Fields.AVATAR);
		builder.append(" TEXT, ");
		builder.append(Fields.TOKEN);
		builder.append(" TEXT, ");
		builder.append(Fields.ISACTIVE);
		builder.append(" INTEGER, ");
		builder.append(Fields.LAST_LOGIN_TIME);
		builder.append(" INTEGER, ");
		builder.append(Fields.MOBILE);
		builder.append(" TEXT, ");
		builder.append(Fields.RENAME);
		builder.append(" INTEGER, ");
		builder.append(Fields.HAS_PAY_PWD);
		builder.append(" INTEGER, ");
		// UNIQUE(uid) ON CONFLICT REPLACE makes an insert with an existing uid delete the old row
		// and store the new one, so add acts as insert-or-replace and a uid never appears twice.
		builder.append("UNIQUE ");
		builder.append("(");
		builder.append(Fields.UID);
		builder.append(") ON CONFLICT REPLACE");
		builder.append(");");
		String sql = builder.toString();
		DatabaseManager.execSQL(database, sql);
	}
	
	@Override
	public void migrate(SQLiteDatabase database, int oldVersion) {
		super.migrate(database, oldVersion);
		
		switch (oldVersion) {
		// Version 2 kept rows in a table named account. It is renamed aside, a new accounts table
		// with that version's eight columns is created, the rows are copied across, and the
		// renamed table is dropped.
		case 2:
			//修改表名
			String oldName = "account";
			String temp = "account_";
			DatabaseManager.renameTable(database, oldName, temp);
			
			//按旧版结构建新表，再把旧数据导入新表
			String sql1 = "CREATE TABLE " + AccountTable.NAME + " ("
							+ AccountTable.Fields._ID + " INTEGER PRIMARY KEY,"
							+ AccountTable.Fields.UID + " TEXT,"
							+ AccountTable.Fields.USERNAME + " TEXT,"
							+ AccountTable.Fields.ENCRYPT_PASSWORD + " TEXT,"
							+ AccountTable.Fields.AVATAR + " TEXT,"
							+ AccountTable.Fields.TOKEN + " TEXT,"
							+ AccountTable.Fields.ISACTIVE + " INTEGER,"
							+ AccountTable.Fields.LAST_LOGIN_TIME + " INTEGER,"
							+ "UNIQUE (" + AccountTable.Fields.UID + ") ON CONFLICT REPLACE);";
			DatabaseManager.execSQL(database, sql1);
			// INSERT ... SELECT copies by position, so the eight selected columns must stay in the
			// same order as the columns declared in sql1 above.
			String sql2 = "INSERT INTO " + AccountTable.NAME + " SELECT " 
							+ AccountTable.Fields._ID + ", "
							+ AccountTable.Fields.UID + ", "
							+ AccountTable.Fields.USERNAME + ", "
							+ AccountTable.Fields.ENCRYPT_PASSWORD + ", "
							+ AccountTable.Fields.AVATAR + ", "
							+ AccountTable.Fields.TOKEN + ", "
							+ AccountTable.Fields.ISACTIVE + ", "
							+ AccountTable.Fields.LAST_LOGIN_TIME
							+ " FROM " + temp + ";";
			DatabaseManager.execSQL(database, sql2);
			//把旧表删除
			DatabaseManager.dropTable(database, temp);
			// Each case ends in break, so one call applies only the step for the given oldVersion;
			// any other value changes nothing.
			break;
		
		// Version 3 lacked mobile, rename and haspaypwd; ALTER TABLE appends them without a
		// default, so existing rows hold NULL in each.
		case 3:
			//在表中添加mobile、rename、haspaypwd列
			String addMobileString = "ALTER TABLE " + AccountTable.NAME + " ADD COLUMN " + AccountTable.Fields.MOBILE + " TEXT;";
			DatabaseManager.execSQL(database, addMobileString);
			String addRenameString = "ALTER TABLE " + AccountTable.NAME + " ADD COLUMN " + AccountTable.Fields.RENAME + " INTEGER;";
			DatabaseManager.execSQL(database, addRenameString);
			String addPayPwdString = "ALTER TABLE " + AccountTable.NAME + " ADD COLUMN " + AccountTable.Fields.HAS_PAY_PWD + " INTEGER;";
			DatabaseManager.execSQL(database, addPayPwdString);
			// With no WHERE clause every row is updated, leaving all accounts with an empty token
			// and isactive 0, the same state clear() produces.
			String sql3 = "UPDATE " + NAME + " SET " + AccountTable.Fields.TOKEN + " = '', " + AccountTable.Fields.ISACTIVE + " = 0 ";
			DatabaseManager.execSQL(database, sql3);
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * Signs out every stored account instead of deleting rows: a null whereClause makes update
	 * touch all rows, blanking token and setting isactive to 0.
	 */
	@Override
	public void clear() {
		SQLiteDatabase database = databaseManager.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(Fields.TOKEN, "");
		values.put(Fields.ISACTIVE, 0);
		database.update(NAME, values, null, null);
	}
	
	/**
	 * Inserts the account, which must not be null; because of the conflict rule on uid, adding a
	 * uid that is already stored replaces that row.
	 */
	public void add(Account account) {
		SQLiteDatabase database = databaseManager.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Fields.UID, account.uid);
		values.put(Fields.USERNAME, account.username);
		values.put(Fields.ENCRYPT_PASSWORD, account.encryptPassword);
		values.put(Fields.AVATAR, account.avatar);
		values.put(Fields.TOKEN, account.token);
		values.put(Fields.ISACTIVE, account.isActive ? 1 : 0);
		// The login time here is always read from the clock, in milliseconds since the epoch, and
		// account.lastLoginTime is ignored; update instead writes that field from the object.
		values.put(Fields.LAST_LOGIN_TIME, new Date().getTime());
		values.put(Fields.MOBILE, account.mobile);
		values.put(Fields.RENAME, account.rename);
		values.put(Fields.HAS_PAY_PWD, account.haspaypwd);
		database.insert(NAME, null, values);
	}
	
	/**
	 * Removes the row whose uid matches; a null account is ignored, and a uid with no row deletes
	 * nothing.
	 */
	public void delete(Account account) {
		if (account == null) {
			return;
		}
		
		SQLiteDatabase database = databaseManager.getWritableDatabase();
		database.delete(NAME, Fields.UID + " = ?", new String[]{String.valueOf(account.uid)});
	}

	/**
	 * Rewrites every column except uid and _ID on the row matched by uid. A null account is
	 * ignored, and a uid with no stored row changes nothing, because update never inserts.
	 */
	public void update(Account account) {
		if (account == null) {
			return;
		}
		
		SQLiteDatabase database = databaseManager.getWritableDatabase();
		
        ContentValues values = new ContentValues();
        values.put(Fields.USERNAME, account.username);
        values.put(Fields.ENCRYPT_PASSWORD, account.encryptPassword);
        values.put(Fields.AVATAR, account.avatar);
        values.put(Fields.TOKEN, account.token);
        values.put(Fields.ISACTIVE, account.isActive ? 1 : 0);
        values.put(Fields.LAST_LOGIN_TIME, account.lastLoginTime);
        values.put(Fields.MOBILE, account.mobile);
        values.put(Fields.RENAME, account.rename);
        values.put(Fields.HAS_PAY_PWD, account.haspaypwd);
        database.update(NAME, values, Fields.UID + " = ?", new String[]{String.valueOf(account.uid)});
	}
	
	/**
	 * Each static getter looks its column up by name, so the cursor must include that column and
	 * be positioned on a row.
	 */
	public static String getUid(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.UID);
		return cursor.getString(index);
	}
	
	public static String getUsername(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.USERNAME);
		return cursor.getString(index);
	}
	
	public static String getEncryptPassword(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.ENCRYPT_PASSWORD);
		return cursor.getString(index);
	}
	
	public static String getAvatar(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.AVATAR);
		return cursor.getString(index);
	}
	
	public static String getToken(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.TOKEN);
		return cursor.getString(index);
	}
	
	public static int getActive(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.ISACTIVE);
		return cursor.getInt(index);
	}
	
	public static long getLastUpdateTime(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.LAST_LOGIN_TIME);
		return cursor.getLong(index);
	}
	
	public static String getMobile(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.MOBILE);
		return cursor.getString(index);
	}
	
	public static int getRename(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.RENAME);
		return cursor.getInt(index);
	}
	
	public static int getHasPayPwd(Cursor cursor) {
		int index = cursor.getColumnIndex(Fields.HAS_PAY_PWD);
		return cursor.getInt(index);
	}
	
	@Override
	protected String getTableName() {
		return NAME;
	}
}
