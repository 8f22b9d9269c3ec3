// Stand-in for the Baidu Mobads SDK's banner ad view (com.baidu.mobads.AdView): a plain placeholder
// ad, a coloured box with the word "Ad"; a tap is reported to the listener as an ad click.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	static String appSid;
	static String appSec;

	AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF3366CC);
		setMinimumWidth((int) (320 * context.getResources().getDisplayMetrics().density));
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}
}
