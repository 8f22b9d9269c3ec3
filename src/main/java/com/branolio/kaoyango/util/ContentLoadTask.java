package com.branolio.kaoyango.util;

import android.os.AsyncTask;
import android.view.View;

import com.branolio.kaoyango.myinterface.GetWebsiteDataInterface;

/**
 * AsyncTask that load in the article's content.
 */
final class ContentLoadTask extends AsyncTask {

	private InitContentFragment fragment;

	ContentLoadTask(InitContentFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	/**
	 * Returns null on any failure, which onPostExecute treats as no network.
	 */
	private String fetchData() {

		GetWebsiteDataInterface getDataInterface = new GetWebsiteData(fragment.context);

		String contentString = null;

		try {
			contentString = getDataInterface.getData(fragment.url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contentString;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchData();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String pageContent = (String) result;

		if (pageContent != null) {
			fragment.contentXmlParser = new ContentXmlParser();

			try {
				// The parsed content replaces the empty Content set by the reload listener. A page
				// without the article, such as an error page, throws here and leaves the reload
				// icon; layout errors are caught too, so a bad page cannot crash the task.
				fragment.content = fragment.contentXmlParser.parse(pageContent);
				fragment.initLayout(fragment.content);
			} catch (Exception e) {
				e.printStackTrace();
				fragment.linearLayoutProgress.setVisibility(View.GONE);
				fragment.reloadImageView.setVisibility(View.VISIBLE);
			}

		} else {
			// On failure the progress bar is hidden and the reload icon shown, the reverse of
			// ContentReloadClickListener.
			fragment.linearLayoutProgress.setVisibility(View.GONE);
			fragment.reloadImageView.setVisibility(View.VISIBLE);
		}

		super.onPostExecute(result);
	}

}
