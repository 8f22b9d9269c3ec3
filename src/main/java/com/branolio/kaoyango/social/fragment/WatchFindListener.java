/*
 * Last step of the login lookup chain. It stores the user's Watch records in the local database
 * and then opens the main screen; errors go to the login fragment's fail handler.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;

import java.util.List;

final class WatchFindListener implements FindListener<Watch>
{
	private BlackListFindListener blackListListener;

	WatchFindListener(BlackListFindListener blackListListener)
	{
		this.blackListListener = blackListListener;
	}

	@Override
	public final void onError(int code, String msg)
	{
		blackListListener.userDataListener.saveListener.loginFragment.fail(code, msg);
	}

	@Override
	public final void onSuccess(List<Watch> watchs)
	{
		new SetWatchee(blackListListener.userDataListener.saveListener.loginFragment.getActivity())
			.addWatcheesToDb(watchs);
		// Navigation starts only after the local store call returns.
		blackListListener.userDataListener.saveListener.loginFragment.goToMainActivity();
	}
}
