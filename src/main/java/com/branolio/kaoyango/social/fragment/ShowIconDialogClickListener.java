/*
 * Click handler that opens the current-user screen's icon selection dialog by calling
 * showSelectIconDialog on that fragment.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class ShowIconDialogClickListener implements View.OnClickListener {
	private ShowCurrentUserDataFragment showCurrentUserDataFragment;

	ShowIconDialogClickListener(ShowCurrentUserDataFragment showCurrentUserDataFragment) {
		this.showCurrentUserDataFragment = showCurrentUserDataFragment;
	}

	@Override
	public final void onClick(View v) {
		showCurrentUserDataFragment.showSelectIconDialog();
	}
}
