/*
 * Shows one day's tasks and diary for the record id passed to create, listing uncompleted tasks
 * first. onResume opens the database helpers and rebuilds the list through initTask. Ticking a
 * task goes through TaskCheckedChangeListener, which writes via taskRecordData and todayRecordId.
 * Tapping the diary starts WriteDiaryActivity, and onActivityResult stores the text that comes
 * back. onPause writes whether all tasks are complete, and the views from onCreateView must exist
 * before onResume fills them.
 */
package com.branolio.kaoyango.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.WriteDiaryActivity;
import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordGetter;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordSetter;
import com.branolio.kaoyango.myinterface.InterfaceTaskRecordData;
import com.branolio.kaoyango.util.database.DailyRecord;
import com.branolio.kaoyango.util.database.DailyRecordGetter;
import com.branolio.kaoyango.util.database.DailyRecordSetter;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;
import com.branolio.kaoyango.util.database.Task;
import com.branolio.kaoyango.util.database.TaskRecordData;

import java.util.List;

public class ShowTodayScheduleFragment extends Fragment {

	/**
	 * Read from the arguments in onCreate and used as the key for every record read or written
	 * here and by the task listener.
	 */
	int todayRecordId;

	InterfaceTaskRecordData taskRecordData;

	private InterfaceDailyRecordGetter dailyRecordGetter;

	private InterfaceDailyRecordSetter dailyRecordSetter;

	private DailyRecord dailyRecord;

	private ViewGroup mContainerView;

	private TextView textViewNoTask;

	private TextView textViewWriteSometing;

	private LinearLayout linearLayoutContainTextView;

	private ScrollView scrollView;

	/**
	 * Request code matched in onActivityResult to recognise the diary editor's result.
	 */
	public static final int GET_DIARY_REQUEST = 1;

	public static final String ALREADY_EXIST_DAILY = "exist_daily";

	/*
	 * The method create use for create the Fragment containing schedule show
	 */
	public static ShowTodayScheduleFragment create(int todayId) {
		ShowTodayScheduleFragment fragment = new ShowTodayScheduleFragment();
		Bundle args = new Bundle();
		args.putInt(MyDay.ID, todayId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Completed tasks are struck through and their checkbox is locked as checked, while open tasks
	 * get a listener that does the same once ticked. The row is added before its text is set, so
	 * the child count gives the row's 1-based number. For example, the third row reads 3, then the
	 * task_title string, then the event.
	 */
	private void addTasks(Task task) {
		ViewGroup row = (ViewGroup) LayoutInflater.from(getActivity())
				.inflate(R.layout.list_item_task, mContainerView, false);
		TextView textview = (TextView) row.findViewById(R.id.task_text);
		CheckBox checkBox = (CheckBox) row
				.findViewById(R.id.task_checkbox);
		if (task.getIfComplete() == Task.COMPLETE_YES) {
			textview.setPaintFlags(textview.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			checkBox.setChecked(true);
			checkBox.setClickable(false);
		} else {
			checkBox.setOnCheckedChangeListener(new TaskCheckedChangeListener(
					this, task, textview, checkBox));
		}

		mContainerView.addView(row, mContainerView.getChildCount());
		textview.setText(new StringBuilder().append(
				mContainerView.getChildCount()).append(
				getString(R.string.task_title)).append(task.getEvent())
				.toString());
	}

	final void goToWriteDiary() {
		Intent intent = new Intent(getActivity(), WriteDiaryActivity.class);
		// The current diary is sent along so the editor starts from it, which needs dailyRecord to
		// have been loaded by initTask.
		intent.putExtra(ALREADY_EXIST_DAILY, dailyRecord.getDiary());
		startActivityForResult(intent, GET_DIARY_REQUEST);
	}

	private void initTask() {
		dailyRecord = dailyRecordGetter.getDailyRecord(todayRecordId);
		// Clears the rows from an earlier resume so tasks are not listed twice.
		mContainerView.removeAllViews();

		if (dailyRecord != null) {
			List<Task> tasks = dailyRecord.getUncompletedTasks();
			for (Task task : tasks) {
				addTasks(task);
			}
			tasks = dailyRecord.getCompletedTasks();
			for (Task task : tasks) {
				addTasks(task);
			}
			// An empty diary leaves the view's layout text in place.
			if (!dailyRecord.getDiary().equals("")) {
				textViewWriteSometing.setText(dailyRecord.getDiary());
			}
			linearLayoutContainTextView.setVisibility(View.VISIBLE);
			textViewWriteSometing
					.setOnClickListener(new WriteDiaryClickListener(this));
		} else {
			// With no record for the id, no rows are added either, so the no-task text shows
			// below.
			linearLayoutContainTextView.setVisibility(View.INVISIBLE);
		}

		if (mContainerView.getChildCount() != 0) {
			textViewNoTask.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		} else {
			scrollView.setVisibility(View.GONE);
			textViewNoTask.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == GET_DIARY_REQUEST
				&& resultCode == WriteDiaryFragment.RESULT_OK) {
			// The new text is displayed, kept in the loaded record so a later goToWriteDiary
			// passes it on, and stored under todayRecordId.
			String daily = data.getStringExtra(WriteDiaryFragment.RESULT);
			textViewWriteSometing.setText(daily);
			dailyRecord.setDiary(daily);
			dailyRecordSetter.addDailyDiary(todayRecordId, daily);
		}
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		todayRecordId = getArguments().getInt(com.branolio.kaoyango.extendedcalendarview.MyDay.ID);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.show_today_list,
				container, false);
		mContainerView = (ViewGroup) contentView
				.findViewById(R.id.show_today_list_task);
		textViewWriteSometing = (TextView) contentView
				.findViewById(R.id.show_today_daily);
		linearLayoutContainTextView = (LinearLayout) contentView
				.findViewById(R.id.daily_container);

		textViewNoTask = (TextView) contentView
				.findViewById(R.id.show_today_no_task);
		scrollView = (ScrollView) contentView
				.findViewById(R.id.show_today_scrollview);
		return contentView;
	}

	/**
	 * When the fragment pauses, stores whether all of the day's tasks are
	 * complete.
	 */
	@Override
	public void onPause() {
		// The loop stops at the first task still marked COMPLETE_NO. A day with no tasks left
		// uncompleted at load, including a day with no tasks at all, is stored as complete.
		if (dailyRecord != null) {
			int ifCompleteAll = MyDay.IF_COMPLETE_YES;
			List<Task> tasks = dailyRecord.getUncompletedTasks();// tasks that
																	// were
																	// uncompleted
																	// when loaded

			for (Task task : tasks) {
				if (task.getIfComplete() == Task.COMPLETE_NO) {// still not checked
					ifCompleteAll = MyDay.IF_COMPLETE_NO;
					break;
				}
			}
			dailyRecordSetter.upDateIfCompleteAll(todayRecordId, ifCompleteAll);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// The helpers are recreated on every resume and initTask reloads the record, so the page
		// reflects the database each time it returns.
		SQLiteDatabase db = MySQLiteOpenHelper.getInstance(getActivity())
				.getWritableDatabase();
		taskRecordData = new TaskRecordData(db);
		dailyRecordSetter = new DailyRecordSetter(db);
		dailyRecordGetter = new DailyRecordGetter(db);
		initTask();
		super.onResume();
	}

}
