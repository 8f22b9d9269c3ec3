/*
 * Reads the local watch_list table through the database from MySQLiteOpenHelper.getInstance.
 * getWatcheesFromDb and getIdFromDb walk every row and return the watched users' user_object_id,
 * once wrapped in UserData and once as plain strings. isInWatchList looks up one user and returns
 * that row's object_id wrapped in a Watch, or null. That object_id is the key
 * SetWatchee.deleteWatcheeFromDb deletes by.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.InterfaceGetWatchee;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class GetWatchee implements InterfaceGetWatchee {

	private SQLiteDatabase database;

	public GetWatchee(Context context) {

		this.database = MySQLiteOpenHelper.getInstance(context)
				.getWritableDatabase();

	}

	public UserData getWatcheeFromDb() {
		return null;
	}

	/**
	 * 
	 * 用于从数据库中读取关注列表的Cursor-->UserData的方法
	 * 
	 */
	private UserData cursorToUserData(Cursor cursor) {
		// Only the object id is filled, so the name, icon and other fields of the returned
		// UserData stay unset.
		UserData user = new UserData();
		user.setObjectId(cursor.getString(cursor
				.getColumnIndex("user_object_id")));
		return user;
	}

	/**
	 * 
	 * 用于从数据库中读取关注列表的Cursor-->Watch的方法
	 * 
	 */
	private Watch cursorToWatch(Cursor cursor) {
		// Only the watch record's own object_id is set; the watchee is not filled in.
		Watch watch = new Watch();
		watch.setObjectId(cursor.getString(cursor
				.getColumnIndex("object_id")));
		return watch;
	}

	/**
	 * 查询关注已经关注表的用户列表
	 */
	@Override
	public List<UserData> getWatcheesFromDb() {
		List<UserData> userSearched = new ArrayList<UserData>();
		Cursor cursor = database.query("watch_list",
				null, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop adds
		// nothing and an empty list comes back.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			UserData user = cursorToUserData(cursor);
			userSearched.add(user);
			cursor.moveToNext();
		}
		cursor.close();
		return userSearched;
	}

	/**
	 * 查询从本地数據庫watch_list表中的被关注者的objectId
	 */
	@Override
	public List<String> getIdFromDb() {
		List<String> watcheeSearched = new ArrayList<String>();
		Cursor cursor = database.query("watch_list",
				null, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			watcheeSearched.add(cursorToWatcheeList(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return watcheeSearched;

	}

	@Override
	public Watch isInWatchList(UserData user) {
		Watch result = null;
		Cursor cursor = database.query("watch_list",
				null, "user_object_id = ?",
				new String[] { String.valueOf(user.getObjectId()) },
				null, null, null);
		// No row means the user is not watched and null is returned; when several rows match, only
		// the first is used.
		if (cursor.getCount() <= 0) {
			cursor.close();
		} else {
			cursor.moveToFirst();
			result = cursorToWatch(cursor);
			cursor.close();
		}
		return result;
	}

	/**
	 * 从Cursor中取出被关注者的objectId。
	 */
	private String cursorToWatcheeList(Cursor cursor) {
		String id;
		id = cursor.getString(cursor
				.getColumnIndex("user_object_id"));
		return id;
	}

}
