/*
 * Starts college selection with request code 5, which WriteUserDataFragment's onActivityResult
 * treats as the undergraduate college choice.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class UndergraduateCollegeClickListener implements View.OnClickListener {
	private WriteUserDataFragment writeUserDataFragment;

	UndergraduateCollegeClickListener(WriteUserDataFragment writeUserDataFragment) {
		this.writeUserDataFragment = writeUserDataFragment;
	}

	@Override
	public final void onClick(View v) {
		writeUserDataFragment.goToChooseCollegeActivity(ChooseCollegeFragment.REQUEST_CODE_UNDERGRADUATE_COLLEGE);
	}
}
