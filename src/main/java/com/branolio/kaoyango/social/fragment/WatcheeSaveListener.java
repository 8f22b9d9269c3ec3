/*
 * Final step after the new Watch is saved: records it in the local watchee database, saves the
 * user data locally and moves to the navigation screen. The progress dialog is shared with
 * WatchSaveListener through the login fragment.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;
import com.branolio.kaoyango.social.util.MySaveListener;

final class WatcheeSaveListener extends MySaveListener
{
	private WatchSaveListener watchSaveListener;
	private final Watch watch;
	private final UserData userData;

	WatcheeSaveListener(WatchSaveListener watchSaveListener, Context ctx, String msg, Watch watch, UserData userData)
	{
		super(ctx, msg, watchSaveListener.loginFragment.myDialogProgress);
		this.watchSaveListener = watchSaveListener;
		this.watch = watch;
		this.userData = userData;
	}

	@Override
	public final void onSuccess()
	{
		new SetWatchee(watchSaveListener.loginFragment.getActivity()).addWatcheeToDb(watch);
		// Both local stores are written before navigation starts.
		userData.saveToLocal(watchSaveListener.loginFragment.getActivity());
		watchSaveListener.loginFragment.goToNavigationActivity();
	}
}
