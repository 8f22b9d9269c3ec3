package com.branolio.kaoyango;

/**
 * Dimension IDs are type 0x0c. abc_config_prefDialogWidth = 2131492864 = 0x7f0c0000 is entry 0,
 * and the 47 entries run in declaration order to widget_margin at 0x7f0c002e. An ID names the
 * dimension, not its size. The actual pixel value is resolved from the ID at run time, so it can
 * vary by device configuration while the ID stays fixed.
 */
public final class R$dimen {
    public static final int abc_config_prefDialogWidth = 2131492864;
    public static final int abc_action_bar_stacked_tab_max_width = 2131492865;
    public static final int abc_action_bar_default_height = 2131492866;
    public static final int abc_action_bar_icon_vertical_padding = 2131492867;
    public static final int abc_action_bar_title_text_size = 2131492868;
    public static final int abc_action_bar_subtitle_text_size = 2131492869;
    public static final int abc_action_bar_subtitle_top_margin = 2131492870;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131492871;
    public static final int abc_action_button_min_width = 2131492872;
    public static final int abc_action_bar_stacked_max_height = 2131492873;
    public static final int abc_action_bar_progress_bar_size = 2131492874;
    public static final int abc_panel_menu_list_width = 2131492875;
    public static final int abc_search_view_text_min_width = 2131492876;
    public static final int abc_search_view_preferred_width = 2131492877;
    public static final int abc_dropdownitem_text_padding_left = 2131492878;
    public static final int abc_dropdownitem_text_padding_right = 2131492879;
    public static final int abc_dropdownitem_icon_width = 2131492880;
    /**
     * activity_horizontal_margin is entry 17 (0x11), the first after the abc_-prefixed block at
     * entries 0 to 16.
     */
    public static final int activity_horizontal_margin = 2131492881;
    public static final int activity_vertical_margin = 2131492882;
    public static final int indicator_right_padding = 2131492883;
    public static final int indicator_corner_radius = 2131492884;
    public static final int indicator_internal_padding = 2131492885;
    public static final int header_footer_left_right_padding = 2131492886;
    public static final int header_footer_top_bottom_padding = 2131492887;
    public static final int margin_component = 2131492888;
    public static final int padding_text_view = 2131492889;
    public static final int padding_text_view_write_something = 2131492890;
    public static final int padding_image_button = 2131492891;
    public static final int padding_text_list_item_task = 2131492892;
    public static final int button_padding = 2131492893;
    public static final int margin_paragraph = 2131492894;
    public static final int text_size_medium = 2131492895;
    public static final int text_size_small = 2131492896;
    public static final int text_size_micro = 2131492897;
    public static final int text_size_large = 2131492898;
    public static final int margin_widget = 2131492899;
    public static final int slidingmenu_offset = 2131492900;
    public static final int list_item_padding = 2131492901;
    public static final int calendar_height = 2131492902;
    public static final int user_icon_small = 2131492903;
    public static final int user_icon_middle = 2131492904;
    public static final int post_card_margin_left_right = 2131492905;
    public static final int post_card_margin_top_bottom = 2131492906;
    public static final int padding_post_card = 2131492907;
    public static final int padding_comment_content = 2131492908;
    public static final int card_shadow_height = 2131492909;
    /**
     * widget_margin is the last entry, 46 (0x2e). Any dimension added later receives a number
     * assigned by the build, not one chosen by hand.
     */
    public static final int widget_margin = 2131492910;
}
