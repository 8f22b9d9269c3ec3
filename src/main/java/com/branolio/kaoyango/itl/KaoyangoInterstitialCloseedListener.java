/*
 * Callbacks for an interstitial being closed, either automatically or by the user.
 */
package com.branolio.kaoyango.itl;

public abstract interface KaoyangoInterstitialCloseedListener {
	public abstract void onInterstitialAutomaticClosingCloseed();

	public abstract void onInterstitialCloseed();
}
