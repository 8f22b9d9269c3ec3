/*
 * Deletes one task row from the schedule editor. On click it removes the row view from the
 * fragment's container, deletes the task from the task data source, then deletes the task's record
 * for the fragment's todayRecordId.
 */
package com.branolio.kaoyango.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.util.database.Task;

final class DeleteTaskClickListener implements View.OnClickListener{
	
	private SetScheduleFragment setScheduleFragment;
	private final ViewGroup row;
	private final Task task;

	DeleteTaskClickListener(SetScheduleFragment setScheduleFragment,final ViewGroup row,final Task task){
		this.setScheduleFragment = setScheduleFragment;
		this.row = row;
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		setScheduleFragment.mContainerView.removeView(row);
		setScheduleFragment.datasource.removeTask(task);
		setScheduleFragment.taskRecordData.deleteTaskRecord(task.getId(), setScheduleFragment.todayRecordId);
	}
}
