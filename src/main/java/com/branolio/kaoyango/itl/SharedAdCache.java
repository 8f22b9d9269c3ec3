package com.branolio.kaoyango.itl;

import com.branolio.kaoyango.controller.AdapterRegistry;

import java.util.HashMap;

/**
 * The registry of adapters with an open landing page, as the interstitial side reaches it.
 */
public final class SharedAdCache {
	private static final SharedAdCache instance = new SharedAdCache();

	public static SharedAdCache getInstance() {
		return instance;
	}

	public HashMap getAdapterMap() {
		return AdapterRegistry.getAdapterMap();
	}
}
