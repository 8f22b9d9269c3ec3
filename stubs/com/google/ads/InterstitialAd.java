// Stand-in for the legacy Google AdMob Ads SDK's InterstitialAd (com.google.ads.InterstitialAd):
// loading reports it received on the main looper (failed for an empty ad unit id); show opens a
// full-screen placeholder ad with a close button, reports the screen presented, a tap on it as
// leaving the app, and its closing (button or Back) as the screen dismissed. Never calls an ad
// server.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(adUnitId)) {
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.INVALID_REQUEST);
				} else {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		FrameLayout root = new FrameLayout(activity);
		TextView ad = new TextView(activity);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF33AA55);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onLeaveApplication(InterstitialAd.this);
			}
		});
		root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
		Button close = new Button(activity);
		close.setText("X");
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
		dialog.setContentView(root);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				listener.onDismissScreen(InterstitialAd.this);
			}
		});
		dialog.show();
		listener.onPresentScreen(this);
	}
}
