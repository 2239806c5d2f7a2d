/*
 * Keeps comic ids in the SQLite table store_db, each row with a store flag. insert adds a row with
 * the flag set to 1, and delete removes every row for a comic. getAllStore lists the ids, isStore
 * reads the first matching row's flag, and hasStore only checks that a row exists. Each query
 * method opens the database through checkDb and closes it with closeDbAndCursor.
 */
package com.quavanor.mobile.manhua.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StoreDb extends BaseDb {
	public StoreDb(Context context) {
		super(context);
	}

	public static final String ID = "_id";
	public static final String COMICID = "comicid";
	public static final String STORE = "store";

	public static final String TAG = "StoreDb";
	public static final String TABLE_NAME = "store_db";
	public static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" + ID + " INTEGER primary key autoincrement," + COMICID + " INTEGER," + STORE + " INTEGER" +");";

	@Override
	String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Every row's comicid is returned in query order, whatever its store value and with repeated
	 * ids kept; an empty table gives an empty list.
	 */
	public List<Integer> getAllStore() {
		String sql = "select * from " + TABLE_NAME;
		checkDb();
		cursor = db.rawQuery(sql, null);
		List<Integer> rec = null;
		if (cursor != null) {
			rec = new ArrayList<Integer>();
			while (cursor.moveToNext()) {
				rec.add(cursor.getInt(cursor.getColumnIndex(COMICID)));
			}
		}
		closeDbAndCursor();
		return rec;
	}

	/**
	 * Only the first matching row counts: it returns true when that row's store is 1, and false
	 * when no row matches.
	 */
	public boolean isStore(int comicId){
		String sql = "select * from " + TABLE_NAME + " where " + COMICID + " = " + comicId;
		checkDb();
		cursor = db.rawQuery(sql, null);
		boolean rec = false;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				rec=(cursor.getInt(cursor.getColumnIndex(STORE))==1);
				break;
			}
		}
		closeDbAndCursor();
		return rec;
	}

	/**
	 * Unlike isStore, any matching row gives true, whatever its store value.
	 */
	public boolean hasStore(int comicId) {
		String sql = "select * from " + TABLE_NAME + " where " + COMICID + " = " + comicId;
		checkDb();
		cursor = db.rawQuery(sql, null);
		boolean rec = false;
		if (cursor != null) {
			while(cursor.moveToNext()){
				rec=true;
				break;
			}
		}
		closeDbAndCursor();
		return rec;
	}

	/**
	 * Always adds a new row with no existence check, so calling this twice leaves duplicate rows.
	 * Returns the new row id, or -1 when no row was written.
	 */
	public int insert(int comicId) {
		// store is always written as 1, the value isStore reads as stored.
		ContentValues cv = new ContentValues();
		cv.put(COMICID,comicId);
		cv.put(STORE,1);
		int rec = -1;
		try {
			checkDb();
			rec = (int) db.insert(TABLE_NAME, null, cv);
			Log.e(TAG, "rowId" + rec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rec;
	}

	/**
	 * Every row with this comic id is removed, including repeated ones. There is no catch here, so
	 * an SQLException from execSQL reaches the caller, and the db is not closed afterwards.
	 */
	public void delete(int comicId){
		String sql = "delete from " + TABLE_NAME + " where " + COMICID + " = " + comicId;
		checkDb();
		db.execSQL(sql);
	}
}
