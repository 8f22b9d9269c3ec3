/*
 * Maps a navigation position to a MainActivity fragment code: 0 gives 5, 1 gives 2, 2 gives 3 and
 * 3 gives 4.
 */
package com.branolio.kaoyango;

import android.app.ActionBar;
final class MainNavigationListener implements ActionBar.OnNavigationListener {

	private MainActivity mainActivity;
	
	MainNavigationListener(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	
	@Override
	public final boolean onNavigationItemSelected(int position, long itemId) {
		// The position is recorded before the switch, even for values outside 0 to 3. Those return
		// false without replacing a fragment.
		mainActivity.setSelectedFragment(position);
		boolean success = true;
		switch (position) {
		case 0:
			mainActivity.replaceFragment(5);
			break;
		case 1:
			mainActivity.replaceFragment(2);
			break;
		case 2:
			mainActivity.replaceFragment(3);
			break;
		case 3:
			mainActivity.replaceFragment(4);
			break;
		default:
			success = false;
		}
		return success;
	}

}
