/*
 * Used as the save callback, with its MySaveListener base given the login fragment's progress
 * dialog. On success it creates a Watch in which the given user follows the account whose object
 * id comes from a string resource. It then saves that Watch with a WatcheeSaveListener that
 * finishes the setup.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;

import cn.bmob.v3.BmobACL;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.util.MySaveListener;

final class WatchSaveListener extends MySaveListener
{
	final LoginFragment loginFragment;
	private final UserData userData;

	WatchSaveListener(LoginFragment lf, Context ctx, String msg, UserData u)
	{
		super(ctx, msg, lf.myDialogProgress);
		loginFragment = lf;
		userData = u;
	}

	@Override
	public final void onSuccess()
	{
		Watch watch = new Watch();
		watch.setWatcher(userData);
		UserData watchee = new UserData();
		// Only the object id is set; the watchee record itself is not fetched.
		watchee.setObjectId(loginFragment.getString(R.string.official_user_object_id));
		watch.setWatchee(watchee);
		BmobACL acl = new BmobACL();
		acl.setPublicReadAccess(true);
		// Anyone may read this Watch, but public writes are denied.
		acl.setPublicWriteAccess(false);
		watch.setACL(acl);
		watch.save(loginFragment.getActivity(), new WatcheeSaveListener(this, loginFragment.getActivity(),
			loginFragment.getString(R.string.follow_a_new_life), watch, userData));
	}
}
