package com.branolio.kaoyango.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.util.database.Task;

/**
 * Removes a task row, the task itself and its link to today's record.
 */
final class DeleteTaskClickListener implements View.OnClickListener{
	
	private SetScheduleFragment setScheduleFragment;
	private final ViewGroup container;
	private final Task task;

	DeleteTaskClickListener(SetScheduleFragment setScheduleFragment,final ViewGroup container,final Task task){
		this.setScheduleFragment = setScheduleFragment;
		this.container = container;
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		setScheduleFragment.mContainerView.removeView(container);
		setScheduleFragment.datasource.removeTask(task);
		setScheduleFragment.taskRecordData.deleteTaskRecord(task.getId(), setScheduleFragment.todayRecordId);
	}
}
