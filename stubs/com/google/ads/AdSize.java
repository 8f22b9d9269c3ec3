// Stand-in for the legacy Google AdMob Ads SDK's AdSize (com.google.ads.AdSize).
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
