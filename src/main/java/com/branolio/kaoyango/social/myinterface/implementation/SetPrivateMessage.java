/*
 * Stores private messages locally. For each received or sent message, addUserDataToDatabase first
 * writes the partner to user_data, refreshing an existing row or inserting a new one, and returns
 * that row's _id. The message row then stores this _id as user_id, the key the read queries join
 * on. Received rows also get message_if_read = 0, which setAllMessageRead later changes to 1.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.InterfaceSetPrivateMessage;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.List;

public class SetPrivateMessage implements InterfaceSetPrivateMessage {
	private SQLiteDatabase database;

	public SetPrivateMessage(Context context) {
		this.database = MySQLiteOpenHelper.getInstance(context)
				.getReadableDatabase();
	}

	/**
	 * 将用户的信息存入user_data数据表（已存在则更新），返回该条目的id
	 */
	private int addUserDataToDatabase(UserData user) {
		// A result of 0 means no row carried this object id; rowids that SQLite picks on insert
		// start at 1, so 0 never names such a row.
		int id = updataExistUserData(user);
		if (id == 0) {
			ContentValues userData = new ContentValues();
			userData.put("user_object_id", user.getObjectId());
			userData.put("user_name", user.getName());
			userData.put("user_go_object_id", user.getUserGo()
					.getObjectId());
			userData.put("user_icon_url",
					user.getIconUrl());
			// insert returns the new row's id, which becomes the key stored with the message.
			id = (int) database.insert("user_data", null,
					userData);
		}
		return id;
	}

	private int updataExistUserData(UserData user) {
		int id = 0;
		ContentValues cv = new ContentValues();
		// Only the icon URL is refreshed for a known user; the name and user_go_object_id keep
		// their first stored values.
		cv.put("user_icon_url", user.getIconUrl());
		String[] whereArgs = new String[] { String.valueOf(user.getObjectId()) };
		int result = database.update("user_data", cv,
				"user_object_id = ?", whereArgs);
		// When several rows share the object id, update changes all of them, but only the first
		// row's _id is returned.
		if (result != 0) {
			Cursor cursor = database.query("user_data",
					null, "user_object_id = ?", whereArgs, null, null, null);
			cursor.moveToFirst();
			id = cursor.getInt(cursor.getColumnIndex("_id"));
			cursor.close();
		}
		return id;
	}

	@Override
	public void addToDatabaseMessageGet(PrivateMessage message) {
		ContentValues pmForDb = new ContentValues();
		int id = addUserDataToDatabase(message.getMessageSender());

		pmForDb.put("user_id", id);
		pmForDb.put("message_content", message.getContent());
		// The stored time is taken from getCreatedAt, and the read queries order conversations by
		// this value.
		pmForDb.put("message_time", message.getCreatedAt());
		pmForDb.put("message_if_read", 0);

		database.insert("private_message_get", null,
				pmForDb);
	}

	@Override
	public void addToDatabaseMessageGet(List<PrivateMessage> pmList) {
		for (PrivateMessage message : pmList) {
			addToDatabaseMessageGet(message);
		}

	}

	@Override
	public void addToDatabaseMessageSend(PrivateMessage message) {
		ContentValues pmForDb = new ContentValues();
		int id = addUserDataToDatabase(message.getMessageGetter());

		pmForDb.put("user_id", id);
		pmForDb.put("message_content", message.getContent());
		pmForDb.put("message_time", message.getCreatedAt());

		database.insert("private_message_send", null,
				pmForDb);
	}

	@Override
	public void deleteAllMessage() {
		database.delete("private_message_get", null,
				null);
		database.delete("private_message_send", null,
				null);
		database.delete("user_data", null,
				null);
	}

	@Override
	public void setAllMessageRead() {
		ContentValues cv = new ContentValues();
		cv.put("message_if_read", 1);
		database.update("private_message_get", cv,
				"message_if_read = 0", null);
	}

}
