/*
 * Hosts a RegistFragment. The fragment's listener chain sets this activity's result (the new
 * user name and password) and finishes it, so LoginFragment can log in at once.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.social.fragment.RegistFragment;

public class RegistActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.regist_container, RegistFragment.create()).commit();
		}
		getActionBar().setDisplayHomeAsUpEnabled(true);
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
