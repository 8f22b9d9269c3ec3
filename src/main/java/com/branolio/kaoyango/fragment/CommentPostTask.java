package com.branolio.kaoyango.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Posts a comment off the main thread and reports success or failure with a toast. The screen
 * goes back as soon as the post starts, so the toast uses the application context taken here.
 */
final class CommentPostTask extends AsyncTask {
	private CommentFragment commentFragment;
	private Context context;

	CommentPostTask(CommentFragment commentFragment) {
		this.commentFragment = commentFragment;
		this.context = commentFragment.getActivity().getApplicationContext();
	}

	/**
	 * Returns 1 on success and -1 on any network error, which onPostExecute maps to a toast.
	 */
	private Integer sendComment() {
		try {
			commentFragment.post();
			return CommentFragment.POST_SUCCESS;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return CommentFragment.POST_FAIL;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return CommentFragment.POST_FAIL;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return sendComment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer res = (Integer) result;
		if (res.intValue() == CommentFragment.POST_SUCCESS) {
			StaticUtil.showToast(context, R.string.comment_send_success);
		} else {
			StaticUtil.showToast(context, R.string.socialfragment_network_unavailable);
		}
		super.onPostExecute(res);
	}
}
