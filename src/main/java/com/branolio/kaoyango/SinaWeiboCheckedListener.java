/*
 * Links SettingsActivity's Sina Weibo checkbox to ShareSDK: checking starts authorization and
 * unchecking removes the account.
 */
package com.branolio.kaoyango;

import android.widget.CompoundButton;

final class SinaWeiboCheckedListener implements CompoundButton.OnCheckedChangeListener{

	private SettingsActivity settingsActivity;
	
	SinaWeiboCheckedListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
		{
			// authorize runs before the ShareCheckBoxListener, built with this same checkbox, is
			// set as the platform's action listener. The checkbox is left non-clickable
			// afterwards.
			settingsActivity.sinaWeiboPlatform.authorize();
			settingsActivity.sinaWeiboPlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.weiboCheckBox));
			settingsActivity.weiboCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.sinaWeiboPlatform.removeAccount();
		}
	}
	
}
