/* Stand-in for appcompat-v7's styleable table for the action bar (android.support.v7.b.a_2 = R.styleable.ActionBar); appcompat is served as no jar. */
package android.support.v7.b;

/**
 * AgooSettings reads index 1 as the action bar height. The platform attributes stand in for appcompat's own,
 * in ascending order as obtainStyledAttributes needs: {background, height}.
 */
public final class a_2 {

    public static final int[] a = {android.R.attr.background, android.R.attr.height};

    private a_2() {
    }
}
