/*
 * Handles the result of uploading a new icon file for the current user. On success, the file and
 * its URL are stored in the fragment's userData, which is then updated through
 * UploadUserIconListener holding the progress dialog. On failure, the dialog is dismissed and a
 * save-failed toast is shown.
 * Upload progress is ignored.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

final class UserIconUploadHolder implements UploadFileListener {
	ShowCurrentUserDataFragment showCurrentUserDataFragment;

	private final BmobFile iconFile;
	private final MyDialogProgress progressDialog;

	UserIconUploadHolder(ShowCurrentUserDataFragment showCurrentUserDataFragment, BmobFile iconFile, MyDialogProgress progressDialog) {
		this.showCurrentUserDataFragment = showCurrentUserDataFragment;
		this.iconFile = iconFile;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onFailure(int arg0, String arg1) {
		progressDialog.dismiss();
		StaticUtil.showToast(showCurrentUserDataFragment.getActivity(), showCurrentUserDataFragment.getString(R.string.save_failed));
	}

	@Override
	public final void onProgress(Integer arg0) {
	}

	@Override
	public final void onSuccess() {
		showCurrentUserDataFragment.userData.setIcon(iconFile);
		// The file URL is read here, after the upload has reported success.
		showCurrentUserDataFragment.userData.setIconUrl(iconFile.getFileUrl());

		showCurrentUserDataFragment.userData.update(showCurrentUserDataFragment.getActivity(), new UploadUserIconListener(this, progressDialog));
	}
}
