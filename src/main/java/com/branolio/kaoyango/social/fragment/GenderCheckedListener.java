/*
 * Writes the checked radio's gender straight into the fragment's userData, so the choice is held
 * in memory until the next profile update sends it; any id other than male or female leaves the
 * gender unchanged.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.RadioGroup;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserData;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private WriteUserDataFragment writeUserDataFragment;

	GenderCheckedListener(WriteUserDataFragment writeUserDataFragment) {
		this.writeUserDataFragment = writeUserDataFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.male:
			writeUserDataFragment.userData.setGender(UserData.GENDER_MALE);
			break;
		case R.id.female:
			writeUserDataFragment.userData.setGender(UserData.GENDER_FEMALE);
			break;
		default:
			break;
		}
	}
}
