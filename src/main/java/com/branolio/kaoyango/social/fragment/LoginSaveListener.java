/*
 * Runs after a successful sign-in. It looks up the UserData record linked to the user, fetching
 * both college references in the same query, and passes the result to LoginUserDataFindListener.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.SaveListener;

import com.branolio.kaoyango.social.bmob.model.UserData;

final class LoginSaveListener implements SaveListener
{
	/**
	 * Package-visible so later listeners in the chain can reach the fragment through it.
	 */
	LoginFragment loginFragment;

	LoginSaveListener(LoginFragment lf)
	{
		loginFragment = lf;
	}

	@Override
	public final void onFailure(int code, String msg)
	{
		loginFragment.fail(code, msg);
	}

	@Override
	public final void onSuccess()
	{
		BmobQuery<UserData> userCheck = new BmobQuery<UserData>();
		userCheck.addWhereEqualTo("userGo", loginFragment.user);
		userCheck.include("undergraduateCollege,graduateCollege");
		userCheck.findObjects(loginFragment.getActivity(), new LoginUserDataFindListener(this));
	}
}
