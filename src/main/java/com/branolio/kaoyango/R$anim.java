package com.branolio.kaoyango;

/**
 * Animation IDs use the Android 0xPPTTEEEE layout. abc_fade_in = 2130968576 = 0x7f040000 splits
 * into package 0x7f, type 0x04 and entry 0. The entries run without gaps up to 0x7f040010.
 */
public final class R$anim {
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int my_fade_in = 2130968582;
    public static final int my_slide_in_bottom = 2130968583;
    public static final int my_slide_out_bottom = 2130968584;
    public static final int slide_in_from_bottom = 2130968585;
    public static final int slide_in_from_top = 2130968586;
    public static final int slide_out_to_bottom = 2130968587;
    public static final int slide_out_to_top = 2130968588;
    public static final int umeng_fb_slide_in_from_left = 2130968589;
    public static final int umeng_fb_slide_in_from_right = 2130968590;
    public static final int umeng_fb_slide_out_from_left = 2130968591;
    public static final int umeng_fb_slide_out_from_right = 2130968592;
}
