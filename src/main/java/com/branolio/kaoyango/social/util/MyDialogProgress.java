package com.branolio.kaoyango.social.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.branolio.kaoyango.R;

/**
 * 等待网络操作时显示的进度框
 * <p/> It cannot be cancelled by the user: the listener of the running request dismisses it.
 */
public class MyDialogProgress extends ProgressDialog {

    public MyDialogProgress(Context context) {
        super(context);
        setMessage(context.getString(R.string.dialog_progress_waiting));
        setCancelable(false);
    }
}
