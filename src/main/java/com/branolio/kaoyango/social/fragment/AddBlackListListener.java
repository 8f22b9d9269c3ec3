/*
 * Runs after the server save of a blacklist entry succeeds: it records the fragment's blackList
 * entry in the local store and sets isInBlackList, which decides the shield menu's next action. A
 * failed save leaves both untouched.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.SaveListener;

import com.branolio.kaoyango.social.myinterface.implementation.SetBlackList;

final class AddBlackListListener implements SaveListener {
    private ShowOtherUserDataFragment fragment;

    AddBlackListListener(ShowOtherUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        SetBlackList setBlackList = new SetBlackList(fragment.getActivity());
        setBlackList.addToDbBlackList(fragment.blackList);
        fragment.isInBlackList = true;
    }

    @Override
    public final void onFailure(int i, String s) {

    }
}
