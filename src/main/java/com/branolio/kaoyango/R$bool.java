package com.branolio.kaoyango;

/**
 * Type 0x0b. abc_action_bar_embed_tabs_pre_jb = 2131427328 = 0x7f0b0000, and the entries run 0 to
 * 5 in declaration order.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131427328;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131427329;
    public static final int abc_split_action_bar_is_narrow = 2131427330;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427331;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131427332;
    public static final int abc_config_actionMenuItemAllCaps = 2131427333;
}
