package com.branolio.kaoyango.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the SDK requires in the manifest for its install counts; ads check that it is
 * declared (the cpa flag) and nothing starts it in this app.
 */
public class CountService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
