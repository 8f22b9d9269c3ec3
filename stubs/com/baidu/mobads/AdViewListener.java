// Stand-in for the Baidu Mobads SDK's banner listener interface (com.baidu.mobads.AdViewListener).
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdClick(JSONObject info);

	void onAdFailed(String reason);

	void onAdReady(AdView adView);

	void onAdSwitch();

	void onAdShow(JSONObject info);

	void onVideoClickAd();

	void onVideoClickClose();

	void onVideoClickReplay();

	void onVideoError();

	void onVideoFinish();

	void onVideoStart();
}
