package com.umeng.a;

import com.umeng.analytics.SendTracer;

public final class ReportByInterval extends ReportStrategy {
	private long a = 10000L;
	private long b;
	private SendTracer c;

	public ReportByInterval(SendTracer state, long interval) {
		this.c = state;
		// Intervals under 10000 ms are raised to 10000.
		this.b = interval < a ? a
				: interval;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		// True once at least b milliseconds have passed since c.lastSendTime.
		long elapsed = System.currentTimeMillis() - c.lastSendTime;
		return elapsed >= b;
	}
}
