/*
 * Shows the activity_write_user_data layout with no fragment or menu of its own. Beyond that it
 * shows the action bar's up button and makes the same umeng calls in onPause and onResume
 * as the other screens.
 */
package com.branolio.kaoyango;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;

public class WriteUserDataActivity extends FragmentActivity {

	private ActionBar actionBar;
	
	private void initActivity() {
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_user_data);
		initActivity();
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
