/*
 * Hosts a PrivateMessagePreviewFragment, one row per correspondent; MainActivity opens it from its
 * message item. The fragment handles the home item.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.social.fragment.PrivateMessagePreviewFragment;

public class PrivateMessagePreviewActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_message_preview);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.private_message_preview_container, PrivateMessagePreviewFragment.create()).commit();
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
