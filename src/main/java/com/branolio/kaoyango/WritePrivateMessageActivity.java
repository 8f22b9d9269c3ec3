/*
 * Hosts a WritePrivateMessageFragment built from the launching intent's extras. The action bar is
 * titled by formatting private_message_title_format with the name of the UserData in those extras.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.a.v;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.fragment.WritePrivateMessageFragment;

public class WritePrivateMessageActivity extends android.support.v7.a.f_2 {
	private android.support.v4.a.k_2 allPostFragment;
	private v fragmentManager;

	private void initActivity() {
		allPostFragment = WritePrivateMessageFragment
				.create(getIntent().getExtras());
		fragmentManager = getSupportFragmentManager();
		fragmentManager.a().a(2131230829, allPostFragment).b();
		getSupportActionBar().a(true);
		// The extras must hold a UserData under its simple class name; the fragment received the
		// same bundle.
		UserData userData = (UserData) getIntent().getExtras()
				.getSerializable(UserData.class.getSimpleName());
		// getName fills the format's placeholder, so a format with one %s shows that user's name
		// in the title.
		String title = String.format(getResources().getString(
				R.string.private_message_title_format), userData.getName());
		getSupportActionBar().a(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_private_message);
		initActivity();

	}
}
