/*
 * Forwards a tap on the diary text to goToWriteDiary, which opens the editor with the current
 * diary.
 */
package com.branolio.kaoyango.fragment;

import android.view.View;

final class WriteDiaryClickListener implements View.OnClickListener {

	private ShowTodayScheduleFragment showTodayScheduleFragment;

	WriteDiaryClickListener(ShowTodayScheduleFragment showTodayScheduleFragment) {
		this.showTodayScheduleFragment = showTodayScheduleFragment;
	}

	@Override
	public final void onClick(View v) {
		showTodayScheduleFragment.goToWriteDiary();
	}

}
