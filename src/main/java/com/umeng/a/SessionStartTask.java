/*
 * Hands the application context to AnalyticsAgent.startSession for the owning agent; as a
 * SafeRunnable, any throw is printed rather than propagated.
 */
package com.umeng.a;

import android.content.Context;

final class SessionStartTask extends SafeRunnable {
	private final Context context;
	private AnalyticsAgent agent;

	SessionStartTask(AnalyticsAgent owner, Context context) {
		this.agent = owner;
		this.context = context;
	}

	@Override
	public final void safeRun() {
		AnalyticsAgent.startSession(this.agent,
				this.context.getApplicationContext());
	}
}
