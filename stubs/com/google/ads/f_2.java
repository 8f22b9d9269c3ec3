// Stand-in for the legacy Google AdMob Ads SDK's AdSize (obfuscated name f_2); a is BANNER.
package com.google.ads;

public class f_2 {
	public static final f_2 a = new f_2(320, 50);
	final int width;
	final int height;

	private f_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
