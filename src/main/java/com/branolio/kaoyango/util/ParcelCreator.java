/*
 * Rebuilds ParcelableItem objects from a Parcel for Android's Parcelable mechanism, and makes
 * typed arrays of them.
 */
package com.branolio.kaoyango.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class ParcelCreator.
 */
final class ParcelCreator implements Parcelable.Creator<Object> {
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
	 */
	public final Object createFromParcel(Parcel parcel) {
		return new ParcelableItem(parcel);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#newArray(int)
	 */
	public final Object[] newArray(int size) {
		// Returns an array of null slots of the requested size.
		return new ParcelableItem[size];
	}
}
