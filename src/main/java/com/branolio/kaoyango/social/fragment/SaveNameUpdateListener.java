/*
 * Callback for a name update. The context and failure tip are passed to MyUpdateListener, and
 * on success the current user, new name included, is saved locally through the fragment held by
 * the dialog listener.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;

import com.branolio.kaoyango.social.util.MyUpdateListener;

final class SaveNameUpdateListener extends MyUpdateListener {
    private SaveNameClickListener dialogListener;

    SaveNameUpdateListener(SaveNameClickListener saveNameClickListener, Context context, String str) {
        super(context, str);
        this.dialogListener = saveNameClickListener;
    }

    @Override
    public final void onSuccess() {
        // Only success is overridden here; a failed update leaves the local copy unchanged.
        this.dialogListener.fragment.currentUser.saveToLocal(this.dialogListener.fragment.getActivity());
    }
}
