/* Stand-in for the Bmob SDK's bundled image-cache interface (cache.BitmapCache). */
package cache;

import android.graphics.Bitmap;

/** A cache of decoded images by key. */
public interface BitmapCache {

    Bitmap getBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);
}
