/*
 * Reads the local private message tables to answer two questions: whether any received message has
 * message_if_read = 0, and what one user's full conversation is. getFromDatabase hands off to
 * getPrivateMessageGet. That method merges received and sent rows with a UNION, joins them to
 * user_data on the user_id key, filters on the partner's object id and sorts by time, then turns
 * each row into a PrivateMessage.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.InterfaceGetPrivateMessage;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 读取数据库私信表的所有PrivateMessageGet的实现
 *
 */
public class GetPrivateMessage implements InterfaceGetPrivateMessage {

	private SQLiteDatabase database;

	public GetPrivateMessage(Context context) {
		this.database = MySQLiteOpenHelper.getInstance(context)
				.getWritableDatabase();
	}

	/**
	 * Content and time are always copied, but the given user becomes the sender only on received
	 * rows; for any other message_type the sender stays unset, and no getter is ever set.
	 */
	private PrivateMessage cursorToPrivateMessage(Cursor cursor, UserData user) {
		PrivateMessage message = new PrivateMessage();
		message.setContent(cursor.getString(cursor
				.getColumnIndex("message_content")));
		message.setTime(cursor.getString(cursor
				.getColumnIndex("message_time")));
		// 类型1为收到的私信，发送者即该用户
		if (cursor.getInt(cursor.getColumnIndex("message_type")) == 1) {
			message.setMessageSender(user);
		}
		return message;
	}

	@Override
	public boolean ifHaveNotReadMessage() {
		boolean ifHave = false;
		// Only private_message_get is checked, so sent messages never affect the answer; any
		// unread count above zero, such as 3, yields true.
		Cursor cursor = database.query(
				"private_message_get", null,
				"message_if_read = 0", null, null, null,
				null);
		if (cursor.getCount() > 0) {
			ifHave = true;
		}
		cursor.close();
		return ifHave;
	}

	@Override
	public List<PrivateMessage> getFromDatabase(UserData user) {
		/* 获取私信数据 */
		List<PrivateMessage> result = getPrivateMessageGet(user);
		return result;
	}

	private List<PrivateMessage> getPrivateMessageGet(UserData user) {
		List<PrivateMessage> result = new ArrayList<PrivateMessage>();
		// The join pm.user_id = ud._id is what ties each message to a user_object_id. Ascending
		// message_time puts the oldest message first, and the times are compared as they are
		// stored.
		String query = "SELECT " + " * FROM ("
				+ "SELECT "
				+ "user_id, "
				+ "message_time, "
				+ "message_type, "
				+ "message_content "
				+ "FROM private_message_get "
				+ "UNION " + "SELECT user_id"
				+ ", message_time, "
				+ "message_type, "
				+ "message_content " + "FROM "
				+ "private_message_send) pm, "
				+ "user_data ud where pm.user_id"
				+ " = ud._id AND ud.user_object_id"
				+ " = ? " + "order by "
				+ "message_time asc";
		Cursor cursor = database.rawQuery(query,
				new String[] { String.valueOf(user.getObjectId()) });
		if (cursor.getCount() <= 0) {
			cursor.close();
			return result;
		} else {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				PrivateMessage message = cursorToPrivateMessage(cursor, user);
				result.add(message);
				cursor.moveToNext();
			}
			cursor.close();
			return result;
		}
	}

}
