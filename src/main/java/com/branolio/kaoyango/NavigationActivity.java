/*
 * The guide a new account sees once before the main screen: one page per row of contents, the
 * image of each page shown in nextView, and a Start button on the last page that opens
 * MainActivity.
 */
package com.branolio.kaoyango;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class NavigationActivity extends Activity {

	/**
	 * One row per page; column 0 is the text the page shows.
	 */
	public static int[][] contents = { { R.string.navigation_text1 },
			{ R.string.navigation_text2 }, { R.string.navigation_text3 } };
	/**
	 * The image shown under each page, indexed like contents.
	 */
	int[] contentImageSrc = { R.drawable.navigation_page1,
			R.drawable.navigation_page2, R.drawable.navigation_page3 };
	View nextView;
	View startButton;

	void showNextView(int imageSrc) {
		((ImageView) nextView).setImageResource(imageSrc);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		ViewPager viewPager = (ViewPager) findViewById(R.id.navigation_viewPager);
		nextView = findViewById(R.id.navigation_imageView_next);
		startButton = findViewById(R.id.navigation_button);
		viewPager.setAdapter(new NavigationPagerAdapter(this));
		viewPager.setOnPageChangeListener(new NavigationPageChangeListener(this));
		startButton.setOnClickListener(new NavigationStartClickListener(this));
		showNextView(contentImageSrc[0]);
	}
}
