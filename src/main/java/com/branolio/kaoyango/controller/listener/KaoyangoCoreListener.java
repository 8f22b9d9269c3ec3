package com.branolio.kaoyango.controller.listener;

import android.view.ViewGroup;

/**
 * How an adapter reports its request to the core that made it.
 */
public interface KaoyangoCoreListener {
	void requestAdFail(ViewGroup viewGroup);

	/** The ad is ready in the view; value is the network type. */
	void requestAdSuccess(ViewGroup viewGroup, int value);

	/** As above, with the width and height the view wants. */
	void requestAdSuccess(ViewGroup viewGroup, int value, int width, int height);

	void ErrorPlayEnd();

	void playEnd();
}
