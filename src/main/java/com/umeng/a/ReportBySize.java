/*
 * Allows a send only when the cache size strictly exceeds the threshold: with a threshold of 10, a
 * size of 10 waits and 11 sends.
 */
package com.umeng.a;

import com.umeng.analytics.LogCache;

public final class ReportBySize extends ReportStrategy {

	private LogCache cache;
	private final int threshold;

	public ReportBySize(LogCache counter, int threshold) {
		this.threshold = threshold;
		this.cache = counter;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		return cache.size() > threshold;
	}
}
