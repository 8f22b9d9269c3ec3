/*
 * Loads an image from the "Uri" argument, lets the user crop it with a fixed aspect ratio, and
 * returns the crop to the calling activity. onCreate decodes the bitmap before onCreateView hands
 * it to the CropImageView. The edit menu item crops, stores the full crop through
 * SaveBitmapToLocal, shrinks it to 200 by 200, and passes it back in the "data" extra.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.edmodo.cropper.CropImageView;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.ImageEditHelper;
import com.branolio.kaoyango.social.util.SaveBitmapToLocal;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.io.FileNotFoundException;

public class CropImageFragment extends Fragment {

	private CropImageView cropImageView;
	private View view;
	private Bitmap cropImageBitmap;
	private Bitmap croppedImageBitmap;
	private SaveBitmapToLocal saveBitmapToLocal;
	/**
	 * Passed as both the requested width and height to the sampled decode of the source image.
	 */
	private int maxWidth = 720;

	public static CropImageFragment create(Bundle bundle) {
		CropImageFragment fragment = new CropImageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void cropImage() {
		croppedImageBitmap = cropImageView.getCroppedImage();
		// The full-size crop is stored before goBackToActivity overwrites croppedImageBitmap with
		// the small copy, so this order matters.
		saveBitmapToLocal.storeImage(croppedImageBitmap);
		goBackToActivity();
	}

	private void goBackToActivity() {
		Intent intent = new Intent();
		croppedImageBitmap = ImageEditHelper.getResizedBitmap(
				croppedImageBitmap, 200, 200);
		intent.putExtra("data", croppedImageBitmap);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// A fragment recreated after a rotation is a new instance: its fields come from the
		// arguments again, so the decode runs on every creation.
		if (cropImageBitmap == null) {
			saveBitmapToLocal = new SaveBitmapToLocal(getActivity());
			Uri uri = getArguments().getParcelable("Uri");
			try {
				cropImageBitmap = ImageEditHelper
						.decodeSampledBitmapFromResource(getActivity(), uri,
								maxWidth, maxWidth);
			} catch (FileNotFoundException e) {
				StaticUtil.showToast(getActivity(),
						getString(R.string.image_decode_failed));
				e.printStackTrace();
				getActivity().finish();
			} catch (OutOfMemoryError e) {
				cropImageBitmap = BitmapFactory.decodeResource(getResources(),
						2130837733);
				StaticUtil.showToast(getActivity(),
						getString(R.string.image_decode_failed_default));
			}
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_edit_head, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		view = inflater
				.inflate(R.layout.activity_crop, viewGroup, false);
		cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);
		cropImageView.setImageBitmap(cropImageBitmap);
		cropImageView.setFixedAspectRatio(true);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.it_edit_image_edit:
			cropImage();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
