/*
 * Dialog button handler that does nothing beyond the dialog's own closing; the fragment argument
 * is unused.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(FindPeopleFragment fragment) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
