package com.branolio.kaoyango;

/**
 * Integer resources use type byte 0x0D, for example abc_max_action_buttons = 0x7F0D0000, entry 0.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 2131558400;
    public static final int card_flip_time_full = 2131558401;
    public static final int card_flip_time_half = 2131558402;

    public R$integer() {
    }
}
