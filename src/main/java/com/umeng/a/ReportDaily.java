package com.umeng.a;

import com.umeng.analytics.SendTracer;

public final class ReportDaily extends ReportStrategy {
	/**
	 * 86400000 ms is 24 hours; true once a day has passed since tracer.lastSendTime.
	 */
	private long day = 86400000L;
	private SendTracer tracer;

	public ReportDaily(SendTracer state) {
		this.tracer = state;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		long elapsed = System.currentTimeMillis() - this.tracer.lastSendTime;
		return elapsed >= day;
	}
}
