// Stand-in for the Baidu Mobads SDK's banner listener interface (obfuscated name d_2).
package com.baidu.mobads;

import org.json.JSONObject;

public interface d_2 {
	void onAdClick(JSONObject info);

	void onAdFailed(String reason);

	void onAdReady(c_2 adView);

	void onAdSwitch();

	void onAdShow(JSONObject info);

	void onVideoClickAd();

	void onVideoClickClose();

	void onVideoClickReplay();

	void onVideoError();

	void onVideoFinish();

	void onVideoStart();
}
