/*
 * Pages through one month's recorded days, starting at the tapped day. create stores the month and
 * record id as arguments. onCreate loads the month's days, keeps only the tapped day's year,
 * decides whether that is the current month and finds the starting index. onCreateView then
 * attaches SchedulePagerAdapter to the pager and jumps to that index. The adapter reads days and
 * isCurrentMonth directly, so both must be set before the pager is built.
 */
package com.branolio.kaoyango.fragment;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.util.database.DailyRecordGetter;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.Calendar;
import java.util.List;

public class ShowSchedulePagerFragment extends Fragment {

	private int id;

	private int month;

	private int currentPagerNum;

	private PagerAdapter myAdapter;

	private ViewPager viewPager;

	List<MyDay> days;

	boolean isCurrentMonth;

	public static ShowSchedulePagerFragment create(int month, int id) {
		ShowSchedulePagerFragment fragment = new ShowSchedulePagerFragment();
		Bundle args = new Bundle();
		args.putInt(MyDay.ID, id);
		args.putInt(MyDay.MONTH, month);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * -1 means the paged month is not the current one, so no page is today.
	 */
	public int getTodayId() {
		if (isCurrentMonth) {
			return days.get(days.size() - 1).getId();
		} else {
			return -1;
		}
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {

		id = getArguments().getInt(MyDay.ID);
		month = getArguments().getInt(MyDay.MONTH);
		SQLiteOpenHelper helper = MySQLiteOpenHelper
				.getInstance(getActivity());
		DailyRecordGetter dailyRecordGetter = new DailyRecordGetter(
				helper.getReadableDatabase());

		days = dailyRecordGetter.getDays(month);
		// The query matches the month of any year; only the tapped day's year is paged.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// If no day matches the id, year stays the current year.
		for (MyDay day : days) {
			if (day.getId() == id) {
				year = day.getYear();
			}
		}
		// Removing from the end keeps the indexes still to be visited valid.
		for (int i = days.size() - 1; i >= 0; i--) {
			if (days.get(i).getYear() != year) {
				days.remove(i);
			}
		}
		// Calendar.MONTH is zero-based, as the stored month is.
		if (Calendar.getInstance().get(Calendar.MONTH) == month
				&& Calendar.getInstance().get(Calendar.YEAR) == year) {
			isCurrentMonth = true;
		} else {
			isCurrentMonth = false;
		}
		// With no match, currentPagerNum stays 0 and the pager opens on the first day.
		for (int i = 0; i < days.size(); i++) {
			if (days.get(i).getId() == id) {
				currentPagerNum = i;
				break;
			}
		}
		myAdapter = new SchedulePagerAdapter(this, getFragmentManager());
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.show_schedule_pager, container,
				false);
		viewPager = (ViewPager) view.findViewById(R.id.schedule_pager_day);
		viewPager.setAdapter(myAdapter);
		viewPager.setCurrentItem(currentPagerNum);
		return view;
	}
}
