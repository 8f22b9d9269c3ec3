/*
 * Destroys the dialog's web view and then clears the dialog's reference to it.
 */
package com.branolio.kaoyango.av;

final class WebViewDestroyTask implements Runnable {
	private ShowFullScreenDialog dialog;

	WebViewDestroyTask(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		this.dialog.webView.destroy();
		ShowFullScreenDialog.setWebView(this.dialog, null);
	}
}
