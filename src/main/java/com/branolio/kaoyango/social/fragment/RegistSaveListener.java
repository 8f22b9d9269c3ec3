/*
 * Handles the save result when a UserGo is registered: failure shows the error text as a toast and
 * dismisses the fragment's progress dialog, and success logs the same user in and passes it, the
 * name and the password to UserGoUpdateListener. registFragment stays package-visible so the later
 * listeners in the chain can reach the fragment through it.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.SaveListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.social.util.StaticUtil;

final class RegistSaveListener implements SaveListener {
	final RegistFragment registFragment;
	private final UserGo userGo;
	private final String userName;
	private final String userPassword;

	RegistSaveListener(RegistFragment registFragment, UserGo userGo, String userName, String userPassword) {
		this.registFragment = registFragment;
		this.userGo = userGo;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	@Override
	public final void onFailure(int code, String msg) {
		StaticUtil.showToast(registFragment.getActivity(), registFragment.getString(R.string.failed) + " " + msg);
		registFragment.myDialogProgress.dismiss();
	}

	@Override
	public final void onSuccess() {
		userGo.login(registFragment.getActivity(), new UserGoUpdateListener(this, registFragment.getActivity(), "", userGo, userName, userPassword));
	}
}
