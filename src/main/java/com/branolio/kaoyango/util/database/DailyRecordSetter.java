/*
 * Writes to the daily_record table. addDailyRecord inserts a whole day with its diary and returns
 * the new row id. addDailyDiary and upDateIfCompleteAll each change one column of the row whose
 * _id equals dayId.
 */
package com.branolio.kaoyango.util.database;

import static com.branolio.kaoyango.util.database.MySQLiteOpenHelper.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordSetter;

public class DailyRecordSetter implements InterfaceDailyRecordSetter {

	private SQLiteDatabase database;
	
	public DailyRecordSetter(SQLiteDatabase database) {
		this.database = database;
	}
	
	@Override
	public void addDailyDiary(int dayId, String dairy) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_DAIRY, dairy);
		// Replaces any diary text already stored; if no row has this id, nothing changes.
		database.update(TABLE_DAILY_RECORD, values, COLUMN_ID + " = " + dayId, null);
	}

	@Override
	public int addDailyRecord(DailyRecord dailyRecord) {
		MyDay myDay = dailyRecord.getDay();
		ContentValues values = new ContentValues();
		values.put(COLUMN_YEAR, myDay.getYear());
		values.put(COLUMN_MONTH, myDay.getMonth());
		values.put(COLUMN_DAY, myDay.getDay());
		values.put(COLUMN_IF_TODAY_COMPLETE_ALL, myDay.getIfCompleteAll());
		values.put(COLUMN_DAIRY, dailyRecord.getDiary());
		// SQLiteDatabase.insert returns -1 when the row cannot be inserted, so callers receive -1
		// in that case.
		return (int)this.database.insert(TABLE_DAILY_RECORD, null, values);
	}

	@Override
	public void upDateIfCompleteAll(int dayId, int ifCompleteAll) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_IF_TODAY_COMPLETE_ALL, ifCompleteAll);
		database.update(TABLE_DAILY_RECORD, values, COLUMN_ID + " = " + dayId, null);
	}

}
