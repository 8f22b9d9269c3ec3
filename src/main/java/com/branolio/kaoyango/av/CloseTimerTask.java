package com.branolio.kaoyango.av;

/**
 * Counts one second of a full-screen ad's time.
 */
final class CloseTimerTask implements Runnable {
	private ShowFullScreenDialog dialog;

	CloseTimerTask(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.tick();
	}
}
