package com.branolio.kaoyango.informationflow.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Impressions that could not be reported, kept in the app's preferences until OfflineDataSender
 * sends them. The data is one JSON array text with one entry per failed impression.
 */
final class OfflineDataStore {
	private static final String PREFS = "mogo_offline_data";
	private static final String KEY = "data";
	private static final Object LOCK = new Object();

	private SharedPreferences prefs;

	final void open(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The stored JSON array text, or "" when nothing is stored. */
	final String getData() {
		synchronized (LOCK) {
			return prefs.getString(KEY, "");
		}
	}

	final void add(JSONArray entry) {
		synchronized (LOCK) {
			JSONArray all;
			try {
				all = new JSONArray(prefs.getString(KEY, "[]"));
			} catch (JSONException e) {
				all = new JSONArray();
			}
			all.put(entry);
			prefs.edit().putString(KEY, all.toString()).commit();
		}
	}

	/** Drops what is stored; true when that was written. */
	final boolean clear() {
		synchronized (LOCK) {
			return prefs.edit().remove(KEY).commit();
		}
	}

	final void close() {
		prefs = null;
	}
}
