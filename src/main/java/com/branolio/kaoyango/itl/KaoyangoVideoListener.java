package com.branolio.kaoyango.itl;

/**
 * Callbacks a host gives to follow its video ad. They come on the main thread.
 */
public interface KaoyangoVideoListener {
	void onVideoReadyed(String adName);

	void onVideoSucceed(String adName);

	void onVideoError(String message);

	void onVideoClickAd(String adName);

	void onVideoClose();
}
