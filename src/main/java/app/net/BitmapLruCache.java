/*
 * Adapts Android's LruCache to the BitmapCache interface, so bitmaps are evicted
 * least-recently-used first once their total size passes the limit.
 */
package app.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import cache.BitmapCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> implements
		BitmapCache {

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public final Bitmap getBitmap(String key) {
		return get(key);
	}

	@Override
	public final void putBitmap(String key, Bitmap value) {
		put(key, value);
	}

	@Override
	protected final int sizeOf(String key, Bitmap value) {
		// Size is counted in bytes (row bytes times height), so the maxSize given to the
		// constructor is a byte budget, not a count of bitmaps.
		return value.getRowBytes()
				* value.getHeight();
	}
}
