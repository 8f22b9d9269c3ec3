/*
 * Callback with one method, onComplete, passed to NetworkJudge.checkNetwork.
 */
package com.branolio.kaoyango.util;

public interface NetworkCallback {
	public abstract void onComplete();
}
