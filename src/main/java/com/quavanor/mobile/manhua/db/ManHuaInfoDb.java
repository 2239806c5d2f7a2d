/*
 * Keeps comic metadata in the SQLite table manhua_db and treats comicid, not the autoincrement
 * _id, as the key. insert works as an upsert: hasData looks for a row with the comic id, then the
 * row is updated or a new one is added. getManHuaInfo reads the first match through cursor2Mode,
 * and getManHuaInfoList repeats that lookup for each id. The db and cursor fields and the checkDb
 * and closeDbAndCursor helpers come from BaseDb.
 */
package com.quavanor.mobile.manhua.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quavanor.mobile.manhua.model.ManHuaInfo;

import java.util.ArrayList;
import java.util.List;

public class ManHuaInfoDb extends BaseDb {
	public ManHuaInfoDb(Context context) {
		super(context);
	}

	public static final String ID = "_id";
	public static final String COMICID = "comicid";
	public static final String CNNAME = "cnname";
	public static final String PICURL = "picurl";
	public static final String FILENUM = "filenum";
	public static final String AUTHOR = "author";
	public static final String RATINGPA = "ratingpa";
	public static final String CONTENT = "content";
	public static final String STATUS = "status";
	public static final String CHICKNUM = "chicknum";
	public static final String FAVCOUNT = "favcount";
	public static final String SERVERLIST = "serverlist";
	public static final String OPTIME = "optime";
	public static final String UPTIME = "uptime";

	public static final String TAG = "ManHuaDb";
	public static final String TABLE_NAME = "manhua_db";
	/**
	 * comicid has no unique constraint, so one row per comic holds only because insert checks
	 * hasData first.
	 */
	public static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" + ID + " INTEGER primary key autoincrement," + COMICID + " INTEGER,"
			+ CNNAME + " varchar(50)," + PICURL + " varchar(160)," + FILENUM + " INTEGER," + AUTHOR + " varchar(30)," + RATINGPA + " float," + CONTENT + " text,"
			+ STATUS + " varchar(20)," + CHICKNUM + " INTEGER," + FAVCOUNT + " INTEGER," + SERVERLIST + " INTEGER," + OPTIME + " varchar(20)," + UPTIME + " varchar(20)" + ");";

	@Override
	String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Every column except _id is filled, so the same values serve both the update and the insert
	 * in insert().
	 */
	public ContentValues mode2CV(ManHuaInfo mode) {
		ContentValues cv = new ContentValues();
		cv.put(COMICID, mode.comicId);
		cv.put(CNNAME, mode.cnName);
		cv.put(PICURL, mode.picUrl);
		cv.put(FILENUM, mode.fileNum);
		cv.put(AUTHOR, mode.author);
		cv.put(RATINGPA, mode.ratingPa);
		cv.put(CONTENT, mode.content);
		cv.put(STATUS, mode.status);
		// The column is named chicknum but holds clickNum; cursor2Mode reads it back through the
		// same constant, so both sides must change together.
		cv.put(CHICKNUM, mode.clickNum);
		cv.put(FAVCOUNT, mode.favCount);
		cv.put(SERVERLIST, mode.serverList);
		cv.put(OPTIME, mode.opTime);
		cv.put(UPTIME, mode.upTime);
		return cv;
	}

	/**
	 * rec means different things by branch: on update it is the number of rows changed (1 for one
	 * existing row), on insert it is the new row id, and it stays -1 when the insert fails or an
	 * exception is caught.
	 */
	public int insert(ManHuaInfo mode) {
		ContentValues cv = mode2CV(mode);
		int rec = -1;
		try {
			checkDb();
			if (hasData(mode.comicId)) {
				// Appending "" turns the int comicId into the String the selection argument needs.
				rec = db.update(TABLE_NAME, cv, COMICID + " = ? ", new String[] { mode.comicId + "" });
				Log.e(TAG, "rowId" + rec);
			} else {
				rec = (int) db.insert(TABLE_NAME, null, cv);
				Log.e(TAG, "rowId" + rec);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rec;
	}

	/**
	 * Columns are read by name, so their order in the table does not matter; the cursor must
	 * already be on a row, and _id is not copied.
	 */
	public ManHuaInfo cursor2Mode(Cursor cur) {
		ManHuaInfo mode = new ManHuaInfo();
		mode.comicId=cur.getInt(cur.getColumnIndex(COMICID));
		mode.fileNum=cur.getInt(cur.getColumnIndex(FILENUM));
		mode.favCount=cur.getInt(cur.getColumnIndex(FAVCOUNT));
		mode.ratingPa=cur.getFloat(cur.getColumnIndex(RATINGPA));
		mode.clickNum=cur.getInt(cur.getColumnIndex(CHICKNUM));
		mode.serverList=cur.getInt(cur.getColumnIndex(SERVERLIST));
		mode.author=cur.getString(cur.getColumnIndex(AUTHOR));
		mode.cnName=cur.getString(cur.getColumnIndex(CNNAME));
		mode.picUrl=cur.getString(cur.getColumnIndex(PICURL));
		mode.content=cur.getString(cur.getColumnIndex(CONTENT));
		mode.opTime=cur.getString(cur.getColumnIndex(OPTIME));
		mode.upTime=cur.getString(cur.getColumnIndex(UPTIME));
		mode.status=cur.getString(cur.getColumnIndex(STATUS));
		return mode;
	}

	/**
	 * Only the cursor is closed here and the db stays open, so insert() can write right after this
	 * check.
	 */
	public boolean hasData(int comicId) {
		String sql = "select * from " + TABLE_NAME + " where " + COMICID + " = " + comicId;
		checkDb();
		cursor = db.rawQuery(sql, null);
		boolean rec = false;
		if (cursor != null) {
			if (cursor.moveToNext()) {
				rec = true;
			}
			cursor.close();
		}
		return rec;
	}

	public ManHuaInfo getManHuaInfo(int comicId){
		// comicId is an int joined into the SQL, so it can only add a number to the query.
		String sql = "select * from " + TABLE_NAME + " where " + COMICID + " = " + comicId;
		checkDb();
		cursor = db.rawQuery(sql, null);
		ManHuaInfo rec = null;
		if (cursor != null) {
			// The loop stops after the first row; with no match rec stays null.
			while (cursor.moveToNext()) {
				rec=cursor2Mode(cursor);
				break;
			}
		}
		closeDbAndCursor();
		return rec;
	}

	/**
	 * Results keep the order of comicIdList and drop ids with no row, so the list can be shorter
	 * than the input; an empty input gives an empty list.
	 */
	public List<ManHuaInfo> getManHuaInfoList(List<Integer> comicIdList){
		List<ManHuaInfo> recList = new ArrayList<ManHuaInfo>();
		for(int comicId : comicIdList){
			// Each lookup runs checkDb and then closeDbAndCursor, so the database is opened and
			// closed once per id.
			ManHuaInfo rec = getManHuaInfo(comicId);
			if(rec!=null)
				recList.add(rec);
		}
		return recList;
	}
}
