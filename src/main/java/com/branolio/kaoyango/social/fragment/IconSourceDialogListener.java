/*
 * Handles a tap in the icon source dialog: item 0 takes a photo with the camera, item 1 picks one
 * from the gallery. Both come back to the fragment's onActivityResult, which passes the photo on to
 * cropping.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class IconSourceDialogListener implements DialogInterface.OnClickListener {
	private ShowCurrentUserDataFragment fragment;

	IconSourceDialogListener(ShowCurrentUserDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// The camera writes the photo into a new media store entry; the crop step reads it
			// back through mImageCaptureUri.
			fragment.mImageCaptureUri = fragment.getActivity().getContentResolver()
					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.mImageCaptureUri);
			fragment.startActivityForResult(cameraIntent, ShowCurrentUserDataFragment.PICK_ICON_FROM_CAMERA);
			break;
		case 1:
			Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
			galleryIntent.setType("image/*");
			// The result carries the picked image's Uri.
			fragment.startActivityForResult(galleryIntent, ShowCurrentUserDataFragment.PICK_ICON_FROM_FILE);
			break;
		default:
			break;
		}
	}
}
