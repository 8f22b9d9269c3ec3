/*
 * Starts ad rotation on a layout, creating its core from the layout's config on first use and
 * reusing it after that.
 */
package com.branolio.kaoyango.av;

import com.branolio.kaoyango.controller.KaoyangoCore;

public final class RotateRunnable implements Runnable {
	 private  KaoyangoLayout layout;

	  public RotateRunnable(KaoyangoLayout layout)
	  {
	    this.layout = layout;
	  }

	  public final void run()
	  {
	    if (this.layout.core == null) {
	      this.layout.core = new KaoyangoCore(this.layout, this.layout.config);
	    }

	    this.layout.core.startRotate(true);
	  }
}
