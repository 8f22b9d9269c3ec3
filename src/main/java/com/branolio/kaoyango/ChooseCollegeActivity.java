/*
 * Hosts a ChooseCollegeFragment. The fragment sets this activity's result (the chosen college's
 * object_id and college_name) and finishes it; the caller's onActivityResult receives them.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.social.fragment.ChooseCollegeFragment;

public class ChooseCollegeActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_college);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.choose_college_container, ChooseCollegeFragment.create()).commit();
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
