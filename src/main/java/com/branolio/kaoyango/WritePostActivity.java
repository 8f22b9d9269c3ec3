/*
 * Hosts a WritePostFragment and replaces back handling with the fragment's confirm dialog.
 * Pressing back therefore never finishes this activity directly.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.a.v;

import com.branolio.kaoyango.social.fragment.WritePostFragment;

public class WritePostActivity extends android.support.v7.a.f_2 {
	private v fragmentManager;
	private WritePostFragment writePostFragment;

	private void initActivity() {
		writePostFragment = WritePostFragment.create();
		fragmentManager = getSupportFragmentManager();
		fragmentManager.a().a(2131230828, writePostFragment).b();
		getSupportActionBar().a(true);
		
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
		com.umeng.a.b_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
	}
}
