/*
 * Any click on the view this is set on dismisses the AdDialogManager.
 */
package com.branolio.kaoyango.av;

import android.view.View;

final class ManagerCloseClickListener implements View.OnClickListener {
	private AdDialogManager manager;

	ManagerCloseClickListener(AdDialogManager manager) {
		this.manager = manager;
	}

	public final void onClick(View view) {
		this.manager.dismiss();
	}
}
