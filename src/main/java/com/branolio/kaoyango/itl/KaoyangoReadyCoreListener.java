package com.branolio.kaoyango.itl;

/**
 * How an adapter reports that its full-screen ad is loaded and can be shown.
 */
public interface KaoyangoReadyCoreListener {
	void onReadyed(String adName);
}
