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
			// The ShareCheckBoxListener is set before authorize so that it hears the result; the
			// box stays non-clickable until then.
			settingsActivity.sinaWeiboPlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.weiboCheckBox));
			settingsActivity.sinaWeiboPlatform.authorize();
			settingsActivity.weiboCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.sinaWeiboPlatform.removeAccount();
		}
	}
	
}
