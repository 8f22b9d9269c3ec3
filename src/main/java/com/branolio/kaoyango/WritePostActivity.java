/*
 * Hosts a WritePostFragment and replaces back handling with the fragment's confirm dialog.
 * Pressing back therefore never finishes this activity directly.
 */
package com.branolio.kaoyango;

import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.branolio.kaoyango.social.fragment.WritePostFragment;

public class WritePostActivity extends FragmentActivity {
	private FragmentManager fragmentManager;
	private WritePostFragment writePostFragment;

	private void initActivity() {
		writePostFragment = WritePostFragment.create();
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().add(2131230828, writePostFragment).commit();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
	}

	/**
	 * No super call: whether the screen closes depends on what follows showConfirmDialog.
	 */
	@Override
	public void onBackPressed() {
		writePostFragment.showConfirmDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_post);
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
