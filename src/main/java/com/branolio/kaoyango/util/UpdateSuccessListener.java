/*
 * On a successful remote update of the user name, saves the user data locally and then calls the
 * fragment's send(), reaching the fragment through the dialog listener.
 */
package com.branolio.kaoyango.util;

import android.content.Context;

import com.branolio.kaoyango.social.util.MyUpdateListener;

final class UpdateSuccessListener extends MyUpdateListener{
	private NameDialogListener dialogListener;
	
	UpdateSuccessListener(NameDialogListener dialogListener, Context context, String message) {
		super(context, message);
		this.dialogListener = dialogListener;
	}
	
	@Override
	public final void onSuccess() {

		/*
		 * when success, save in local storage.
		 */
		dialogListener.fragment.currentUserData.saveToLocal(dialogListener.fragment.context);

		// Runs after the local save, so send() sees the stored name.
		dialogListener.fragment.send();
	}

}
