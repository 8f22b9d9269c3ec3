package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.UpdateListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

/**
 * Completion callback for the icon upload; on success it stores the icon URL locally before
 * dismissing the progress dialog. On failure it dismisses the dialog and shows a toast.
 */
final class UploadUserIconListener implements UpdateListener {
    private final MyDialogProgress progressDialog;
    private UserIconUploadHolder fragmentHolder;

    UploadUserIconListener(UserIconUploadHolder fragment, MyDialogProgress progress) {
        this.fragmentHolder = fragment;
        this.progressDialog = progress;
    }

    @Override
    public final void onSuccess() {
        fragmentHolder.showCurrentUserDataFragment.userData.saveIconUrlToLocal(fragmentHolder.showCurrentUserDataFragment.getActivity());
        progressDialog.dismiss();
    }

    @Override
    public final void onFailure(int code, String msg) {
        progressDialog.dismiss();
        StaticUtil.showToast(fragmentHolder.showCurrentUserDataFragment.getActivity(), fragmentHolder.showCurrentUserDataFragment.getString(R.string.failure));
    }
}
