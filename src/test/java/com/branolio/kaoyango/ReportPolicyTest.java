package com.branolio.kaoyango;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.a.c_2;
import com.umeng.a.d_2;
import com.umeng.a.e_2;
import com.umeng.a.f_2;
import com.umeng.a.g_2;

import n.a.cV;
import n.a.cZ;

import org.junit.Test;

/** The analytics report policies: whether the cached session events are sent now (true) or kept. */
public class ReportPolicyTest {

	private static final long HOUR = 60 * 60 * 1000L;
	private final cZ tracer = new cZ();
	private final cV cache = new cV();

	@Test
	public void realtimeSendsAtOnceLaunchAndSizePoliciesWait() {
		assertTrue(new g_2().a(false));
		assertTrue(new c_2().a(true));
		assertFalse(new c_2().a(false));
		for (int i = 0; i < 3; i++) {
			cache.add("event");
		}
		assertFalse("a cache at the size limit stays", new e_2(cache, 3).a(true));
		cache.add("event");
		assertTrue(new e_2(cache, 3).a(false));
	}

	@Test
	public void timedPoliciesWaitSinceTheLastSend() {
		long now = System.currentTimeMillis();
		tracer.b = now - 20_000;
		assertFalse(new d_2(tracer, 60_000).a(true));
		assertTrue(new d_2(tracer, 15_000).a(false));
		tracer.b = now - 5_000;
		assertFalse("intervals under 10 s count as 10 s", new d_2(tracer, 1_000).a(false));
		tracer.b = now - 23 * HOUR;
		assertFalse(new f_2(tracer).a(true));
		tracer.b = now - 25 * HOUR;
		assertTrue(new f_2(tracer).a(false));
	}
}
