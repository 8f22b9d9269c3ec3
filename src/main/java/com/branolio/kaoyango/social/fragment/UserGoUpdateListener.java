/*
 * Second step of the registration chain, run once the new UserGo has logged in. It gives the user
 * an ACL that lets only that user read and write the record. It then updates the user and passes
 * the name and password on to LoginResultListener. Failure handling is left to MySaveListener,
 * which is given an empty message.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;

import cn.bmob.v3.BmobACL;

import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.social.util.MySaveListener;

final class UserGoUpdateListener extends MySaveListener {
	RegistSaveListener saveListener;
	private final UserGo userGo;
	private final String userName;
	private final String userPassword;

	UserGoUpdateListener(RegistSaveListener saveListener, Context context, String msg, UserGo userGo, String userName, String userPassword) {
		super(context, msg, saveListener.registFragment.myDialogProgress);
		this.saveListener = saveListener;
		this.userGo = userGo;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	@Override
	public final void onSuccess() {
		BmobACL acl = new BmobACL();
		acl.setReadAccess(userGo, true);
		acl.setWriteAccess(userGo, true);
		userGo.setACL(acl);

		userGo.update(saveListener.registFragment.getActivity(), new LoginResultListener(this, saveListener.registFragment.getActivity(), "", userName, userPassword));
	}
}
