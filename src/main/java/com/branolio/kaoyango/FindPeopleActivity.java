/*
 * Hosts a FindPeopleFragment and, beside it, the filter panel DrawerForFindPeopleFragment. The
 * support library in use has no drawer layout, so the panel is a view that the filter menu item
 * shows or hides. The panel calls filter, which reruns the list under the chosen filter.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.branolio.kaoyango.social.fragment.DrawerForFindPeopleFragment;
import com.branolio.kaoyango.social.fragment.FindPeopleFragment;
import com.branolio.kaoyango.social.fragment.FindPeopleFragment$Filter;

public class FindPeopleActivity extends FragmentActivity {

	private View drawerView;

	/**
	 * Starts the list over under the given filter and closes the panel.
	 */
	public void filter(FindPeopleFragment$Filter filter) {
		FindPeopleFragment findPeopleFragment = (FindPeopleFragment) getSupportFragmentManager()
				.findFragmentById(R.id.find_people_container);
		findPeopleFragment.setFilter(filter);
		findPeopleFragment.initUserDatas();
		drawerView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_people);
		drawerView = findViewById(R.id.find_people_drawer_container);
		// On a re-creation the fragment manager restores both fragments itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.find_people_container, FindPeopleFragment.create())
					.add(R.id.find_people_drawer_container, new DrawerForFindPeopleFragment()).commit();
		}
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.find_people, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_filter:
			drawerView.setVisibility(drawerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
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
