package com.branolio.kaoyango.informationflow.util;

import android.content.Context;

import org.json.JSONArray;

/**
 * An impression report that failed is kept offline, with its arguments, for OfflineDataSender.
 */
final class ImpressionFailureHandler {

	private ImpressionFailureHandler() {
	}

	static void onFailure(Object[] args, Context context) {
		if (context == null) {
			return;
		}
		JSONArray entry = new JSONArray();
		if (args != null) {
			for (Object arg : args) {
				entry.put(arg == null ? "" : String.valueOf(arg));
			}
		}
		OfflineDataStore store = new OfflineDataStore();
		store.open(context);
		store.add(entry);
		store.close();
	}
}
