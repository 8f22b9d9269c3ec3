/*
 * After the current user's aimed college is updated on the server, saves that user data locally
 * and reloads the posts; a failed update is ignored.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.UpdateListener;

final class AimUpdateListener implements UpdateListener {

	private PostsSameAimFragment fragment;

	AimUpdateListener(PostsSameAimFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(int code, String msg) {
	}

	@Override
	public final void onSuccess() {
		fragment.currentUserData.saveToLocal(fragment.getActivity());
		fragment.initPosts();
	}
}
