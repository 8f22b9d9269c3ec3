/*
 * Runs after the server deletes a watch record: it shows a success toast, removes the same watch
 * from the local store and clears isWatching so the menu next offers watching.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.DeleteListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;
import com.branolio.kaoyango.social.util.StaticUtil;

final class UnwatchUserListener implements DeleteListener {
    private ShowOtherUserDataFragment fragment;

    UnwatchUserListener(ShowOtherUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.operation_success));
        SetWatchee setWatchee = new SetWatchee(fragment.getActivity());
        setWatchee.deleteWatcheeFromDb(fragment.watch);
        fragment.isWatching = false;
    }

    @Override
    public final void onFailure(int i, String s) {
        // On failure the local store and flag are unchanged; the toast uses the application
        // context rather than the activity.
        StaticUtil.showToast(fragment.getActivity().getApplicationContext(), fragment.getString(R.string.operation_failure));
    }
}
