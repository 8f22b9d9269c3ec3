/*
 * Picks and starts the screen that follows the splash, then finishes the splash. A missing
 * first-time flag counts as true, so that launch writes false and opens login. Later launches open
 * login when the current user's object id is empty and the main screen otherwise.
 */
package com.branolio.kaoyango;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.branolio.kaoyango.social.bmob.model.UserData;

final class SplashNavigator implements Runnable {
	private SplashActivity activity;

	SplashNavigator(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
		Intent intent;
		if (settings.getBoolean(SplashActivity.FIRST_TIME, true)) {
			intent = new Intent(activity, LoginActivity.class);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean(SplashActivity.FIRST_TIME, false);
			editor.commit();
		} else {
			UserData userInfo = UserData.getCurrentUserData(activity.getApplicationContext());
			String userId = userInfo.getObjectId();
			if (userId.equals(""))
				intent = new Intent(activity, LoginActivity.class);
			else
				intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
