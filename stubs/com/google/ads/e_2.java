// Stand-in for the legacy Google AdMob Ads SDK's AdRequest.Gender (obfuscated name e_2).
package com.google.ads;

public enum e_2 {
	MALE, FEMALE
}
