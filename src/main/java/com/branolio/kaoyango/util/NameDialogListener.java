/*
 * Saves a name typed in a dialog for the fragment's current user. An empty entry shows a no-name
 * toast and nothing is saved. A non-empty name is set locally and pushed with update();
 * UpdateSuccessListener then finishes the flow.
 */
package com.branolio.kaoyango.util;

import android.content.DialogInterface;
import android.widget.EditText;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.StaticUtil;

/**
 * DialogListener that sets the user name entered in the dialog.
 */
final class NameDialogListener implements DialogInterface.OnClickListener {

	private final EditText nameInput;
	InitContentFragment fragment;

	NameDialogListener(InitContentFragment initContentFragment, EditText nameInputView) {
		this.fragment = initContentFragment;
		this.nameInput = nameInputView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String readName = nameInput.getText().toString();
		// Only the empty string is rejected, so a name made only of spaces is accepted.
		if (!readName.equals("")) {
			fragment.currentUserData.setName(readName);
			fragment.currentUserData.update(fragment.context, new UpdateSuccessListener(this, fragment.context, fragment.context.getString(R.string.save_failed)));
		} else {
			StaticUtil.showToast(fragment.context, fragment.context.getString(R.string.no_name));
		}
	}

}
