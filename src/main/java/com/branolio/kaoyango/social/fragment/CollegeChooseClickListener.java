/*
 * Dialog button handler that opens ChooseCollegeActivity for a result. It uses the
 * graduate-college request code, so the fragment receives the chosen college tagged with that
 * code.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.branolio.kaoyango.ChooseCollegeActivity;

final class CollegeChooseClickListener implements DialogInterface.OnClickListener {

	private PostsSameAimFragment fragment;

	CollegeChooseClickListener(PostsSameAimFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.fragment.getActivity(),
				ChooseCollegeActivity.class);
		this.fragment.startActivityForResult(intent,
				ChooseCollegeFragment.REQUEST_CODE_GRADUATE_COLLEGE);
	}
}
