// Stand-in for the legacy Google AdMob Ads SDK's banner AdView (obfuscated name g_2): loading
// puts a placeholder ad, a coloured box with the word "Ad", in the view and reports it received
// on the main looper, or failed when the ad unit id is empty; a tap is reported as leaving the
// app. Never calls an ad server.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class g_2 extends RelativeLayout implements android.support.v4.a.c_2 {
	private final String adUnitId;
	private final f_2 size;
	private b_2 listener;

	public g_2(Activity activity, f_2 size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	/** setAdListener */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** loadAd */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener == null) {
					return;
				}
				if (TextUtils.isEmpty(adUnitId)) {
					listener.onFailedToReceiveAd$7b642d25(g_2.this, d_2.INVALID_REQUEST);
					return;
				}
				float density = getResources().getDisplayMetrics().density;
				TextView ad = new TextView(getContext());
				ad.setText("Ad");
				ad.setGravity(Gravity.CENTER);
				ad.setTextColor(Color.WHITE);
				ad.setBackgroundColor(0xFF33AA55);
				ad.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						listener.onLeaveApplication$51b51722(g_2.this);
					}
				});
				removeAllViews();
				addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
				listener.onReceiveAd$51b51722(g_2.this);
			}
		});
	}

	/** destroy */
	public void a() {
		listener = null;
	}
}
