/*
 * Hosts a PostCommentsFragment built from the launching intent's extras, which carry the Post
 * under "post". The fragment handles the home item, so the action bar only shows it.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.social.fragment.PostCommentsFragment;

public class PostCommentsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_comments);
		// On a re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.post_comments_container, PostCommentsFragment.create(getIntent().getExtras())).commit();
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
