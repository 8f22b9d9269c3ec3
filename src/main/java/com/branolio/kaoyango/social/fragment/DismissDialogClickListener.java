/*
 * Dialog button handler that only closes the fragment's alertDialog, leaving the post being
 * written and its screen open.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private WritePostFragment fragment;

    DismissDialogClickListener(WritePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.alertDialog.dismiss();
    }
}
