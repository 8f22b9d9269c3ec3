/*
 * Holds a banner size as width and height strings, chosen by device width in three tiers: below
 * 468, below 728, and the rest.
 */
package com.branolio.kaoyango.adp.banner;

final class AdSize {
	// ad default size
	private String width = "320";
	private String height = "48";
	private int deviceWidth = -1;

	public AdSize() {
		// Fixed at 320, so the first tier applies and the size is 320 by 48.
		deviceWidth = 320;
		if (deviceWidth < 468) {
			width = "320";
			height = "48";
		} else if (deviceWidth < 728) {
			width = "468";
			height = "60";
		} else {
			if (deviceWidth >= 728) {
				width = "728";
				height = "90";
			}
		}
	}

	public final String getWidth() {
		return width;
	}

	public final String getHeight() {
		return height;
	}
}
