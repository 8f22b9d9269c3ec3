/*
 * Builds the conversation list: one preview per user_data row, holding the partner's stored
 * profile and their newest message. getFromDatabase walks every user_data row and passes its
 * object id to getByUserObjectId. That method runs the same union-and-join query as the full
 * conversation read and keeps only the last row. A user with no message rows yields null and is
 * left out, so the list holds only partners with at least one message.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.social.model.PrivateMessageForDb;
import com.branolio.kaoyango.social.myinterface.InterfaceGetPrivateMessagePreview;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class GetPrivateMessagePreview implements
		InterfaceGetPrivateMessagePreview {

	private SQLiteDatabase database;

	public GetPrivateMessagePreview(Context context) {
		this.database = MySQLiteOpenHelper.getInstance(context)
				.getWritableDatabase();
	}

	/**
	 * Expects a row of the joined query, since it reads message columns as well as the user_data
	 * columns that cursorToUserData needs.
	 */
	private PrivateMessageForDb cursorToPrivateMessageModel(Cursor cursor) {
		PrivateMessageForDb model = new PrivateMessageForDb();
		model.setContent(cursor.getString(cursor
				.getColumnIndex("message_content")));
		model.setUserData(cursorToUserData(cursor));
		model.setTime(cursor.getString(cursor
				.getColumnIndex("message_time")));
		return model;
	}

	/**
	 * Rebuilds a UserData from the user_data columns, wrapping user_go_object_id in a new UserGo
	 * that carries only that id. It works on plain user_data rows and on joined rows alike.
	 */
	private UserData cursorToUserData(Cursor cursor) {
		UserData user = new UserData();
		user.setObjectId(cursor.getString(cursor
				.getColumnIndex("user_object_id")));
		user.setName(cursor.getString(cursor.getColumnIndex("user_name")));
		UserGo userGo = new UserGo();
		userGo.setObjectId(cursor.getString(cursor
				.getColumnIndex("user_go_object_id")));
		user.setUserGo(userGo);
		user.setIconUrl(cursor.getString(cursor
				.getColumnIndex("user_icon_url")));
		return user;
	}

	private PrivateMessageForDb getByUserObjectId(String userObjectId) {
		PrivateMessageForDb result = null;
		// The same join as the full conversation query, without message_type; ordered by time, so
		// the last row is the newest message.
		String query = "SELECT " + " * FROM ("
				+ "SELECT user_id, "
				+ "message_time, "
				+ "message_content " + "FROM "
				+ "private_message_get "
				+ "UNION " + "SELECT user_id"
				+ ", message_time, "
				+ "message_content " + "FROM "
				+ "private_message_send) pm, "
				+ "user_data ud where pm."
				+ "user_id = ud._id"
				+ " AND ud.user_object_id = ? " + "order by "
				+ "message_time asc";
		Cursor cursor = database.rawQuery(query,
				new String[] { String.valueOf(userObjectId) });
		if (cursor.getCount() <= 0) {
			cursor.close();
		} else {
			// 取最后一条作为预览
			cursor.moveToLast();
			result = cursorToPrivateMessageModel(cursor);
			cursor.close();
		}
		return result;
	}

	@Override
	public List<PrivateMessageForDb> getFromDatabase() {

		List<PrivateMessageForDb> result = new ArrayList<PrivateMessageForDb>();
		Cursor resultFromDb = database.query("user_data", null, null,
				null, null, null, null);
		// Each user costs one extra query, so three stored partners mean four queries in all; the
		// outer cursor stays open until the loop ends.
		if (resultFromDb.getCount() > 0) {
			resultFromDb.moveToFirst();
			while (!resultFromDb.isAfterLast()) {
				String userObjectId = cursorToUserData(resultFromDb)
						.getObjectId();
				PrivateMessageForDb single = getByUserObjectId(userObjectId);
				if (single != null) {
					result.add(single);
				}
				resultFromDb.moveToNext();
			}
		}
		resultFromDb.close();

		return result;
	}

}
