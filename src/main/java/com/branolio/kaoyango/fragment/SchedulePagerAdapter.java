/*
 * Turns the day list of ShowSchedulePagerFragment into pages, one per day, each created from that
 * day's record id.
 */
package com.branolio.kaoyango.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

final class SchedulePagerAdapter extends FragmentPagerAdapter {

	private ShowSchedulePagerFragment showSchedulePagerFragment;

	public SchedulePagerAdapter(
			ShowSchedulePagerFragment showSchedulePagerFragment,
			FragmentManager supportFragmentManager) {
		super(supportFragmentManager);
		this.showSchedulePagerFragment = showSchedulePagerFragment;
	}

	@Override
	public final Fragment getItem(int current) {
		// In the current month the last day in the list is today, so it gets the today view with
		// checkable tasks. Every earlier day, and every day of another month, gets the past-day
		// view. For example, with 12 days in the current month, position 11 is today and positions
		// 0 to 10 are past days.
		if (showSchedulePagerFragment.isCurrentMonth) {
			if (current == showSchedulePagerFragment.days.size() - 1) { // latest
																		// day
				return ShowTodayScheduleFragment
						.create(showSchedulePagerFragment.days.get(current)
								.getId());
			} else {
				return ShowPastDayScheduleFragment
						.create(showSchedulePagerFragment.days.get(current)
								.getId());
			}
		} else {
			return ShowPastDayScheduleFragment
					.create(showSchedulePagerFragment.days.get(current).getId());
		}
	}

	@Override
	public final int getCount() {
		return showSchedulePagerFragment.days.size();
	}
}
