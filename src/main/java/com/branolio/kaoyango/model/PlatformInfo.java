package com.branolio.kaoyango.model;

/**
 * The adapter classes of one ad network per ad kind. A type is 0 for an SDK adapter only, 1 for
 * an API adapter only, 2 for either and 3 for none; an empty name means no such adapter.
 */
public class PlatformInfo {
	public int bannerType = 3;
	public String bannerApiAdapter = "";
	public String bannerSdkAdapter = "";
	public int fullScreenType = 3;
	public String fullScreenApiAdapter = "";
	public String fullScreenSdkAdapter = "";
	public int fullScreenFlag;
	public int videoType = 3;
	public String videoApiAdapter = "";
	public String videoSdkAdapter = "";
	public int videoFlag;
	public int splashType = 3;
	public String splashApiAdapter = "";
	public String splashSdkAdapter = "";
}
