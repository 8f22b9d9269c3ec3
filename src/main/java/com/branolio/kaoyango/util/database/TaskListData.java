/*
 * Stores and reads the task catalogue in the task_list table. addTask inserts a task and returns
 * its new row id. getTasks returns only tasks whose removal flag is REMOVE_NO. removeTask sets
 * that flag to REMOVE_YES, so the row stays in place for the joins made from task_record.
 */
package com.branolio.kaoyango.util.database;

import static com.branolio.kaoyango.util.database.MySQLiteOpenHelper.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branolio.kaoyango.myinterface.InterfaceTaskListData;

import java.util.ArrayList;
import java.util.List;

public class TaskListData implements InterfaceTaskListData{

	private SQLiteDatabase database;
	private String[] allColumns = { COLUMN_ID,
			COLUMN_TASK, COLUMN_TASK_IF_REMOVE};
	
	public TaskListData(SQLiteDatabase database){
		this.database = database;
	}
	
	/**
	 * Only the id, text and removal flag are read, so the completion flag keeps its default of
	 * COMPLETE_NO.
	 */
	private Task cursorToTask(Cursor cursor) {
		Task task = new Task();
		task.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
		task.setEvent(cursor.getString(cursor.getColumnIndex(COLUMN_TASK)));
		task.setIfRemove(cursor.getInt(cursor.getColumnIndex(COLUMN_TASK_IF_REMOVE)));
		return task;
	}

	@Override
	public int addTask(Task task) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TASK, task.getEvent());
		values.put(COLUMN_TASK_IF_REMOVE, task.getIfRemove());
		// The insert returns -1 on failure, and that value is passed back to the caller.
		return (int) this.database.insert(TABLE_TASK_LIST, null,
				values);
	}
	
	@Override
	public List<Task> getTasks() {
		List<Task> tasks = new ArrayList<Task>();
		
		Cursor cursor = this.database.query(TABLE_TASK_LIST,
				allColumns, COLUMN_TASK_IF_REMOVE + "=" + Task.REMOVE_NO, null, null, null, null);
		// On an empty result this leaves the cursor after the last row, so the loop does not run
		// and an empty list is returned.
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) {
			Task task = cursorToTask(cursor);
			tasks.add(task);
			cursor.moveToNext();
		}
		cursor.close();
		return tasks;
	}
	
	// Marks the task as removed instead of deleting the row
	@Override
	public void removeTask(Task task) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TASK_IF_REMOVE, Task.REMOVE_YES);
		long taskId = task.getId();
		this.database.update(TABLE_TASK_LIST, values, COLUMN_ID + " = " + taskId, null);
	}

}
