/*
 * Runs after the server deletes a blacklist entry: it removes the same entry from the local store
 * and clears isInBlackList, so the shield item next adds to the blacklist.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.DeleteListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.myinterface.implementation.SetBlackList;
import com.branolio.kaoyango.social.util.StaticUtil;

final class RemoveBlackListListener implements DeleteListener {
    private ShowOtherUserDataFragment fragment;

    RemoveBlackListListener(ShowOtherUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        SetBlackList setBlackList = new SetBlackList(fragment.getActivity());
        setBlackList.deleteFromDb(fragment.blackList);
        fragment.isInBlackList = false;
    }

    @Override
    public final void onFailure(int i, String s) {
        // On failure the local record and flag stay as they were, matching the server's unchanged
        // state.
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.operation_failure));
    }
}
