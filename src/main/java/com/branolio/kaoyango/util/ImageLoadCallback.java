package com.branolio.kaoyango.util;

import android.graphics.drawable.Drawable;

/**
 * Told on the main thread when AsyncImageLoader has an image.
 */
public interface ImageLoadCallback {

	void onDrawableLoaded(Drawable drawable);
}
