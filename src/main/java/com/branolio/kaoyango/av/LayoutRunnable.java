/*
 * Asks a weakly held layout to place the container in its parent group at the stored offsets, and
 * does nothing if the layout has been collected.
 */
package com.branolio.kaoyango.av;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class LayoutRunnable implements Runnable {
	private WeakReference layoutRef;

	  private ViewGroup container = null;

	  /**
	   * Both offsets default to -3 when the three-argument constructor is used.
	   */
	  private int offsetX = -3;
	  private int offsetY = -3;
	  private int extra = 0;

	  public LayoutRunnable(KaoyangoLayout layout, ViewGroup container, int extra)
	  {
	    this.layoutRef = new WeakReference(layout);
	    this.container = container;
	    this.extra = extra;
	  }

	  public LayoutRunnable(KaoyangoLayout layout, ViewGroup container, int extra, int offsetX, int offsetY)
	  {
	    this.layoutRef  = new WeakReference(layout);
	    this.container  = container;
	    this.offsetX    = offsetX;
	    this.offsetY   = offsetY;
	    this.extra        = extra;
	  }

	public final void run() {
		KaoyangoLayout layout = (KaoyangoLayout) this.layoutRef.get();
		if (layout != null)
			layout.placeView(layout.parentGroup, this.container, this.offsetX,
					this.offsetY);
	}
}
