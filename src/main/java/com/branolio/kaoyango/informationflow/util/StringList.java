/*
 * A raw, serializable ArrayList whose constructor appends the given strings in array order.
 */
package com.branolio.kaoyango.informationflow.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends the raw ArrayList type, so callers get Object elements back and must cast them to
 * String.
 */
final class StringList extends ArrayList implements Serializable {
	public StringList(String[] values) {
		for (String value : values)
			add(value);
	}
}
