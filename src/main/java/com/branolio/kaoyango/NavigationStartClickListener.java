/*
 * Starts MainActivity and finishes NavigationActivity, so the navigation screen is not left on the
 * back stack.
 */
package com.branolio.kaoyango;

import android.content.Intent;
import android.view.View;

final class NavigationStartClickListener implements View.OnClickListener {

	private NavigationActivity navigationActivity;

	private NavigationStartClickListener(NavigationActivity navigationActivity) {
		this.navigationActivity = navigationActivity;
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible constructor a signature
	 * distinct from the private one.
	 */
	NavigationStartClickListener(NavigationActivity navigationActivity, byte b) {
		this(navigationActivity);
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(navigationActivity, MainActivity.class);
		navigationActivity.startActivity(intent);
		navigationActivity.finish();
	}

}
