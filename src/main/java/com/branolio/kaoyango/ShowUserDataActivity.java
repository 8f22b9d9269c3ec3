/*
 * Shows a user's profile from the UserData serialized in the intent extras under its simple class
 * name. If it equals the current user's data, ShowCurrentUserDataFragment is chosen; otherwise
 * ShowOtherUserDataFragment is created from the whole extras bundle. The overflow menu item later
 * calls showPopupMenu on whichever of the two was chosen.
 */
package com.branolio.kaoyango;

import android.support.v4.app.Fragment;
import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.fragment.ShowCurrentUserDataFragment;
import com.branolio.kaoyango.social.fragment.ShowOtherUserDataFragment;

public class ShowUserDataActivity extends FragmentActivity {

	/**
	 * Holds one of the two profile fragments, typed by their common base class. It is assigned
	 * only when the intent carries extras.
	 */
	private Fragment showUserDataFragment;
	private FragmentManager fragmentManager;
	private ActionBar actionBar;

	private void initActivity() {
		Bundle extras = getIntent().getExtras();
		actionBar = getActionBar();
 		if (extras != null) {
			UserData userData = (UserData)extras.getSerializable(UserData.class.getSimpleName());
			UserData currentUserData = UserData.getCurrentUserData(this);
			// Which fragment appears depends entirely on UserData.equals.
			if(userData.equals(currentUserData))
			{
				showUserDataFragment = ShowCurrentUserDataFragment.create();
			}
			else
			{
				showUserDataFragment = ShowOtherUserDataFragment.create(extras);
			}
		}
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().add(2131230826, showUserDataFragment).commit();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_user_data);
		initActivity();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_user_data, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id){
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.menu_show_user_data_more:
			// Any fragment that is not ShowCurrentUserDataFragment is cast to
			// ShowOtherUserDataFragment, which holds because initActivity assigns only these two.
			// The view found by the menu item's id is what showPopupMenu receives.
			if(showUserDataFragment instanceof ShowCurrentUserDataFragment)
				((ShowCurrentUserDataFragment)showUserDataFragment).showPopupMenu(findViewById(R.id.menu_show_user_data_more));
			else
				((ShowOtherUserDataFragment)showUserDataFragment).showPopupMenu(findViewById(R.id.menu_show_user_data_more));
			break;
		}
		
		
		// Even handled items fall through here, so the superclass result is returned for every
		// item.
		return super.onOptionsItemSelected(item);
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
