/*
 * Dialog click handler that, whichever button is pressed, makes the owning private-message
 * fragment's activity go back as if the back key were pressed.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class BackPressClickListener implements DialogInterface.OnClickListener{
	private PrivateMessageFragment fragment;
	BackPressClickListener(PrivateMessageFragment privateMessageFragment){
		fragment = privateMessageFragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.getActivity().onBackPressed();
		
	}
}
