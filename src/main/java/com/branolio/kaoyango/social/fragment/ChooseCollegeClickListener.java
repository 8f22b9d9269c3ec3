/*
 * Opens college choice with the graduate-college request code, so the returned result can be told
 * apart from other college picks.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class ChooseCollegeClickListener implements View.OnClickListener {
    private WriteUserDataFragment fragment;

    ChooseCollegeClickListener(WriteUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.goToChooseCollegeActivity(ChooseCollegeFragment.REQUEST_CODE_GRADUATE_COLLEGE);
    }
}
