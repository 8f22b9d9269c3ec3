/*
 * Edits the day's diary. create passes the existing text under ShowTodayScheduleFragment's
 * ALREADY_EXIST_DAILY key, onCreate reads it back, and onCreateView puts it in the edit box.
 * sendDailyBack returns the box's text as the activity result and finishes the activity.
 * ShowTodayScheduleFragment accepts that result only with code RESULT_OK and reads the text under
 * RESULT.
 */
package com.branolio.kaoyango.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branolio.kaoyango.R;

public class WriteDiaryFragment extends Fragment {

	private String alreadyExistDiary;

	private EditText editTextContent;

	private View view;

	/**
	 * This is 1, the value ShowTodayScheduleFragment compares against, not Activity.RESULT_OK,
	 * which is -1.
	 */
	public static int RESULT_OK = 1;

	public static int RESULT_CANCLE = 0;

	public static String RESULT = "result";

	public static Fragment create(String dailyDiary) {
		Fragment fragment = new WriteDiaryFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ShowTodayScheduleFragment.ALREADY_EXIST_DAILY,
				dailyDiary);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		alreadyExistDiary = getArguments().getString(
				ShowTodayScheduleFragment.ALREADY_EXIST_DAILY);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.write_diary, container, false);
		editTextContent = (EditText) view.findViewById(R.id.daily_content);
		editTextContent.setText(alreadyExistDiary);
		return view;
	}

	public void sendDailyBack() {
		Intent intent = new Intent();
		// The text is sent even when unchanged or empty, and finishing here hands the result back
		// to the caller.
		intent.putExtra(RESULT, editTextContent.getText().toString());
		getActivity().setResult(RESULT_OK, intent);
		getActivity().finish();
	}

}
