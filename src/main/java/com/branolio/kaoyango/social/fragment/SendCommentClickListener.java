/*
 * Forwards a click on the send control to the post comments fragment's sendComment method.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class SendCommentClickListener implements View.OnClickListener
{
	private PostCommentsFragment postCommentsFragment;

	SendCommentClickListener(PostCommentsFragment pcf)
	{
		postCommentsFragment = pcf;
	}

	@Override
	public final void onClick(View v)
	{
		postCommentsFragment.sendComment();
	}
}
