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
			// The ShareCheckBoxListener is set before authorize so that it hears the result; the
			// box stays non-clickable until then.
			settingsActivity.qzonePlatform.setPlatformActionListener(new ShareCheckBoxListener(settingsActivity, settingsActivity.qzoneCheckBox));
			settingsActivity.qzonePlatform.authorize();
			settingsActivity.qzoneCheckBox.setClickable(false);
		}
		else
		{
			settingsActivity.qzonePlatform.removeAccount();
		}
	}
	
}
