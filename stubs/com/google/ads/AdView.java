// Stand-in for the legacy Google AdMob Ads SDK's banner AdView (com.google.ads.AdView): loading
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

public class AdView extends RelativeLayout implements Ad {
	private final String adUnitId;
	private final AdSize size;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener == null) {
					return;
				}
				if (TextUtils.isEmpty(adUnitId)) {
					listener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.INVALID_REQUEST);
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
						listener.onLeaveApplication(AdView.this);
					}
				});
				removeAllViews();
				addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
				listener.onReceiveAd(AdView.this);
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
