/*
 * Links SettingsActivity's QZone checkbox to ShareSDK: checking starts authorization and
 * unchecking removes the account.
 */
package com.branolio.kaoyango;

import android.widget.CompoundButton;

final class QzoneCheckedListener implements CompoundButton.OnCheckedChangeListener{

	private SettingsActivity settingsActivity;
	
	QzoneCheckedListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
		{
			// authorize runs before the ShareCheckBoxListener for this checkbox is attached to the
			// platform. The box is made non-clickable afterwards.
			settingsActivity.qzonePlatform.authorize();
			settingsActivity.qzonePlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.qzoneCheckBox));
			settingsActivity.qzoneCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.qzonePlatform.removeAccount();
		}
	}
	
}
