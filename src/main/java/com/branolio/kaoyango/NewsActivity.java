/*
 * Hosts the news pager, CardViewPagerFragment, opened from the side panel. The fragment handles
 * the up button itself.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.fragment.CardViewPagerFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class NewsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		// The cards' images need the loader; the splash configures it, but this screen may be
		// reached without it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		getSupportFragmentManager().beginTransaction().add(R.id.news_container, new CardViewPagerFragment()).commit();
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
