/*
 * Shows a ShowSchedulePagerFragment for a day chosen by the caller and lets the user jump to
 * SetScheduleActivity for the day the pager currently reports. The day's id and month come from
 * the MyDay.ID and MyDay.MONTH extras. onCreate must read both before initActivity, because the
 * fragment is created from these fields.
 */
package com.branolio.kaoyango;

import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.fragment.ShowSchedulePagerFragment;

public class ShowScheduleActivity extends FragmentActivity {

	
	private int id;
	private int month;
	private FragmentManager fragmentManager;
	private ShowSchedulePagerFragment showScheduleFragment;

	
	private void initActivity()
	{
		fragmentManager = getSupportFragmentManager();
		showScheduleFragment = ShowSchedulePagerFragment
				.create(month, id);
		fragmentManager.beginTransaction().add(2131230825, showScheduleFragment).commit();

		getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	/**
	 * The id sent is the fragment's getTodayId at tap time, not the id this screen opened with.
	 * SetScheduleActivity reads it back as its "id" extra.
	 */
	public void goToSetSchedule()
	{
		Intent intentSetSchedule = new Intent(getApplicationContext(),
				SetScheduleActivity.class);
		intentSetSchedule.putExtra("id", showScheduleFragment.getTodayId());
		startActivity(intentSetSchedule);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_schedule);

		Intent intentFromCaller = getIntent();
		// Both extras default to 0 when absent, and that 0 reaches the fragment.
		id = intentFromCaller.getIntExtra(MyDay.ID, 0);
		month = intentFromCaller.getIntExtra(MyDay.MONTH, 0);
		initActivity();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_schedule, menu);
		// The task list is edited for today's record, which another month's pages do not hold.
		menu.findItem(R.id.menu_item_setSchedule).setVisible(
				showScheduleFragment.getTodayId() != -1);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True for the home and set-schedule items; any other item's result comes from the
		// superclass.
		boolean isMyPress = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.menu_item_setSchedule:
			goToSetSchedule();
			break;

		default:
			isMyPress = super.onOptionsItemSelected(item);
			break;
		}
		return isMyPress;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
