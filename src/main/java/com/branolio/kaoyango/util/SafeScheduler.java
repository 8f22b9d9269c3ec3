/*
 * Wraps a single-thread scheduled executor so that calls made after shutdown or a rejected
 * submission are logged instead of thrown. Both execute and schedule return true when the task was
 * not accepted and false when it was submitted. For example, after shutdown(), execute returns
 * true and the runnable never runs.
 */
package com.branolio.kaoyango.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SafeScheduler {
	private ScheduledExecutorService scheduler = null;

	public SafeScheduler() {
		this.scheduler = Executors.newScheduledThreadPool(1);
	}

	/**
	 * Lets tasks already queued finish, but rejects new ones.
	 */
	public final void shutdown() {
		try {
			if (this.scheduler != null)
				this.scheduler.shutdown();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "KaoyangoScheduledExecutorService err:" + e);
		}
	}

	public final boolean execute(Runnable runnable) {
		try {
			if ((this.scheduler == null) || (this.scheduler.isShutdown())) {
				L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
				// True here means the runnable was dropped, not run.
				return true;
			}
			this.scheduler.execute(runnable);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "KaoyangoScheduledExecutorService err:" + e);
			L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
			return true;
		}
		return false;
	}

	/**
	 * Delays by i units of timeunit; the return value means the same as for execute.
	 */
	public final boolean schedule(Runnable runnable, long i, TimeUnit timeunit) {
		try {
			if ((this.scheduler == null) || (this.scheduler.isShutdown())) {
				L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
				return true;
			}
			this.scheduler.schedule(runnable, i, timeunit);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "KaoyangoScheduledExecutorService err:" + e);
			L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
			return true;
		}
		return false;
	}

	/**
	 * Unlike shutdown, this also drops queued tasks and interrupts running ones.
	 */
	public final void shutdownNow() {
		try {
			if (this.scheduler != null)
				this.scheduler.shutdownNow();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "KaoyangoScheduledExecutorService err:" + e);
		}
	}
}
