/*
 * Routes a share choice by its index in the dialog's item list: 0 Sina Weibo, 1 Qzone, 2 Renren;
 * the dialog must list its items in that order, and any other index does nothing.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    private SocialMainListFragment fragment;

    ShareDialogClickListener(SocialMainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                fragment.shareToSinaWeibo();
                break;
            case 1:
                fragment.shareToQzone();
                break;
            case 2:
                fragment.shareToRenren();
                break;
        }
    }
}
