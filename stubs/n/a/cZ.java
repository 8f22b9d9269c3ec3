/* Stand-in for the Umeng analytics SDK: its send tracer, under the alias the report policies read (n.a.cZ). */
package n.a;

/** Remembers when cached logs were last sent. */
public final class cZ {

    /** Time of the last send in milliseconds since the epoch; 0 before the first. */
    public volatile long b;
}
