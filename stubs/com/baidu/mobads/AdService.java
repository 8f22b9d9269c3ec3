// Stand-in for the Baidu Mobads SDK's banner service (com.baidu.mobads.AdService): puts a placeholder
// ad view in the parent and reports it ready and shown on the main looper; without an app id
// set it reports a failure. Never calls an ad server.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class AdService {
	static String channelId;

	public AdService(Context context, ViewGroup parent, ViewGroup.LayoutParams params, final AdViewListener listener) {
		final AdView adView = new AdView(context);
		parent.addView(adView, params);
		adView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onAdClick(new JSONObject());
			}
		});
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(AdView.appSid)) {
					listener.onAdFailed("no app id");
				} else {
					listener.onAdReady(adView);
					listener.onAdShow(new JSONObject());
				}
			}
		});
	}

	public static void setChannelId(String id) {
		channelId = id;
	}
}
