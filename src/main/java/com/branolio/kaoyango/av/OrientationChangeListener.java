/*
 * When the configuration orientation differs from the value stored on the dialog, stores the new
 * value, sets the landscape flag and redraws the content.
 */
package com.branolio.kaoyango.av;

import android.content.Context;
import android.view.OrientationEventListener;

import com.branolio.kaoyango.util.L;

final class OrientationChangeListener extends OrientationEventListener {
	private ShowFullScreenDialog dialog;

	OrientationChangeListener(ShowFullScreenDialog dialog,
			Context context) {
		super(context);
		this.dialog = dialog;
	}

	public final void onOrientationChanged(int paramInt) {
		int np = this.dialog.context.getResources().getConfiguration().orientation;
		if (np != this.dialog.orientation) {
			synchronized (this) {
				this.dialog.orientation = np;
				L.d("AdsMOGO SDK", "Dialog Orientation Changed");
				// Configuration orientation 2 is landscape and 1 is portrait; other values leave
				// the flag unchanged.
				if (np == 2) {
					this.dialog.landscape = true;
				} else if (np == 1) {
					this.dialog.landscape = false;
				}

				// With an adapter the content is rebuilt from scratch; a custom adapter gets its
				// last content replayed, but only if it was visible.
				if (this.dialog.adapter != null) {
					this.dialog.showContent(null, false, false, 0, 0);
				} else if ((this.dialog.customAdapter != null) && (this.dialog.lastVisible))
					this.dialog.showContent(this.dialog.lastContent, this.dialog.lastVisible,
							this.dialog.lastFlag, this.dialog.lastWidth, this.dialog.lastHeight);
			}
		}
	}
}
