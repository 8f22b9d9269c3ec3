/*
 * Finishes sending a private message: after the server save succeeds it records the message in the
 * local sent store, shows a toast, closes the progress dialog and leaves the screen through the
 * back action.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.SaveListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.util.StaticUtil;

final class SendPrivateMessageListener implements SaveListener {
    private WritePrivateMessageFragment fragment;
    private final PrivateMessage message;

    SendPrivateMessageListener(WritePrivateMessageFragment fragment,
                               PrivateMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onSuccess() {
        fragment.setPrivateMessage.addToDatabaseMessageSend(message);
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.operation_success));
        fragment.myDialogProgress.dismiss();
        fragment.getActivity().onBackPressed();
    }

    /**
     * On failure only the dialog closes, so the writing screen stays open for another attempt.
     */
    @Override
    public final void onFailure(int code, String msg) {
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.failure));
        fragment.myDialogProgress.dismiss();
    }
}
