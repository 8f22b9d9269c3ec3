package com.branolio.kaoyango.util;

import android.os.AsyncTask;

/**
 * Fetches the page at params[0] for the home cards off the main thread; subclasses say in
 * onPostExecute what the page changes. The result is null on any failure.
 */
abstract class WebsiteDataTask extends AsyncTask {

	private InitCardViewFragment fragment;

	WebsiteDataTask(InitCardViewFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String pageContent = null;
		try {
			pageContent = fragment.myGetWebsiteData.getData((String) params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pageContent;
	}

}
