package com.branolio.kaoyango;

/**
 * Type 0x05. card_flip_left_in = 2131034112 = 0x7f050000, and the entries run 0 to 3.
 */
public final class R$animator {
    public static final int card_flip_left_in = 2131034112;
    public static final int card_flip_left_out = 2131034113;
    public static final int card_flip_right_in = 2131034114;
    public static final int card_flip_right_out = 2131034115;
}
