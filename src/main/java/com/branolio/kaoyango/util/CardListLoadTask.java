package com.branolio.kaoyango.util;

import android.view.View;

/**
 * First load of the home cards. It starts in onCreate, so the view may not exist yet when the page
 * arrives; onCreateView then shows the cards itself.
 */
final class CardListLoadTask extends WebsiteDataTask {

	private InitCardViewFragment fragment;

	CardListLoadTask(InitCardViewFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String pageContent = (String) result;

		if (pageContent != null) {
			fragment.mainCardDatas = fragment.mainXmlParser.parse(pageContent);
			if (fragment.getView() != null) {
				fragment.displayList(fragment.mainCardDatas);
			}
		} else if (fragment.getView() != null) {
			// On failure the progress bar gives way to the reload icon, the reverse of
			// ReloadClickListener.
			fragment.progressLinearLayout.setVisibility(View.GONE);
			fragment.reloadImageView.setVisibility(View.VISIBLE);
		}

		super.onPostExecute(result);
	}

}
