/*
 * Wraps a one-thread scheduled executor and reports whether a task could be queued.
 */
package com.branolio.kaoyango.informationflow.util;

import com.branolio.kaoyango.util.L;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
	/**
	 * Created in the constructor with a single worker thread, so queued tasks run one after
	 * another in submission order.
	 */
	private ScheduledExecutorService scheduler = null;

	public TaskScheduler() {
		scheduler = Executors.newScheduledThreadPool(1);
	}

	// The delay is ignored; tasks are scheduled to run immediately.
	public final boolean scheduleTask(Runnable runnable, long delay,
			TimeUnit unit) {
		// The returned flag means failure: true when the executor is missing or shut down, or when
		// schedule throws (for example a rejected task); false when the task was queued.
		boolean flag = false;

		try {
			if ((scheduler == null) || (scheduler.isShutdown())) {
				flag = true;
				L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
				return flag;
			} else {
				scheduler.schedule(runnable, 0L, unit);
			}

		} catch (Exception e) {
			L.e("AdsMOGO SDK",
					"KaoyangoScheduledExecutorService err:" + e);
			L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
			flag = true;
		}
		return flag;
	}
}
