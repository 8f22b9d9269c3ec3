/*
 * Clears MainActivity's doubleBackToExitPressedOnce when run, so the next back press counts as a
 * first press again.
 */
package com.branolio.kaoyango;

final class DoubleBackExitResetTask implements Runnable {

	private MainActivity mainActivity;
	DoubleBackExitResetTask(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	
	@Override
	public final void run() {
		mainActivity.doubleBackToExitPressedOnce = false;
	}
}
