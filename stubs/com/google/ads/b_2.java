// Stand-in for the legacy Google AdMob Ads SDK's AdListener interface (obfuscated name b_2,
// method names as the shrinker left them).
package com.google.ads;

import android.support.v4.a.c_2;

public interface b_2 {
	void onReceiveAd$51b51722(c_2 ad);

	void onFailedToReceiveAd$7b642d25(c_2 ad, d_2 error);

	void onPresentScreen$51b51722(c_2 ad);

	void onDismissScreen$51b51722(c_2 ad);

	void onLeaveApplication$51b51722(c_2 ad);
}
