/*
 * Chooses the path after sign-in by whether the user already has a UserData record.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.List;

final class LoginUserDataFindListener implements FindListener<UserData>
{
	final LoginSaveListener saveListener;

	LoginUserDataFindListener(LoginSaveListener ls)
	{
		saveListener = ls;
	}

	@Override
	public final void onError(int code, String msg)
	{
		saveListener.loginFragment.fail(code, msg);
	}

	@Override
	public final void onSuccess(List<UserData> userDatas)
	{
		// With no matching record, the fragment creates one instead of continuing the lookup
		// chain.
		if (userDatas.size() <= 0)
		{
			saveListener.loginFragment.createUserData();
		}
		else
		{
			// If the query returns several records, only the first is used. It is saved locally
			// before its blacklist is fetched.
			UserData userData = userDatas.get(0);
			userData.saveToLocal(saveListener.loginFragment.getActivity());
			BmobQuery<BlackList> query = new BmobQuery<BlackList>();
			query.addWhereEqualTo("goodGuy", userData);
			query.findObjects(saveListener.loginFragment.getActivity(), new BlackListFindListener(this, userData));
		}
	}
}
