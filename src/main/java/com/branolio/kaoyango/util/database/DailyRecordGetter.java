/*
 * Reads daily records from the daily_record table. For a single record, it also fills the
 * completed and uncompleted task lists through TaskRecordData, using the same database handle.
 * getDailyRecord looks up one row by id, and getDays lists the MyDay rows of a month. Both map
 * rows with cursorToDay and close their cursor before returning.
 */
package com.branolio.kaoyango.util.database;

import static com.branolio.kaoyango.util.database.MySQLiteOpenHelper.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordGetter;
import com.branolio.kaoyango.myinterface.InterfaceTaskRecordData;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordGetter implements InterfaceDailyRecordGetter {

	private SQLiteDatabase database;
	/**
	 * The diary column is left out, so getDays builds MyDay values without reading any diary text.
	 */
	private String[] dayColumns = {COLUMN_ID, COLUMN_YEAR, COLUMN_MONTH, 
			COLUMN_DAY, COLUMN_IF_TODAY_COMPLETE_ALL};  
	
	public DailyRecordGetter(SQLiteDatabase database) {
		this.database = database;
	}
	
	private DailyRecord cursorToDailyRecord(Cursor cursor) {
		DailyRecord dailyRecord = new DailyRecord();
		dailyRecord.setDay(cursorToDay(cursor));
		dailyRecord.setDiary(cursor.getString(cursor.getColumnIndex(COLUMN_DAIRY)));
		return dailyRecord;
	}
	
	private MyDay cursorToDay(Cursor cursor) {
		MyDay myDay = new MyDay();
		myDay.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
		myDay.setYear(cursor.getInt(cursor.getColumnIndex(COLUMN_YEAR)));
		myDay.setMonth(cursor.getInt(cursor.getColumnIndex(COLUMN_MONTH)));
		myDay.setDay(cursor.getInt(cursor.getColumnIndex(COLUMN_DAY)));
		myDay.setIfCompleteAll(cursor.getInt(cursor.getColumnIndex(COLUMN_IF_TODAY_COMPLETE_ALL)));
		return myDay;
	}
	
	@Override
	public DailyRecord getDailyRecord(int recordID) {
		// The day and diary come from daily_record alone, so a day without tasks keeps its diary.
		Cursor cursor = this.database.query(TABLE_DAILY_RECORD, null, COLUMN_ID + " = ?",
				new String[] {String.valueOf(recordID)}, null, null, null);
		// If no row has this id, this empty record with empty task lists is returned rather than
		// null.
		DailyRecord dailyRecord = new DailyRecord();
		if (cursor.getCount() != 0) {
			// A new cursor sits before the first row, so it must be moved before any column is
			// read.
			cursor.moveToFirst();
			dailyRecord = cursorToDailyRecord(cursor);
			InterfaceTaskRecordData taskRecordData = new TaskRecordData(this.database);
			dailyRecord.setCompletedTasks(taskRecordData.getCompletedTasks(recordID));
			dailyRecord.setUncompletedTasks(taskRecordData.getUncompletedTasks(recordID));
		}
		cursor.close();
		return dailyRecord;
	}

	@Override
	public List<MyDay> getDays(int month) {
		List<MyDay> myDays = new ArrayList<MyDay>();
		// The condition uses the month column only, so year plays no part in which rows match.
		Cursor cursor = this.database.query(TABLE_DAILY_RECORD, dayColumns , COLUMN_MONTH + "=" + month,
				null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			myDays.add(cursorToDay(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return myDays;
	}

}
