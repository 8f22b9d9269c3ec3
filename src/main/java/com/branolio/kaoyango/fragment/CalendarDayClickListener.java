/*
 * Handles a tap on a calendar day cell. A cell with no stored record only shows a toast. A
 * recorded day opens ShowScheduleActivity, passing the record id and the month under the same
 * MyDay keys that ShowSchedulePagerFragment reads from its arguments.
 */
package com.branolio.kaoyango.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.ShowScheduleActivity;
import com.branolio.kaoyango.extendedcalendarview.ExtendedCalendarView.OnDayClickListener;
import com.branolio.kaoyango.extendedcalendarview.MyDay;

final class CalendarDayClickListener implements OnDayClickListener {
	private CalendarFragment calendarFragment;

	CalendarDayClickListener(CalendarFragment calendarFragment) {
		this.calendarFragment = calendarFragment;
	}

	@Override
	public final void onDayClicked(AdapterView<?> adapter, View view,
			int position, long id, MyDay day) {
		// Only stored records have an id; blank and unrecorded cells keep 0 and get a toast.
		if (day.getId() == 0) {
			Toast.makeText(calendarFragment.getActivity(),
					calendarFragment.getString(R.string.toast_out_of_day),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(calendarFragment.getActivity(),
					ShowScheduleActivity.class);
			// Both values are taken from the tapped MyDay itself, so the month sent is that day's
			// own month.
			intent.putExtra(MyDay.ID, day.getId());
			intent.putExtra(MyDay.MONTH, day.getMonth());
			calendarFragment.getActivity().startActivity(intent);
		}
	}
}
