package com.branolio.kaoyango.controller;

import java.util.HashMap;

/**
 * Adapters whose landing page is open, keyed by the adapter's toString, so the landing browser
 * can report to the adapter that opened it.
 */
public class AdapterRegistry {
	private static HashMap adapterMap;

	public static synchronized void init() {
		if (adapterMap == null) {
			adapterMap = new HashMap();
		}
	}

	public static synchronized HashMap getAdapterMap() {
		init();
		return adapterMap;
	}
}
