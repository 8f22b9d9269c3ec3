/*
 * Hosts a CropImageFragment built from the launching intent's extras, which carry the image Uri
 * under "Uri". The fragment sets this activity's result (the cropped bitmap under "data") and
 * finishes it.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branolio.kaoyango.social.fragment.CropImageFragment;

public class CropImageActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.crop_image_container, CropImageFragment.create(getIntent().getExtras())).commit();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
