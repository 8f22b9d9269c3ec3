/*
 * Opens the college picker when the dialog's positive button is pressed. The activity is started
 * from PostsSameUndergraduateCollegeFragment, so the chosen college comes back to that fragment.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.branolio.kaoyango.ChooseCollegeActivity;

final class UndergraduateCollegeDialogClickListener implements DialogInterface.OnClickListener {
    private PostsSameUndergraduateCollegeFragment fragment;

    UndergraduateCollegeDialogClickListener(PostsSameUndergraduateCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), ChooseCollegeActivity.class);
        // Request code 5 is the case that PostsSameUndergraduateCollegeFragment.onActivityResult
        // handles, and the picked college arrives there.
        fragment.startActivityForResult(intent, ChooseCollegeFragment.REQUEST_CODE_UNDERGRADUATE_COLLEGE);
    }
}
