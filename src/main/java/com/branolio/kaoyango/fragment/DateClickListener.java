package com.branolio.kaoyango.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Shows the card's date, key 2 of its MainCardData, in a toast.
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
		// Calendar.MONTH is 2, MainCardData's key of the date.
		Toast.makeText(activity, "the date is "+newsCardViewFragment.data.get(Calendar.MONTH), Toast.LENGTH_SHORT).show();
	}
}
