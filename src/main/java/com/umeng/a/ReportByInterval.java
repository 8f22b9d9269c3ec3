/*
 * Allows a send once the configured interval has passed since the tracer's last send; the boolean
 * argument is ignored.
 */
package com.umeng.a;

import com.umeng.analytics.SendTracer;

public final class ReportByInterval extends ReportStrategy {
	private long minInterval = 10000L;
	private long interval;
	private SendTracer tracer;

	public ReportByInterval(SendTracer state, long interval) {
		this.tracer = state;
		// Intervals under ten seconds are raised, so 5000 becomes 10000.
		this.interval = interval < minInterval ? minInterval
				: interval;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		// True once at least interval milliseconds have passed since tracer.lastSendTime.
		long elapsed = System.currentTimeMillis() - tracer.lastSendTime;
		return elapsed >= interval;
	}
}
