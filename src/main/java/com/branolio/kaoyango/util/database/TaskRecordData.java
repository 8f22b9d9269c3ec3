/*
 * Links tasks to daily records through the task_record table, with one row per task and record
 * holding a completion flag. getTasks joins task_record with task_list to return a record's tasks
 * in one completion state. getCompletedTasks and getUncompletedTasks call it with COMPLETE_YES or
 * COMPLETE_NO, and DailyRecordGetter uses those two methods to fill a DailyRecord.
 */
package com.branolio.kaoyango.util.database;

import static com.branolio.kaoyango.util.database.MySQLiteOpenHelper.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.myinterface.InterfaceTaskRecordData;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordData implements InterfaceTaskRecordData{
	private SQLiteDatabase database;
	
	public TaskRecordData(SQLiteDatabase database) {
		this.database = database;
	}
	
	private Task cursorToTask(Cursor cursor) {
		Task task = new Task();
		// Both joined tables have an _id column, so the id is read from task_id, which equals the
		// task_list _id through the join condition.
		task.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_TASK_ID)));
		task.setEvent(cursor.getString(cursor.getColumnIndex(COLUMN_TASK)));
		task.setIfComplete(cursor.getInt(cursor.getColumnIndex(COLUMN_TASK_IF_COMPLETE)));
		return task;
	}
	
	@Override
	public void addTaskRecord(int taskId, int recordId, int ifComplete) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TASK_ID, taskId);
		values.put(COLUMN_RECORD_ID, recordId);
		values.put(COLUMN_TASK_IF_COMPLETE, ifComplete);
		this.database.insert(TABLE_TASK_RECORD, null, values);
	}

	@Override
	public void deleteTaskRecord(int taskId, int recordId) {
		// Only rows still marked not complete match, so a task already completed for this record
		// keeps its row.
		String whereClause = COLUMN_TASK_ID + " = " + taskId + " AND " +
				COLUMN_RECORD_ID + " = " + recordId + " AND " +
				COLUMN_TASK_IF_COMPLETE + " = " + Task.COMPLETE_NO;
		this.database.delete(TABLE_TASK_RECORD, whereClause, null);
	}

	@Override
	public List<Task> getCompletedTasks(int recordId) {
		return getTasks(recordId, Task.COMPLETE_YES);
	}
	
	public List<Task> getTasks(int recordId, int ifComplete) {
		List<Task> tasks = new ArrayList<Task>();
		// The join ignores the task_list removal flag, so a removed task still appears in the
		// records it was linked to.
		String sqlQuery = "SELECT  * FROM " + TABLE_TASK_LIST + " tl, " +
				TABLE_TASK_RECORD + " tr where tr." + COLUMN_RECORD_ID + " = " + recordId + 
				" AND tl." + COLUMN_ID + " = tr." + COLUMN_TASK_ID 
				+ " AND tr." + COLUMN_TASK_IF_COMPLETE + " = " + ifComplete;
		Cursor cursor = this.database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Task task = cursorToTask(cursor);
			tasks.add(task);
			cursor.moveToNext();
		}
		cursor.close();
		return tasks;
	}

	@Override
	public List<Task> getUncompletedTasks(int recordId) {
		return getTasks(recordId, Task.COMPLETE_NO);
	}

	@Override
	public void updateTaskRecord(int taskId, int recordId, int ifComplete) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TASK_IF_COMPLETE, ifComplete);
		// Every row linking this task to this record is updated; if no such row exists, nothing is
		// inserted.
		this.database.update(TABLE_TASK_RECORD, values, COLUMN_TASK_ID + " = " + taskId +
				" AND " + COLUMN_RECORD_ID + " = " + recordId, null);
	}

}
