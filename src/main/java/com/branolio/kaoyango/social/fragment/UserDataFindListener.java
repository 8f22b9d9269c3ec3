/*
 * Receives a page of users for the find-people list and appends them, so repeated pulls grow the
 * list. On error it stops the refresh and shows a toast, and only when nothing has loaded yet does
 * it set the empty view with the failure text.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.List;

final class UserDataFindListener implements FindListener<UserData> {
    private FindPeopleFragment fragment;

    UserDataFindListener(FindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<UserData> userDatas) {
        for (UserData userData : userDatas) {
            fragment.userDatas.add(userData);
        }
        System.out.println("the size is " + fragment.userDatas.size());
        fragment.myListViewAdapter.notifyDataSetChanged();
        // Refresh completion comes after the data change, and the error branch calls it too, so
        // the indicator stops on either outcome.
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onError(int code, String msg) {
        fragment.listView.onRefreshComplete();
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.failure));
        if (fragment.userDatas.size() == 0) {
            fragment.emptyTextView.setText(fragment.getString(R.string.failure));
            fragment.listView.setEmptyView(fragment.emptyView);
        }
    }
}
