package com.branolio.kaoyango.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads images from the web off the main thread and keeps them while memory allows. The callback
 * gets each image on the main thread.
 */
public class AsyncImageLoader {

	/** Filled by the loading threads, read on the main thread. */
	final Map<String, SoftReference<Drawable>> cache = new ConcurrentHashMap<String, SoftReference<Drawable>>();
	final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the image at once when it is still cached; otherwise returns null and hands it to
	 * the callback once loaded.
	 */
	public Drawable loadDrawable(String imageUrl, ImageLoadCallback callback) {
		SoftReference<Drawable> cached = cache.get(imageUrl);
		if (cached != null && cached.get() != null) {
			return cached.get();
		}
		new Thread(new DrawableLoadRunnable(this, imageUrl, callback)).start();
		return null;
	}

	Drawable fetchDrawable(String imageUrl) throws IOException {
		InputStream in = new URL(imageUrl).openStream();
		try {
			return Drawable.createFromStream(in, imageUrl);
		} finally {
			in.close();
		}
	}
}
