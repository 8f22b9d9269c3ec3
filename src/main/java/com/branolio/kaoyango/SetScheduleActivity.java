/*
 * Hosts a SetScheduleFragment built from the launching intent's "id" extra and answers two menu
 * items: home goes back and add-task calls the fragment's addNewTask. The fragment field is
 * assigned only in initActivity, which onCreate runs after setContentView, and menu handling
 * relies on it being set.
 */
package com.branolio.kaoyango;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.branolio.kaoyango.fragment.SetScheduleFragment;

public class SetScheduleActivity extends FragmentActivity {

	private FragmentManager fragmentManager;
	private SetScheduleFragment fragment;
	private ActionBar actionBar;

	private void initActivity() {
		fragmentManager = getSupportFragmentManager();
		// A missing "id" extra gives -1, which is passed to the fragment unchanged.
		fragment = SetScheduleFragment.create(getIntent().getIntExtra(
				"id", -1));
		fragmentManager.beginTransaction().add(2131230819, fragment).commit();
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_schedule);
		initActivity();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.set_schedule, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the two items handled here; for any other item the superclass supplies
		// the result.
		boolean isMyPress = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.action_addTask:
			fragment.addNewTask();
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
