/*
 * Calls MainActivity.getPrivateMessage, then reposts itself on the activity's handler, so the poll
 * repeats every 30000 ms (30 s) until removed from that handler.
 */
package com.branolio.kaoyango;

final class PrivateMessagePoller implements Runnable {
	
	private MainActivity mainActivity;
	PrivateMessagePoller(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	@Override
	public final void run() {
		mainActivity.getPrivateMessage();
		mainActivity.handler.postDelayed(this, 30000L);
	}
}
