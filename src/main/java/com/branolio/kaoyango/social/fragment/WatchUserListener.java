/*
 * Completes watching another user: after the save succeeds it adds the fragment's watch record to
 * the local store, sets isWatching so the menu next offers unwatching, and shows a toast. The
 * superclass gets the context and dialog message; failure is not overridden here.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;
import com.branolio.kaoyango.social.util.MySaveListener;
import com.branolio.kaoyango.social.util.StaticUtil;

final class WatchUserListener extends MySaveListener {
    private ShowOtherUserDataFragment fragment;

    WatchUserListener(ShowOtherUserDataFragment fragment, Context context, String dialogMsg) {
        super(context, dialogMsg);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        SetWatchee setWatchee = new SetWatchee(fragment.getActivity());
        setWatchee.addWatcheeToDb(fragment.watch);
        fragment.isWatching = true;
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.operation_success));
    }
}
