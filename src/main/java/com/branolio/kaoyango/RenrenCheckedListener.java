/*
 * Links SettingsActivity's Renren checkbox to ShareSDK: checking starts authorization and
 * unchecking removes the account.
 */
package com.branolio.kaoyango;

import android.widget.CompoundButton;

final class RenrenCheckedListener implements CompoundButton.OnCheckedChangeListener{

	private SettingsActivity settingsActivity;
	
	RenrenCheckedListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
		{
			// The ShareCheckBoxListener is set before authorize so that it hears the result; the
			// box stays non-clickable until then.
			settingsActivity.renrenPlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.renrenCheckBox));
			settingsActivity.renrenPlatform.authorize();
			settingsActivity.renrenCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.renrenPlatform.removeAccount();
		}
	}
	
}
