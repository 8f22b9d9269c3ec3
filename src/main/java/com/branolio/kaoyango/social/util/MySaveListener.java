/*
 * Base for save callbacks: subclasses supply success handling, and this class handles failure. On
 * failure it dismisses the optional progress dialog and then toasts the fixed message followed by
 * the callback's error text.
 */
package com.branolio.kaoyango.social.util;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;

/**
 * bmob SaveListener 抽象类
 * <p/>  失败时关闭进度框并提示错误
 */
public abstract class MySaveListener implements SaveListener {

    private Context context;
    private String failTips;//错误提示
    private MyDialogProgress myDialogProgress;

    public MySaveListener(Context context, String failTips) {
        this.context = context;
        this.failTips = failTips;
    }

    /**
     * Use this constructor when a progress dialog is open during the save, so that a failure
     * closes it.
     */
    public MySaveListener(Context context, String failTips, MyDialogProgress myDialogProgress) {
        this(context, failTips);
        this.myDialogProgress = myDialogProgress;
    }

    @Override
    public void onFailure(int i, String s) {
        // The dialog is null when the two-argument constructor was used.
        if (myDialogProgress != null) {
            myDialogProgress.dismiss();
        }
        StaticUtil.showToast(context, failTips + " " +s);
    }
}
