/*
 * Click handler that forwards any click on its view to the registration fragment's regist().
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class RegistClickListener implements View.OnClickListener {
	private RegistFragment registFragment;

	RegistClickListener(RegistFragment registFragment) {
		this.registFragment = registFragment;
	}

	@Override
	public final void onClick(View v) {
		registFragment.regist();
	}
}
