package com.branolio.kaoyango;

/**
 * Type 0x0e. action_fragment_list = 2131623936 = 0x7f0e0000, and filter_list is entry 1.
 */
public final class R$array {
    public static final int action_fragment_list = 2131623936;
    public static final int filter_list = 2131623937;
}
