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
			// authorize runs before the ShareCheckBoxListener for this checkbox becomes the
			// platform's action listener. The checkbox is then made non-clickable.
			settingsActivity.renrenPlatform.authorize();
			settingsActivity.renrenPlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.renrenCheckBox));
			settingsActivity.renrenCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.renrenPlatform.removeAccount();
		}
	}
	
}
