/*
 * Callback that SmoothScrollRunnable invokes when its header scroll animation finishes.
 */
package com.branolio.kaoyango.pulltorefresh;

interface SmoothScrollListener {
    void onScrollComplete();
}
