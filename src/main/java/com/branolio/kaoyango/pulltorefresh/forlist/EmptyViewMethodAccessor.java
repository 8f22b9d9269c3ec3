/*
 * Declares two setters for a view's empty view: one public and one internal.
 */
package com.branolio.kaoyango.pulltorefresh.forlist;

import android.view.View;

public interface EmptyViewMethodAccessor {

	void setEmptyView(View emptyView);

	void setEmptyViewInternal(View emptyView);
}
