/*
 * Negative-button handler for the college dialog. It does nothing and keeps no reference to the
 * fragment, so pressing the button only closes the dialog.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(PostsSameUndergraduateCollegeFragment fragment) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
