/*
 * Writes the local watch_list table through the database from MySQLiteOpenHelper.getInstance. Each
 * row pairs the watched user's object id with the watch record's own object_id, and deletion
 * matches only that object_id.
 */
package com.branolio.kaoyango.social.myinterface.implementation;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.InterfaceSetWatchee;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.List;

public class SetWatchee implements InterfaceSetWatchee {

	private SQLiteDatabase database;

	public SetWatchee(Context context) {
		super();
		this.database = MySQLiteOpenHelper.getInstance(context).getWritableDatabase();
	}

	@Override
	public void addWatcheeToDb(Watch watch) {
		ContentValues values = new ContentValues();
		// getWatchee() must be non-null, and no check for an existing row is made before
		// inserting.
		values.put("user_object_id", watch.getWatchee()
				.getObjectId());
		values.put("object_id", watch.getObjectId());
		database.insert("watch_list", null, values);
	}

    @Override
    public void addWatcheesToDb(List<Watch> watchList) {
        // One insert per element in list order; an empty list writes nothing.
        for (Watch watch : watchList){
            addWatcheeToDb(watch);
        }

    }

	@Override
	public void deleteWatcheeFromDb(Watch watch) {
		database.delete("watch_list",
				"object_id= ?", new String[] { String.valueOf(watch.getObjectId()) });
	}

	@Override
	public void deleteAll() {
		database.delete("watch_list", null, null);
	}

}
