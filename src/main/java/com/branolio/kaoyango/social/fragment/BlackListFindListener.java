/*
 * Third step of the login lookup chain. It stores the user's blacklist records in the local
 * database, then queries the Watch records whose watcher is this user and passes them to
 * WatchFindListener. Errors go to the login fragment's fail handler.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.implementation.SetBlackList;

import java.util.List;

final class BlackListFindListener implements FindListener<BlackList>
{
	/**
	 * Package-visible so WatchFindListener can reach the login fragment back through this chain.
	 */
	final LoginUserDataFindListener userDataListener;
	private final UserData userData;

	BlackListFindListener(LoginUserDataFindListener userDataListener, UserData userData)
	{
		this.userDataListener = userDataListener;
		this.userData = userData;
	}

	@Override
	public final void onError(int code, String msg)
	{
		userDataListener.saveListener.loginFragment.fail(code, msg);
	}

	@Override
	public final void onSuccess(List<BlackList> blackLists)
	{
		new SetBlackList(userDataListener.saveListener.loginFragment.getActivity()).addToDbBlackList(blackLists);
		BmobQuery<Watch> bmobQuery = new BmobQuery<Watch>();
		bmobQuery.addWhereEqualTo("watcher", userData);
		bmobQuery.findObjects(userDataListener.saveListener.loginFragment.getActivity(), new WatchFindListener(this));
	}
}
