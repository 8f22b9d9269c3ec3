// Stand-in for the legacy Google AdMob Ads SDK's AdRequest (obfuscated name c_2): holds the
// targeting it is given.
package com.google.ads;

import java.util.Set;

public class c_2 {
	e_2 gender;
	Set keywords;

	/** setGender */
	public void a(e_2 gender) {
		this.gender = gender;
	}

	/** setKeywords */
	public void a(Set keywords) {
		this.keywords = keywords;
	}
}
