// Stand-in for the legacy Google AdMob Ads SDK's AdRequest (com.google.ads.AdRequest): holds the
// targeting it is given.
package com.google.ads;

import java.util.Set;

public class AdRequest {
	Gender gender;
	Set keywords;

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL
	}

	public enum Gender {
		MALE, FEMALE
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setKeywords(Set keywords) {
		this.keywords = keywords;
	}
}
