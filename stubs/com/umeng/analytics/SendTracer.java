/* Stand-in for the Umeng analytics SDK: its send tracer, which the report policies read. */
package com.umeng.analytics;

/** Remembers when cached logs were last sent. */
public final class SendTracer {

    /** Time of the last send in milliseconds since the epoch; 0 before the first. */
    public volatile long lastSendTime;
}
