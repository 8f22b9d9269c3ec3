/*
 * Sends one GET request per tracker URL, in list order, on its own thread; the returned status
 * codes are discarded.
 */
package com.branolio.kaoyango.adp.banner;

import com.branolio.kaoyango.controller.KaoyangoNetWorkHelper;

import java.util.ArrayList;

/**
 * Calls each impression tracker of a shown ad.
 */
final class ImpressionReporter extends Thread {
	private ArrayList<String> urls;

	ImpressionReporter(ArrayList<String> urls) {
		this.urls = urls;
	}

	@Override
	public final void run() {
		// One helper is shared by every request in the list.
		KaoyangoNetWorkHelper helper = new KaoyangoNetWorkHelper();
		for (String url : urls) {
			helper.getStatusCodeByGetType(url, null);
		}
	}
}
