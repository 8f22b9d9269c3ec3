/*
 * Turns share-action callbacks into empty messages on the given Handler: 1 for complete, 0 for
 * cancel, -1 for error. Platform, action and result are not passed on, so the receiver can tell
 * only the outcome.
 */
package com.branolio.kaoyango.util;

import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class MyPlatformActionListener implements PlatformActionListener {
	
	private Handler handler;
	public MyPlatformActionListener(Handler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(0);
	}
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		handler.sendEmptyMessage(1);
	}
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		handler.sendEmptyMessage(-1);
		throwable.printStackTrace();
	}
}
