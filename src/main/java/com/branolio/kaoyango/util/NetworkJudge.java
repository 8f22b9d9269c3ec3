/*
 * Network helpers: a synchronous availability check, and an asynchronous check run on one static
 * single-thread scheduler. Every scheduled runnable is also kept in a static list until cancelAll
 * empties it.
 */
package com.branolio.kaoyango.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NetworkJudge {
	private static ScheduledExecutorService	scheduler	= Executors.newScheduledThreadPool(1);
	private static final ArrayList	tasks		= new ArrayList();

	public static boolean isNetworkAvailable(Context ctx) {
		// Returns false for a null context or when there is no active network.
		if (ctx != null) {
			ConnectivityManager mgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo net = mgr.getActiveNetworkInfo();
			if (net != null) {
				return net.isAvailable();
			}
		}

		return false;
	}

	public static void cancelAll() {
		if (tasks != null) {
			for (Object task : tasks) {
			}
		}
		tasks.clear();
	}

	public final void checkNetwork(NetworkCallback callback, Context context) {
		L.v("AdsMOGO SDK", "start NetworkJudge");

		// The runnable is scheduled with zero delay, so it starts as soon as the single worker
		// thread is free; all instances share that thread.
		JudgeNetworkRunnable networkRun = new JudgeNetworkRunnable(this, callback, context);
		tasks.add(networkRun);
		scheduler.schedule(networkRun, 0, TimeUnit.SECONDS);
	}
}
