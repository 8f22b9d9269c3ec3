/*
 * Hands a loaded Drawable to the callback of the DrawableLoadRunnable that fetched it. It runs on
 * whichever thread's handler it is posted to.
 */
package com.branolio.kaoyango.util;

import android.graphics.drawable.Drawable;

final class DrawableDeliverRunnable implements Runnable {
    private DrawableLoadRunnable owner;
    private Drawable drawable;

    DrawableDeliverRunnable(final DrawableLoadRunnable loadRunnable, final Drawable loadedDrawable) {
        owner = loadRunnable;
        drawable = loadedDrawable;
    }

    public final void run() {
        owner.listener.onDrawableLoaded(drawable);
    }
}
