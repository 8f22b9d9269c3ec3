package com.branolio.kaoyango.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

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
		Toast.makeText(activity, "the date is "+newsCardViewFragment.data.get(2), Toast.LENGTH_SHORT).show();
	}
}
