/*
 * Shows one checkbox each for Sina Weibo, Renren and QZone. A box starts checked when ShareSDK
 * reports that platform as valid. Changes go to a per-platform listener that reads this activity's
 * platform and checkbox fields, so those fields are package-visible and exist only after onCreate.
 * A logout handler returns to MainActivity with a flag, and back finishes the screen with a
 * slide-out animation.
 */
package com.branolio.kaoyango;

import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

public class SettingsActivity extends FragmentActivity {
	CheckBox weiboCheckBox;
	CheckBox renrenCheckBox;
	CheckBox qzoneCheckBox;
	Platform sinaWeiboPlatform;
	Platform renrenPlatform;
	Platform qzonePlatform;
	
	private void initActivity()
	{
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		weiboCheckBox = (CheckBox) findViewById(R.id.checkbox_sina_weibo);		
		// The SDK is initialised before any getPlatform call below.
		ShareSDK.initSDK(this);		
		sinaWeiboPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		// setChecked runs before the listener is attached, so pre-checking a valid platform does
		// not trigger a new authorize call.
		if(sinaWeiboPlatform.isValid())
		{
			weiboCheckBox.setChecked(true);
		}
		weiboCheckBox.setOnCheckedChangeListener(new SinaWeiboCheckedListener(this));
		
		renrenCheckBox = (CheckBox) findViewById(R.id.checkbox_renren);
		renrenPlatform = ShareSDK.getPlatform(this, Renren.NAME);
		if(renrenPlatform.isValid())
		{
			renrenCheckBox.setChecked(true);
		}
		renrenCheckBox.setOnCheckedChangeListener(new RenrenCheckedListener(this));
		
		qzoneCheckBox = (CheckBox) findViewById(R.id.checkbox_qzone);
		qzonePlatform = ShareSDK.getPlatform(this, QZone.NAME);
		if(qzonePlatform.isValid())
		{
			qzoneCheckBox.setChecked(true);
		}		
		qzoneCheckBox.setOnCheckedChangeListener(new QzoneCheckedListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initActivity();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		// Only the home item is handled; every other item reports false without asking the
		// superclass.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task has the activities above it
	 * cleared and receives the "logout" extra instead of being stacked again.
	 */
	public void logout(View view)
	{
		Intent backToMain = new Intent(this, MainActivity.class);
		backToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		backToMain.putExtra("logout", true);
		startActivity(backToMain);		
	}

	/**
	 * Replaces default back handling: finishes with no enter animation (0) and slide_out_to_right
	 * as the exit animation.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, R.anim.slide_out_to_right);
	}

}
