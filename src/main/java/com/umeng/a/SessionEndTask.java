/*
 * Passes the application context to the owning agent's endSession; as a SafeRunnable, any throw is
 * printed, not propagated.
 */
package com.umeng.a;

import android.content.Context;

final class SessionEndTask extends SafeRunnable {

	private final Context context;
	private AnalyticsAgent agent;

	SessionEndTask(AnalyticsAgent owner, Context context) {
		this.agent = owner;
		this.context = context;
	}

	@Override
	public final void safeRun() {
		this.agent.endSession(this.context.getApplicationContext());
	}
}
