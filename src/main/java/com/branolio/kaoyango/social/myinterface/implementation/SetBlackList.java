/*
 * Writes the local black_list table through the database from MySQLiteOpenHelper.getInstance. Each
 * row pairs the blocked user's object id with the black list record's own object_id. Deletion
 * matches only that object_id, as returned by GetBlackList.isInBlackList.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.myinterface.InterfaceSetBlackList;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.List;

public class SetBlackList implements InterfaceSetBlackList {

	private SQLiteDatabase database;

	public SetBlackList(Context context) {
		super();
		database = MySQLiteOpenHelper.getInstance(context)
				.getWritableDatabase();
	}

	@Override
	public void addToDbBlackList(List<BlackList> blackList) {
		// Inserts one row per element in list order; an empty list writes nothing.
		for (BlackList list : blackList) {
			addToDbBlackList(list);
		}

	}

	@Override
	public void addToDbBlackList(BlackList blackList) {
		ContentValues values = new ContentValues();
		// getBadGuy() must be non-null, or the call throws before anything is inserted.
		values.put("user_object_id", blackList.getBadGuy().getObjectId());
		values.put("object_id", blackList.getObjectId());
		database.insert("black_list", null, values);
	}

	@Override
	public void deleteFromDb(BlackList blackList) {
		database.delete("black_list", "object_id= ?",
				new String[] { String.valueOf(blackList.getObjectId()) });
	}

	@Override
	public void deleteAll() {
		database.delete("black_list", null, null);
	}

}
