// Stand-in for the Baidu Mobads SDK's interstitial ad (obfuscated name e_2): load reports ready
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

public class e_2 {
	private Activity activity;
	private f_2 listener;

	public e_2(Activity activity) {
		this.activity = activity;
	}

	/** setListener */
	public void a(f_2 listener) {
		this.listener = listener;
	}

	/** loadAd */
	public void a() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(c_2.appSid)) {
					listener.a("no app id");
				} else {
					listener.a();
				}
			}
		});
	}

	/** showAd */
	public void a(Activity host) {
		final Dialog dialog = new Dialog(host, android.R.style.Theme_NoTitleBar_Fullscreen);
		FrameLayout root = new FrameLayout(host);
		TextView ad = new TextView(host);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF3366CC);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.c();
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
				listener.d();
			}
		});
		dialog.show();
		listener.b();
	}
}
