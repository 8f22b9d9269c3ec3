// Stand-in for the legacy Google AdMob Ads SDK's AdRequest.ErrorCode (obfuscated name d_2).
package com.google.ads;

public enum d_2 {
	INVALID_REQUEST, NO_FILL
}
