/*
 * Final step of the registration chain, reached after the new user's ACL update succeeds. It
 * returns the entered name and password as a result intent and finishes the activity it reaches
 * through UserGoUpdateListener and RegistSaveListener back to the fragment.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.branolio.kaoyango.LoginActivity;
import com.branolio.kaoyango.social.util.MyUpdateListener;

final class LoginResultListener extends MyUpdateListener {
	private UserGoUpdateListener userGoListener;

	private final String userName;
	private final String userPassword;

	LoginResultListener(UserGoUpdateListener userGoListener, Context context, String msg, String userName, String userPassword) {
		super(context, msg);
		this.userGoListener = userGoListener;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	@Override
	public final void onFailure(int code, String msg) {
		userGoListener.saveListener.registFragment.myDialogProgress.dismiss();
		super.onFailure(code, msg);
	}

	@Override
	public final void onSuccess() {
		Intent loginIntent = new Intent(userGoListener.saveListener.registFragment.getActivity(), LoginActivity.class);
		// The extras use the keys user_name and user_password, and the receiver must read them by
		// the same strings.
		loginIntent.putExtra("user_name", userName);
		loginIntent.putExtra("user_password", userPassword);

		userGoListener.saveListener.registFragment.myDialogProgress.dismiss();
		userGoListener.saveListener.registFragment.getActivity().setResult(Activity.RESULT_OK, loginIntent);
		userGoListener.saveListener.registFragment.getActivity().finish();
	}
}
