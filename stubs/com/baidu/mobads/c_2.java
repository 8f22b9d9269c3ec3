// Stand-in for the Baidu Mobads SDK's banner ad view (obfuscated name c_2): a plain placeholder
// ad, a coloured box with the word "Ad"; a tap is reported to the listener as an ad click.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class c_2 extends TextView {
	static String appSid;
	static String appSec;

	c_2(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF3366CC);
		setMinimumWidth((int) (320 * context.getResources().getDisplayMetrics().density));
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	/** setAppSid */
	public static void a(Context context, String sid) {
		appSid = sid;
	}

	/** setAppSec */
	public static void b(Context context, String sec) {
		appSec = sec;
	}
}
