/*
 * Web client for the dialog's page. For type 6 ads it posts a content redraw to the config handler
 * once loading finishes. For other types, a link the page follows counts as a click and closes the
 * dialog.
 */
package com.branolio.kaoyango.av;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.branolio.kaoyango.itl.KaoyangoConfigInterface;

final class DialogWebViewClient extends WebViewClient {
	private ShowFullScreenDialog dialog;

	DialogWebViewClient(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	public final void onPageFinished(WebView view, String url) {
		// type 6 content is shown only once the page has loaded
		if ((this.dialog.adInfo.type == 6) && (this.dialog.adapter != null)) {
			KaoyangoConfigInterface kaoyangoConfigInterface = this.dialog.adapter.adsMogoConfigInterfaceReference
					.get();
			if (kaoyangoConfigInterface != null) {

				Handler handler = kaoyangoConfigInterface.getHandler();
				if (handler != null)
					handler.post(new DelayedActionTask(this.dialog));
			}

		}
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (this.dialog.adInfo.type != 6) {
			this.dialog.adapter.sendClicked();
			this.dialog.closeDialog();
		}
		// Returning true keeps the web view from loading any followed URL, type 6 included.
		return true;
	}
}
