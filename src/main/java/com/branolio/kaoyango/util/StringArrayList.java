/*
 * A raw ArrayList filled with the array's strings in order, used to build fixed lists such as the
 * top-level domain labels.
 */
package com.branolio.kaoyango.util;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("rawtypes")
final class StringArrayList extends ArrayList implements Serializable {
  public StringArrayList(String[] array) {
    for (String itemstring : array) {
      add(itemstring);
    }
  }
}
