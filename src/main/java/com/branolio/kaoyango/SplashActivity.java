/*
 * Opens an untitled, full-screen splash and initialises the app-wide libraries. These are the
 * image loader with memory and disk caching as defaults, ShareSDK, Bmob keyed by the applicationId
 * string resource, and Umeng push. It then posts a SplashNavigator to run after SPLASH_TIME (1200
 * ms).
 */
package com.branolio.kaoyango;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.bmob.v3.Bmob;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;

public class SplashActivity extends Activity {

	private static int SPLASH_TIME = 1200;
	private Handler handler;
	static String FIRST_TIME = "first time started";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, as the framework requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		          WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(
				defaultOptions).build();
		// ImageLoader is a singleton, so this configuration applies to every later getInstance
		// call in the app.
		ImageLoader.getInstance().init(config);
		ShareSDK.initSDK(this);
		Bmob.initialize(this, getString(R.string.applicationId));
		PushAgent mPushAgent = PushAgent.getInstance(this);
		// enable and setDebugMode are applied only when push is not already enabled.
		if (!mPushAgent.isEnabled()) {
			mPushAgent.enable();
			mPushAgent.setDebugMode(true);
		}
		PushAgent.getInstance(this).onAppStart();
		handler = new Handler();
		handler.postDelayed(new SplashNavigator(this), SPLASH_TIME);
	}
}
