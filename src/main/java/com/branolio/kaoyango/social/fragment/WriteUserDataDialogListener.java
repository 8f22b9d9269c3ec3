/*
 * Dialog button on the find-people screen that sends the user to fill in their own profile data,
 * whichever button index was pressed.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class WriteUserDataDialogListener implements DialogInterface.OnClickListener {
    private FindPeopleFragment fragment;

    WriteUserDataDialogListener(FindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.goToWriteUserDataActivity();
    }
}
