/*
 * For each selected page position, fades in nextView and shows startButton when it is the last
 * entry of contents. Other positions hide the button. Every position passes its contentImageSrc
 * entry to showNextView, and the other two callbacks do nothing.
 */
package com.branolio.kaoyango;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {

	private NavigationActivity navigationActivity;

	NavigationPageChangeListener(NavigationActivity navigationActivity) {
		this.navigationActivity = navigationActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		// If contents held 4 entries, only position 3 would show the button, while positions 0 to
		// 2 hide it.
		if (position == NavigationActivity.contents.length - 1) {
			Animation anim = AnimationUtils.loadAnimation(navigationActivity,
					R.anim.fade_in);
			navigationActivity.nextView.startAnimation(anim);
			navigationActivity.startButton.setVisibility(View.VISIBLE);
		} else {
			if (navigationActivity.startButton.getVisibility() != View.INVISIBLE) {
				navigationActivity.startButton.setVisibility(View.INVISIBLE);
			}
		}
		// contentImageSrc is indexed by the same position, so it needs at least as many entries as
		// contents.
		navigationActivity
				.showNextView(navigationActivity.contentImageSrc[position]);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetpixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int position) {
	}
}
