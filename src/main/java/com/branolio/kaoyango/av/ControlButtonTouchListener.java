/*
 * Handles touches on the browser toolbar buttons and, on release, runs back, forward, reload,
 * stop, openInBrowser or close, chosen by the view id.
 */
package com.branolio.kaoyango.av;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.branolio.kaoyango.splash.KaoyangoSplash;

final class ControlButtonTouchListener implements View.OnTouchListener {
	private KaoyangoWebView webView;

	public ControlButtonTouchListener(KaoyangoWebView webView) {
		this.webView = webView;
	}

	/**
	 * Swaps the pressed and normal backgrounds on down and up, and acts only on up.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			((ImageView) paramView).setBackgroundDrawable(this.webView.pressedDrawable);
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			((ImageView) paramView).setBackgroundDrawable(this.webView.normalDrawable);
			// With no browser the release is still consumed but no action runs, not even the
			// close.
			if (this.webView.browser == null)
				return true;
			else {
				// the button id selects the toolbar action
				int id = paramView.getId();
				// Ids map as 1 back, 2 forward, 3 reload, 4 openInBrowser, 5 close, 6 stop; any
				// other id does nothing.
				if (id == 1)
					this.webView.browser.goBack();
				else if (id == 2)
					this.webView.browser.goForward();
				else if (id == 4)
					KaoyangoWebView.openInBrowser(this.webView);
				else if (id == 3)
					this.webView.browser.reload();
				else if (id == 6) {
					this.webView.browser.stopLoading();
					// A stopped load does not reach progress 100, so the progress bar is hidden
					// here instead.
					KaoyangoWebView.hideProgress(this.webView);
				} else if (id == 5) {
					// The splash listener hears of the close only when this page came from the
					// splash, and before the activity finishes.
					if ((KaoyangoSplash.splashListener != null)
							&& (this.webView.fromSplash)) {
						KaoyangoSplash.splashListener.onSplashClose();
					}
					this.webView.finish();
				}
			}
		}
		// Every event is consumed, so the view's own click handling never sees it.
		return true;
	}
}
