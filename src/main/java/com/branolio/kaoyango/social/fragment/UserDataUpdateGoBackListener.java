/*
 * Runs after the profile update succeeds: it stores the edited userData locally and then closes
 * the screen with result -1, so the local copy is written before the activity finishes; failures
 * are left to MyUpdateListener.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Context;

import com.branolio.kaoyango.social.util.MyUpdateListener;

final class UserDataUpdateGoBackListener extends MyUpdateListener {
	private WriteUserDataFragment writeUserDataFragment;

	UserDataUpdateGoBackListener(WriteUserDataFragment writeUserDataFragment, Context context, String msg) {
		super(context, msg);
		this.writeUserDataFragment = writeUserDataFragment;
	}

	@Override
	public final void onSuccess() {
		writeUserDataFragment.userData.saveToLocal(writeUserDataFragment.getActivity());
		writeUserDataFragment.goBackWithResult(Activity.RESULT_OK);
	}
}
