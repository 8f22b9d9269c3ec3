/*
 * Hosts a WritePrivateMessageFragment built from the launching intent's extras. The action bar is
 * titled by formatting private_message_title_format with the name of the UserData in those extras.
 */
package com.branolio.kaoyango;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.fragment.WritePrivateMessageFragment;

public class WritePrivateMessageActivity extends FragmentActivity {
	private Fragment writePrivateMessageFragment;
	private FragmentManager fragmentManager;

	private void initActivity() {
		writePrivateMessageFragment = WritePrivateMessageFragment
				.create(getIntent().getExtras());
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().add(2131230829, writePrivateMessageFragment).commit();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The extras must hold a UserData under its simple class name; the fragment received the
		// same bundle.
		UserData userData = (UserData) getIntent().getExtras()
				.getSerializable(UserData.class.getSimpleName());
		// getName fills the format's placeholder, so a format with one %s shows that user's name
		// in the title.
		String title = String.format(getResources().getString(
				R.string.private_message_title_format), userData.getName());
		getActionBar().setTitle(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_private_message);
		initActivity();

	}
}
