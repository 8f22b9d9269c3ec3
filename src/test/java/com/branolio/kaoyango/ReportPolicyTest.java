/*
 * Checks each analytics report policy's decision on whether the cached events are sent now. The
 * policies are realtime, at launch, by cache size, by interval since the last send and daily. The
 * timed policies read the last send time from one shared tracer, and the size policy counts the
 * events held in one shared cache.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.a.ReportAtLaunch;
import com.umeng.a.ReportByInterval;
import com.umeng.a.ReportBySize;
import com.umeng.a.ReportDaily;
import com.umeng.a.ReportStrategy;

import com.umeng.analytics.LogCache;
import com.umeng.analytics.SendTracer;

import org.junit.Test;

/** The analytics report policies: whether the cached session events are sent now (true) or kept. */
public class ReportPolicyTest {

	/**
	 * One hour in milliseconds, 3,600,000, used for the daily policy's 23 and 25 hour cases.
	 */
	private static final long HOUR = 60 * 60 * 1000L;
	/**
	 * The timed policies read lastSendTime from this tracer, so each assertion sets it first.
	 */
	private final SendTracer tracer = new SendTracer();
	private final LogCache cache = new LogCache();

	@Test
	public void realtimeSendsAtOnceLaunchAndSizePoliciesWait() {
		// The base strategy sends whatever flag it is given. The launch policy sends only on true,
		// and the size policy sends only once the cache holds more than the limit: 3 events
		// against a limit of 3 stay, 4 are sent.
		assertTrue(new ReportStrategy().shouldSendMessage(false));
		assertTrue(new ReportAtLaunch().shouldSendMessage(true));
		assertFalse(new ReportAtLaunch().shouldSendMessage(false));
		for (int i = 0; i < 3; i++) {
			cache.add("event");
		}
		assertFalse("a cache at the size limit stays", new ReportBySize(cache, 3).shouldSendMessage(true));
		cache.add("event");
		assertTrue(new ReportBySize(cache, 3).shouldSendMessage(false));
	}

	@Test
	public void timedPoliciesWaitSinceTheLastSend() {
		// With the last send 20 s ago, a 60 s interval waits and a 15 s interval sends. A 1 s
		// interval with the last send 5 s ago still waits. The daily policy waits at 23 h and
		// sends at 25 h.
		long now = System.currentTimeMillis();
		tracer.lastSendTime = now - 20_000;
		assertFalse(new ReportByInterval(tracer, 60_000).shouldSendMessage(true));
		assertTrue(new ReportByInterval(tracer, 15_000).shouldSendMessage(false));
		tracer.lastSendTime = now - 5_000;
		assertFalse("intervals under 10 s count as 10 s", new ReportByInterval(tracer, 1_000).shouldSendMessage(false));
		tracer.lastSendTime = now - 23 * HOUR;
		assertFalse(new ReportDaily(tracer).shouldSendMessage(true));
		tracer.lastSendTime = now - 25 * HOUR;
		assertTrue(new ReportDaily(tracer).shouldSendMessage(false));
	}
}
