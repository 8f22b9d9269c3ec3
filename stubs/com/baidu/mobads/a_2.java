// Stand-in for the Baidu Mobads SDK's banner service (obfuscated name a_2): puts a placeholder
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

public class a_2 {
	static String channelId;

	public a_2(Context context, ViewGroup parent, ViewGroup.LayoutParams params, final d_2 listener) {
		final c_2 adView = new c_2(context);
		parent.addView(adView, params);
		adView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onAdClick(new JSONObject());
			}
		});
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(c_2.appSid)) {
					listener.onAdFailed("no app id");
				} else {
					listener.onAdReady(adView);
					listener.onAdShow(new JSONObject());
				}
			}
		});
	}

	/** setChannelId */
	public static void a(String id) {
		channelId = id;
	}
}
