/*
 * Dialog button that abandons the post being written: it finishes the host activity, then
 * dismisses the fragment's alertDialog.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    private WritePostFragment fragment;

    FinishDialogClickListener(WritePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
        fragment.alertDialog.dismiss();
    }
}
