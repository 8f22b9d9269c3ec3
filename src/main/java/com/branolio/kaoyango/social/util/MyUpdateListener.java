/*
 * Base for update callbacks: failure toasts the given tip plus the error text, and success is left
 * to subclasses.
 */
package com.branolio.kaoyango.social.util;

import android.content.Context;

import cn.bmob.v3.listener.UpdateListener;

/**
 * 针对bmob更新的监听类，失败时提示错误
 */
public abstract class MyUpdateListener implements UpdateListener {
    private Context context;
    private String failTip;//失败提示

    public MyUpdateListener(Context context, String failTip) {
        this.context = context;
        this.failTip = failTip;
    }

    @Override
    public void onFailure(int i, String s) {
        // A space joins the two parts, e.g. tip "Update failed" and error "timeout" give "Update
        // failed timeout".
        StaticUtil.showToast(context, failTip + " " + s);
    }
}
