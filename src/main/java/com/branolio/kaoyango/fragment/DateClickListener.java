package com.branolio.kaoyango.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Shows the month of the fragment's date in a toast.
 */
final class DateClickListener implements View.OnClickListener{
	private NewsCardViewFragment newsCardViewFragment;
	private Activity activity;
	
	DateClickListener(NewsCardViewFragment newsCardViewFragment) {
		this.newsCardViewFragment = newsCardViewFragment;
		this.activity = newsCardViewFragment.getActivity();
	}
	
	@Override
	public final void onClick(View view) {
		// Calendar.MONTH is zero-based, so the shown number is one less than the usual month
		// number.
		Toast.makeText(activity, "the date is "+newsCardViewFragment.data.get(Calendar.MONTH), Toast.LENGTH_SHORT).show();
	}
}
