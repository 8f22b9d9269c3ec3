/*
 * Starts MainActivity and finishes NavigationActivity, so the navigation screen is not left on the
 * back stack.
 */
package com.branolio.kaoyango;

import android.content.Intent;
import android.view.View;

final class NavigationStartClickListener implements View.OnClickListener {

	private NavigationActivity navigationActivity;

	NavigationStartClickListener(NavigationActivity navigationActivity) {
		this.navigationActivity = navigationActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(navigationActivity, MainActivity.class);
		navigationActivity.startActivity(intent);
		navigationActivity.finish();
	}

}
