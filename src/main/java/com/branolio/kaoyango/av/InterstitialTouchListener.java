package com.branolio.kaoyango.av;

import android.view.MotionEvent;
import android.view.View;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.itl.SharedAdCache;

import java.util.HashMap;

final class InterstitialTouchListener implements View.OnTouchListener {
	private KaoyangoWebView webView = null;

	InterstitialTouchListener(KaoyangoWebView webView) {
		this.webView = webView;
	}

	/**
	 * Reports the click on the press that starts a gesture while the video plays, once per gesture.
	 */
	public final boolean onTouch(View p1, MotionEvent p2) {
		if (p2.getAction() == MotionEvent.ACTION_DOWN && this.webView.videoView.isPlaying()) {
			KaoyangoWebView.setToolbarShown(this.webView, true);

			// report the click to the adapter that served this video
			HashMap localHashMap = SharedAdCache.getInstance().getAdapterMap();
			if (localHashMap != null) {
				if (localHashMap.containsKey(this.webView.adapterKey)) {
					KaoyangoAdapter kaoyangoAdapter = (KaoyangoAdapter) localHashMap
							.get(this.webView.adapterKey);
					if (kaoyangoAdapter != null) {
						kaoyangoAdapter.onInterstitialVideoSendClick();
					}
				}
			}
		}
		// Returning false leaves the event to the view, so normal touch handling still runs.
		return false;
	}
}
