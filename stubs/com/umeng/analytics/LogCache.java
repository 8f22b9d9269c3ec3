/* Stand-in for the Umeng analytics SDK: its log cache, which the report policies read. */
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

/** Holds the session events not yet sent. */
public final class LogCache {

    private final List<String> entries = new ArrayList<String>();

    /** Number of cached entries. */
    public synchronized int size() {
        return entries.size();
    }

    public synchronized void add(String entry) {
        entries.add(entry);
    }

    /** Empties the cache and returns what it held, as a send does. */
    public synchronized List<String> drain() {
        List<String> sent = new ArrayList<String>(entries);
        entries.clear();
        return sent;
    }
}
