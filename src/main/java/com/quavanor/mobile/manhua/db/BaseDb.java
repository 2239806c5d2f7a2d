package com.quavanor.mobile.manhua.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database, holding the store and comic info tables. checkDb opens it when it is
 * not open; closeDbAndCursor closes the last cursor and the database.
 */
public abstract class BaseDb {
	public static final String DB_NAME = "manhua.db";
	public static final int DB_VERSION = 1;

	protected SQLiteDatabase db;
	protected Cursor cursor;
	private final SQLiteOpenHelper helper;

	public BaseDb(Context context) {
		// Both tables are created together on first open. onUpgrade does nothing, so raising
		// DB_VERSION alone leaves existing tables unchanged.
		helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL(StoreDb.CREATE_TABLE);
				db.execSQL(ManHuaInfoDb.CREATE_TABLE);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	protected void checkDb() {
		// Reopens after closeDbAndCursor, so every use can end with a close.
		if (db == null || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
	}

	protected void closeDbAndCursor() {
		// Only the cursor last assigned to the field is closed.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	abstract String getTableName();
}
