// Stand-in for the Baidu Mobads SDK's interstitial ad (com.baidu.mobads.InterstitialAd): load reports ready
// on the main looper (failure without an app id); show opens a full-screen placeholder ad with a
// close button, reports it shown, a tap on it as a click, and its closing (button or Back) as
// dismissed. Never calls an ad server.
package com.baidu.mobads;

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

public class InterstitialAd {
	private Activity activity;
	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(AdView.appSid)) {
					listener.onAdFailed("no app id");
				} else {
					listener.onAdReady();
				}
			}
		});
	}

	public void showAd(Activity host) {
		final Dialog dialog = new Dialog(host, android.R.style.Theme_NoTitleBar_Fullscreen);
		FrameLayout root = new FrameLayout(host);
		TextView ad = new TextView(host);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF3366CC);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onAdClick();
			}
		});
		root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
		Button close = new Button(host);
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
				listener.onAdDismissed();
			}
		});
		dialog.show();
		listener.onAdPresent();
	}
}
