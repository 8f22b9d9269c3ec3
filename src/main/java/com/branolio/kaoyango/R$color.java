package com.branolio.kaoyango;

/**
 * Color IDs are type 0x09. Entry 0 is black_translucent (2131296256 = 0x7f090000), although it is
 * declared eighth. abc_search_url_text_normal is entry 1.
 */
public final class R$color {
    public static final int abc_search_url_text_normal = 2131296257;
    public static final int abc_search_url_text_selected = 2131296258;
    public static final int abc_search_url_text_pressed = 2131296259;
    /**
     * abc_search_url_text_holo is the last entry, 34 (0x7f090022), not the fourth. It sits among
     * the other abc_search_url_text colors only by declaration.
     */
    public static final int abc_search_url_text_holo = 2131296290;
    public static final int second_grey = 2131296260;
    public static final int card_white = 2131296261;
    public static final int card_shadow = 2131296262;
    public static final int black_translucent = 2131296256;
    public static final int background_tab_pressed = 2131296263;
    public static final int purple = 2131296264;
    public static final int green = 2131296265;
    public static final int grey = 2131296266;
    public static final int white = 2131296267;
    public static final int blue_light = 2131296268;
    public static final int orange = 2131296269;
    public static final int black = 2131296270;
    public static final int blackboard = 2131296271;
    public static final int button_grey = 2131296272;
    public static final int green_light = 2131296273;
    public static final int grey_for_text = 2131296274;
    public static final int drawer_background = 2131296275;
    public static final int holo_blue_light = 2131296276;
    public static final int holo_gray_light = 2131296277;
    public static final int holo_green_light = 2131296278;
    public static final int holo_red_light = 2131296279;
    public static final int holo_blue_dark = 2131296280;
    public static final int holo_green_dark = 2131296281;
    public static final int holo_red_dark = 2131296282;
    public static final int holo_purple = 2131296283;
    public static final int holo_orange_light = 2131296284;
    public static final int holo_orange_dark = 2131296285;
    public static final int holo_blue_bright = 2131296286;
    public static final int holo_gray_bright = 2131296287;
    /**
     * The two umeng_fb colors are entries 32 and 33, just before abc_search_url_text_holo.
     */
    public static final int umeng_fb_color_btn_pressed = 2131296288;
    public static final int umeng_fb_color_btn_normal = 2131296289;
}
