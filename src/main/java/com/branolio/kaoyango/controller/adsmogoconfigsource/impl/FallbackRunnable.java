/*
 * Schedulable task for the ROM source: when it runs, it refreshes that source's next source, if
 * one is set.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource.impl;

import com.branolio.kaoyango.util.L;

final class FallbackRunnable implements Runnable {

	private KaoyangoConfigRomSourceFast source;

	public FallbackRunnable(KaoyangoConfigRomSourceFast KaoyangoConfigRomSourceFast) {
		source = KaoyangoConfigRomSourceFast;
	}

	@Override
	public final void run() {
		L.i("AdsMOGO SDK", "Runnable call service");
		if (source.nextSource != null) {
			source.nextSource.refreshConfig();
		}
	}
}
