/*
 * Marks a task complete when its checkbox is ticked. The Task object gets COMPLETE_YES, which
 * ShowTodayScheduleFragment.onPause later checks. The task record for the fragment's todayRecordId
 * is updated, the text is struck through and the box is made unclickable so it cannot be unticked.
 * Unticking does nothing here.
 */
package com.branolio.kaoyango.fragment;

import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.branolio.kaoyango.util.database.Task;

final class TaskCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {

	private ShowTodayScheduleFragment showTodayScheduleFragment;

	private final TextView textView;
	private final CheckBox checkBox;
	private final Task task;

	TaskCheckedChangeListener(
			ShowTodayScheduleFragment showTodayScheduleFragment,
			Task task,
			TextView textView,
			CheckBox checkBox) {
		this.showTodayScheduleFragment = showTodayScheduleFragment;
		this.task = task;
		this.textView = textView;
		this.checkBox = checkBox;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (isChecked) {
			task.setIfComplete(Task.COMPLETE_YES);
			showTodayScheduleFragment.taskRecordData.updateTaskRecord(
					task.getId(),
					showTodayScheduleFragment.todayRecordId,
					Task.COMPLETE_YES);
			textView.setPaintFlags(textView.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			checkBox.setClickable(false);
		}
	}
}
