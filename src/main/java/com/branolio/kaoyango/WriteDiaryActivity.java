/*
 * Hosts a WriteDiaryFragment seeded with the "exist_daily" string extra, which is null when
 * absent. The back key and both handled menu items all end in onBackPressed. That method is
 * overridden to call the fragment's sendDailyBack instead of finishing.
 */
package com.branolio.kaoyango;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.branolio.kaoyango.fragment.WriteDiaryFragment;

public class WriteDiaryActivity extends FragmentActivity {

	/**
	 * Typed by its base class; onBackPressed casts it back to WriteDiaryFragment.
	 */
	private Fragment fragment;
	private FragmentManager fragmentManager;
	private String alreadyExistDiary;

	private void initActivity() {
		fragment = WriteDiaryFragment.create(alreadyExistDiary);
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().add(2131230827, fragment).commit();
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * No super call, so this method never finishes the activity itself.
	 */
	@Override
	public void onBackPressed()
	{
		((WriteDiaryFragment) fragment).sendDailyBack();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_diary);
		// Read before initActivity because the fragment is created from this field.
		alreadyExistDiary = getIntent().getStringExtra(
				"exist_daily");
		initActivity();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.write_diary, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isMyPress = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		// The fillId item behaves exactly like the home item.
		case R.id.fillId:
			onBackPressed();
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
