/* Stand-in for appcompat-v7's styleable table for the action bar (android.support.v7.appcompat.R.styleable.ActionBar); appcompat is served as no jar. */
package android.support.v7.appcompat;

public final class R {

    private R() {
    }

    public static final class styleable {

        /**
         * AgooSettings reads index 1 as the action bar height. The platform attributes stand in for appcompat's own,
         * in ascending order as obtainStyledAttributes needs: {background, height}.
         */
        public static final int[] ActionBar = {android.R.attr.background, android.R.attr.height};

        private styleable() {
        }
    }
}
