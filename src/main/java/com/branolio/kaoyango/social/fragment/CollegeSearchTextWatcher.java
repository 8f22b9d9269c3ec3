/*
 * Reruns the college search on every edit by passing the search field's whole current text to
 * getColleges; the other two callbacks do nothing.
 */
package com.branolio.kaoyango.social.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class CollegeSearchTextWatcher implements TextWatcher {
	private ChooseCollegeFragment chooseCollegeFragment;

	CollegeSearchTextWatcher(ChooseCollegeFragment chooseCollegeFragment) {
		this.chooseCollegeFragment = chooseCollegeFragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// An emptied field still triggers a search, with the empty string as the query.
		chooseCollegeFragment.getColleges(chooseCollegeFragment.editText.getText().toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int add) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
