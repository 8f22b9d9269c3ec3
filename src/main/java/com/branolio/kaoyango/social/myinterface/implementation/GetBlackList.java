/*
 * Reads the local black_list table through the database from MySQLiteOpenHelper.getInstance.
 * getIdFromDb returns the user_object_id of every row. isInBlackList looks up one user and returns
 * that row's own object_id wrapped in a BlackList, or null when the user has no row, and that
 * object_id is what SetBlackList.deleteFromDb matches on.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.InterfaceGetBlackList;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 读取数据库black_list
 *
 */
public class GetBlackList implements InterfaceGetBlackList {
	/**
	 * Opened once in the constructor and used by every query; each cursor is closed after use, but
	 * the database itself stays open.
	 */
	private SQLiteDatabase database;

	public GetBlackList(Context context) {
		super();
		database = MySQLiteOpenHelper.getInstance(context)
				.getWritableDatabase();
	}

	private String cursorToBadGuyId(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("user_object_id"));
	}

	/**
	 * Only object_id is copied, so the blocked user and the other fields of the returned BlackList
	 * stay unset.
	 */
	public BlackList cursorToBlackList(Cursor cursor) {
		BlackList blackList = new BlackList();
		blackList.setObjectId(cursor.getString(cursor
				.getColumnIndex("object_id")));

		return blackList;
	}

	@Override
	public List<String> getIdFromDb() {
		List<String> blackList = new ArrayList<String>();
		Cursor cursor = database.query("black_list",
				null, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop adds
		// nothing and an empty list comes back.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			blackList.add(cursorToBadGuyId(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return blackList;
	}

	@Override
	public BlackList isInBlackList(UserData user) {
		BlackList blackList = null;
		Cursor cursor = database.query("black_list",
				null, "user_object_id = ?",
				new String[] { String.valueOf(user.getObjectId()) },
				null, null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
		} else {
			cursor.moveToFirst();
			blackList = cursorToBlackList(cursor);
			cursor.close();
		}
		return blackList;
	}

}
