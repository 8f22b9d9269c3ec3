/*
 * Fetches one drawable by key through AsyncImageLoader, caches it, and posts its delivery to the
 * loader's handler.
 */
package com.branolio.kaoyango.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

final class DrawableLoadRunnable implements Runnable {
    private AsyncImageLoader owner;
    private String key;
    final ImageLoadCallback listener;

    DrawableLoadRunnable(final AsyncImageLoader imageLoader, final String imageKey, final ImageLoadCallback callback) {
        owner = imageLoader;
        key = imageKey;
        listener = callback;
    }

    public final void run() {
        try {
            Drawable finalReturn = owner.fetchDrawable(this.key);
            // Cached before delivery so a later request for the same key can find it. The soft
            // reference lets the garbage collector drop it under memory pressure.
            owner.cache.put(key, new SoftReference<Drawable>(finalReturn));
            owner.handler.post(new DrawableDeliverRunnable(this, finalReturn));
        } catch (final Exception e) {
            // A fetch failure is rethrown unchecked, so the callback is never called for it.
            throw new RuntimeException(e);
        }
    }
}
