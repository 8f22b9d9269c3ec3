// Stand-in for the legacy Google AdMob Ads SDK's InterstitialAd (obfuscated name
// com.google.ads.a.c_2): loading reports it received on the main looper (failed for an empty ad
// unit id); show opens a full-screen placeholder ad with a close button, reports the screen
// presented, a tap on it as leaving the app, and its closing (button or Back) as the screen
// dismissed. Never calls an ad server.
package com.google.ads.a;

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

import com.google.ads.b_2;
import com.google.ads.d_2;

public class c_2 implements android.support.v4.a.c_2 {
	private final Activity activity;
	private final String adUnitId;
	private b_2 listener;

	public c_2(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	/** setAdListener */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** loadAd */
	public void a(com.google.ads.c_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(adUnitId)) {
					listener.onFailedToReceiveAd$7b642d25(c_2.this, d_2.INVALID_REQUEST);
				} else {
					listener.onReceiveAd$51b51722(c_2.this);
				}
			}
		});
	}

	/** show */
	public void a() {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		FrameLayout root = new FrameLayout(activity);
		TextView ad = new TextView(activity);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF33AA55);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onLeaveApplication$51b51722(c_2.this);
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
				listener.onDismissScreen$51b51722(c_2.this);
			}
		});
		dialog.show();
		listener.onPresentScreen$51b51722(this);
	}
}
