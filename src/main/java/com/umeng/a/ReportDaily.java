package com.umeng.a;

import com.umeng.analytics.SendTracer;

public final class ReportDaily extends ReportStrategy {
	/**
	 * 86400000 ms is 24 hours; true once a day has passed since b.lastSendTime.
	 */
	private long a = 86400000L;
	private SendTracer b;

	public ReportDaily(SendTracer state) {
		this.b = state;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		long elapsed = System.currentTimeMillis() - this.b.lastSendTime;
		return elapsed >= a;
	}
}
