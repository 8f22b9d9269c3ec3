/*
 * Polls a NetworkJudge on a worker thread and calls the NetworkCallback's onComplete once, when
 * the network is reported available.
 */
package com.branolio.kaoyango.util;

import android.content.Context;

final class JudgeNetworkRunnable implements Runnable {

	private NetworkJudge checker;
	private NetworkCallback callback;
	private Context context;

	public JudgeNetworkRunnable(NetworkJudge networkJudge,
			NetworkCallback networkCallback, Context context) {
		checker = networkJudge;
		callback = networkCallback;
		this.context = context;
	}

	// Re-checks the network once a minute until it is available.
	@Override
	public final void run() {
		boolean result = false;
		while (!result) {
			try {
				result = checker.isNetworkAvailable(context);

				L.v("AdsMOGO SDK", "networkResult is " + result);
				if (!result) {
					Thread.sleep(60000);
				} else {
					callback.onComplete();
				}
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "JudgeNetworkRunnable error", e);
				return;
			}
		}
	}
}
