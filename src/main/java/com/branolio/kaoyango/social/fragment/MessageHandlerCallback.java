/*
 * Turns handler messages from the main list into toasts: what 1 shows the success text and -1 the
 * failure text.
 */
package com.branolio.kaoyango.social.fragment;

import android.os.Handler;
import android.os.Message;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.StaticUtil;

final class MessageHandlerCallback implements Handler.Callback {
    private SocialMainListFragment fragment;

    MessageHandlerCallback(SocialMainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean ret = true;
        switch (msg.what) {
            case 1:
                StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.operation_success));
                break;
            case -1:
                StaticUtil.showToast(fragment.getActivity(), R.string.failure);
                break;
            // Any other code returns false, so the Handler passes the message on to its own
            // handleMessage instead of treating it as handled.
            default:
                ret = false;
                break;
        }
        return ret;
    }
}
