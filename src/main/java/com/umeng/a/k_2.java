package com.umeng.a;

import android.content.Context;

final class k_2 extends n_2 {
	private final Context b;
	private j_2 a;

	k_2(j_2 owner, Context context) {
		this.a = owner;
		this.b = context;
	}

	@Override
	public final void a() {
		// Passes the application context so a short-lived context is not kept.
		j_2.access$600(this.a,
				this.b.getApplicationContext());
	}
}
