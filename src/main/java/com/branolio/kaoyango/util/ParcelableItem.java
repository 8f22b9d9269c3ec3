/*
 * Carries the tab strip's current position through save and restore, on top of the view's own
 * saved state.
 */
package com.branolio.kaoyango.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The saved state of PagerSlidingTabStrip: the tab the indicator was under.
 */
final class ParcelableItem extends View.BaseSavedState {

	int currentPosition;

	public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator();

	ParcelableItem(Parcelable superState) {
		super(superState);
	}

	ParcelableItem(Parcel in) {
		super(in);
		// Read back in the order writeToParcel wrote it: the superclass state first, then the
		// position.
		currentPosition = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(currentPosition);
	}
}
