package com.branolio.kaoyango;

/**
 * Holds one int identifier for each android:id name used in this package's layouts and menus.
 * Every field is static final with a constant initializer, so the Java compiler copies the literal
 * into each class that reads it. If a value here is changed without recompiling every such class,
 * those classes keep the old number and resolve the wrong view or menu item. The field name must
 * match the resource name exactly, because that name is the only link between the XML and this
 * constant.
 */
public final class R$id {
    /**
     * Values follow the platform resource layout 0xPPTTEEEE: a package byte, a type byte, then a
     * 16-bit entry index. 2131230835 is 0x7F080073, which is package 0x7F, type 0x08 and entry
     * 0x73 (115). Every field in this class starts with 0x7F08; only the low 16 bits differ.
     */
    public static final int CropOverlayView = 2131230835;
    /**
     * Fields are sorted by name in ASCII order, so names starting with a capital letter sort
     * before all lowercase names. Values do not follow that order: this field is entry 114 and
     * sits just after entry 115. Neighbouring fields therefore need not have neighbouring numbers,
     * and no code should step through ids by position.
     */
    public static final int ImageView_image = 2131230834;
    public static final int action_add_new_post = 2131231021;
    public static final int action_add_schedule = 2131231036;
    public static final int action_bar = 2131230772;
    public static final int action_bar_activity_content = 2131230744;
    public static final int action_bar_container = 2131230771;
    public static final int action_bar_overlay_layout = 2131230775;
    public static final int action_bar_root = 2131230770;
    public static final int action_bar_subtitle = 2131230779;
    public static final int action_bar_title = 2131230778;
    public static final int action_context_bar = 2131230773;
    public static final int action_current_user_data_edit = 2131231037;
    public static final int action_filter = 2131231027;
    public static final int action_main_message = 2131231028;
    public static final int action_menu_divider = 2131230745;
    public static final int action_menu_presenter = 2131230746;
    public static final int action_mode_close_button = 2131230780;
    public static final int action_overflow = 2131231030;
    public static final int action_overflow_share = 2131231024;
    public static final int action_relax = 2131231029;
    public static final int action_send = 2131231023;
    public static final int action_send_diary = 2131231040;
    public static final int action_send_post = 2131231041;
    public static final int action_send_private_message = 2131231042;
    public static final int action_set_schedule = 2131231039;
    public static final int action_settings = 2131231022;
    public static final int action_show_other_user_message = 2131231038;
    public static final int action_write_private_message = 2131231035;
    public static final int action_write_user_data_save = 2131231043;
    public static final int activity_chooser_view_content = 2131230781;
    public static final int activity_show_schedule_container = 2131230825;
    public static final int activity_write_diary_container = 2131230827;
    /**
     * Although the name mentions request codes, this is an entry of the same id type as the view
     * ids. Any code that uses it as a number gets the full value 2131230767 (0x7F08002F), not a
     * small index.
     */
    public static final int alarm_request_code_notification = 2131230767;
    public static final int alarm_request_code_update_widget = 2131230768;
    /**
     * Names such as always, never, ifRoom, on and off are entries of this id type like every other
     * field. This one is 2131230734, which is 0x7F08000E, entry 14.
     */
    public static final int always = 2131230734;
    public static final int beginning = 2131230740;
    public static final int both = 2131230752;
    public static final int calendar_adsMogoView = 2131230844;
    public static final int calendar_base_id = 2131230765;
    public static final int calendar_container = 2131230804;
    public static final int calendar_day_view_image_view_if_complete_all = 2131230833;
    public static final int calendar_day_view_relative_layout = 2131230831;
    public static final int calendar_day_view_text_view_day = 2131230832;
    public static final int calendar_week_id = 2131230766;
    public static final int checkbox = 2131230789;
    public static final int choose_college_container = 2131230805;
    public static final int collapseActionView = 2131230736;
    public static final int comment_edit_text_content = 2131230852;
    public static final int container = 2131230806;
    public static final int content_adsMogoView = 2131230864;
    public static final int content_comment_author = 2131230986;
    public static final int content_comment_content = 2131230987;
    public static final int content_comment_date = 2131230988;
    public static final int content_comment_dot = 2131230985;
    public static final int content_comment_num = 2131230984;
    public static final int content_fragment_relative_layout = 2131230855;
    public static final int content_fragment_text_view_title = 2131230860;
    public static final int content_image_view_reload = 2131230854;
    public static final int content_linear_layout_progress = 2131230853;
    public static final int content_share_to_qzone = 2131230862;
    public static final int content_share_to_renren = 2131230863;
    public static final int content_share_to_weibo = 2131230861;
    /**
     * The spelling calender is part of the resource name; the XML and every reader must use the
     * same spelling.
     */
    public static final int count_down_and_calender_pager = 2131230807;
    public static final int crop_image_container = 2131230808;
    public static final int date = 2131230975;
    public static final int default_activity_button = 2131230784;
    public static final int dialog = 2131230737;
    public static final int dialog_edit_text = 2131230838;
    public static final int dialog_progress_bar = 2131230839;
    public static final int disableHome = 2131230731;
    public static final int disabled = 2131230749;
    public static final int drawer_layout = 2131231019;
    public static final int dropdown = 2131230738;
    public static final int edit_query = 2131230792;
    public static final int empty_view_linear_layout = 2131230840;
    public static final int empty_view_text_view = 2131230841;
    public static final int end = 2131230742;
    public static final int expand_activities_button = 2131230782;
    public static final int expanded_menu = 2131230788;
    public static final int find_people_container = 2131230809;
    public static final int fl_inner = 2131230978;
    public static final int flip = 2131230757;
    public static final int fragment_all_posts_list_view = 2131230842;
    public static final int fragment_calendar_extented_calendar_view = 2131230843;
    public static final int fragment_choose_college_edit_view = 2131230850;
    public static final int fragment_choose_college_list_view = 2131230851;
    public static final int fragment_content_edit_text_write_comment = 2131230857;
    public static final int fragment_content_image_view_send = 2131230858;
    public static final int fragment_content_linear_layout_write_comment = 2131230856;
    public static final int fragment_crop_image_crop_image_view = 2131230866;
    public static final int fragment_find_people_drawer_list_view = 2131230868;
    public static final int fragment_find_people_list_view = 2131230867;
    public static final int fragment_list_new_image_view_reload = 2131230870;
    public static final int fragment_list_new_linear_layout_progress = 2131230869;
    public static final int fragment_list_news_list_view = 2131230871;
    public static final int fragment_login_button_login = 2131230874;
    public static final int fragment_login_edit_text_password = 2131230873;
    public static final int fragment_login_edit_text_user_name = 2131230872;
    public static final int fragment_login_text_view_regist = 2131230875;
    public static final int fragment_post_comments_edit_text_post_comments = 2131230879;
    public static final int fragment_post_comments_image_view_send = 2131230880;
    public static final int fragment_post_comments_linear_layout_post_comments = 2131230878;
    public static final int fragment_post_comments_list_view = 2131230881;
    public static final int fragment_private_message_list_view = 2131230882;
    public static final int fragment_private_message_preview_empty_view = 2131230884;
    public static final int fragment_private_message_preview_list_view = 2131230883;
    public static final int fragment_regist_button_regist = 2131230887;
    public static final int fragment_regist_edit_text_password = 2131230886;
    public static final int fragment_regist_edit_text_user_name = 2131230885;
    public static final int fragment_set_schedule_edit_text_add_task = 2131230888;
    public static final int fragment_set_schedule_linear_layout = 2131230889;
    public static final int fragment_show_past_text_view_complete = 2131230892;
    public static final int fragment_show_past_text_view_complete_content = 2131230893;
    public static final int fragment_show_past_text_view_date = 2131230890;
    public static final int fragment_show_past_text_view_date_content = 2131230891;
    public static final int fragment_show_past_text_view_diary = 2131230896;
    public static final int fragment_show_past_text_view_diary_content = 2131230897;
    public static final int fragment_show_past_text_view_uncomplete = 2131230894;
    public static final int fragment_show_past_text_view_uncomplete_content = 2131230895;
    public static final int fragment_show_schedule_view_pager = 2131230898;
    public static final int fragment_show_today_schedule_linear_layout = 2131230904;
    public static final int fragment_show_today_schedule_linear_layout_write_something = 2131230899;
    public static final int fragment_show_today_schedule_scroll_view = 2131230903;
    public static final int fragment_show_today_schedule_text_view_no_task = 2131230902;
    public static final int fragment_show_today_schedule_text_view_tips = 2131230901;
    public static final int fragment_show_today_schedule_text_view_write_something = 2131230900;
    public static final int fragment_show_user_data_list_view = 2131230905;
    public static final int fragment_social_main_list_list_view = 2131230910;
    public static final int fragment_social_main_list_relative_layout_user = 2131230906;
    public static final int fragment_social_main_list_relative_layout_user_icon = 2131230907;
    public static final int fragment_social_main_list_relative_layout_user_whats_up = 2131230908;
    public static final int fragment_social_main_list_relative_layout_user_whats_up_label = 2131230909;
    public static final int fragment_write_diary_edit_text_content = 2131230911;
    public static final int fragment_write_post_edit_text_content = 2131230912;
    public static final int fragment_write_private_message_edit_text_content = 2131230913;
    public static final int fragment_write_user_data = 2131230830;
    public static final int fragment_write_user_data_button_graduate_collge = 2131230916;
    public static final int fragment_write_user_data_button_undergradute_college = 2131230917;
    public static final int fragment_write_user_data_edit_text_user_name = 2131230914;
    public static final int fragment_write_user_data_edit_text_whats_up = 2131230915;
    public static final int fragment_write_user_data_radio_button_female = 2131230921;
    public static final int fragment_write_user_data_radio_button_male = 2131230920;
    /**
     * gendar, like collge in the next field names, is part of the resource name and has to be
     * matched exactly by the XML and the code that uses it.
     */
    public static final int fragment_write_user_data_radio_group_gendar = 2131230919;
    public static final int fragment_write_user_data_text_view_gendar = 2131230918;
    public static final int fullscreen = 2131230761;
    /**
     * This is the package's own home id, 2131230743 (0x7F080017). The platform's android.R.id.home
     * belongs to package 0x01, so its value always differs from this one, and a comparison against
     * one of them never matches the other.
     */
    public static final int home = 2131230743;
    public static final int homeAsUp = 2131230728;
    public static final int icon = 2131230786;
    public static final int ifRoom = 2131230733;
    public static final int image = 2131230783;
    public static final int iv_icon = 2131230836;
    public static final int left = 2131230758;
    public static final int linear_layout_comment = 2131230865;
    public static final int linear_layout_content = 2131230859;
    public static final int listMode = 2131230724;
    public static final int list_item = 2131230785;
    public static final int list_item_current_user_data_image_view_user = 2131230922;
    public static final int list_item_current_user_data_text_view_aim_college = 2131230925;
    public static final int list_item_current_user_data_text_view_aim_college_content = 2131230926;
    public static final int list_item_current_user_data_text_view_name = 2131230924;
    public static final int list_item_current_user_data_text_view_own_college = 2131230927;
    public static final int list_item_current_user_data_text_view_own_college_content = 2131230928;
    public static final int list_item_current_user_data_text_view_set_icon = 2131230923;
    public static final int list_item_current_user_data_text_view_whats_up = 2131230929;
    public static final int list_item_current_user_data_text_view_whats_up_content = 2131230930;
    public static final int list_item_drawer_name = 2131230931;
    public static final int list_item_private_message_get_image_view_user = 2131230932;
    public static final int list_item_private_message_get_text_view_content = 2131230934;
    public static final int list_item_private_message_get_text_view_name = 2131230933;
    public static final int list_item_private_message_get_text_view_time = 2131230935;
    public static final int list_item_private_message_preview_image_view_user = 2131230936;
    public static final int list_item_private_message_preview_text_view_content = 2131230938;
    public static final int list_item_private_message_preview_text_view_name = 2131230937;
    public static final int list_item_private_message_send_image_view_user = 2131230939;
    public static final int list_item_private_message_send_text_view_content = 2131230941;
    public static final int list_item_private_message_send_text_view_name = 2131230940;
    public static final int list_item_private_message_send_text_view_time = 2131230942;
    public static final int list_item_set_task_button_delete = 2131230944;
    public static final int list_item_set_task_text_view = 2131230943;
    public static final int list_item_single_comment_image_view_user = 2131230945;
    public static final int list_item_single_comment_text_view_content = 2131230947;
    public static final int list_item_single_comment_text_view_name = 2131230946;
    public static final int list_item_single_post_image_view_user = 2131230948;
    public static final int list_item_single_post_text_view_comment_number = 2131230952;
    public static final int list_item_single_post_text_view_content = 2131230950;
    public static final int list_item_single_post_text_view_name = 2131230949;
    public static final int list_item_single_post_text_view_time = 2131230951;
    /**
     * The double underscore is part of the name; the neighbouring
     * list_item_task_with_check_box_text_view uses a single one. The two fields are distinct ids
     * (entries 234 and 233) and must not be swapped for each other.
     */
    public static final int list_item_task__with_check_box_check_box = 2131230954;
    public static final int list_item_task_with_check_box_text_view = 2131230953;
    public static final int list_item_user_data_image_view_user = 2131230955;
    public static final int list_item_user_data_preview_image_view_user = 2131230963;
    public static final int list_item_user_data_preview_text_view_aim_college = 2131230966;
    public static final int list_item_user_data_preview_text_view_aim_college_content = 2131230967;
    public static final int list_item_user_data_preview_text_view_name = 2131230964;
    public static final int list_item_user_data_preview_text_view_own_college = 2131230968;
    public static final int list_item_user_data_preview_text_view_own_college_content = 2131230969;
    public static final int list_item_user_data_preview_text_view_time = 2131230970;
    public static final int list_item_user_data_preview_text_view_whats_up_content = 2131230965;
    public static final int list_item_user_data_text_view_aim_college = 2131230957;
    public static final int list_item_user_data_text_view_aim_college_content = 2131230958;
    public static final int list_item_user_data_text_view_name = 2131230956;
    public static final int list_item_user_data_text_view_own_college = 2131230959;
    public static final int list_item_user_data_text_view_own_college_content = 2131230960;
    public static final int list_item_user_data_text_view_whats_up = 2131230961;
    public static final int list_item_user_data_text_view_whats_up_content = 2131230962;
    public static final int list_main_row_date = 2131230972;
    public static final int list_main_row_image = 2131230973;
    public static final int list_main_row_text = 2131230974;
    public static final int list_main_row_title = 2131230971;
    public static final int login_container = 2131230810;
    public static final int main_container = 2131230811;
    /**
     * iamge is spelled this way in the resource name; any reference to this field must use the
     * same spelling.
     */
    public static final int main_iamge_view_reload = 2131230846;
    public static final int main_linear_layout = 2131230847;
    public static final int main_linear_layout_progress = 2131230845;
    public static final int manualOnly = 2131230753;
    public static final int margin = 2131230760;
    public static final int menu33 = 2131230763;
    public static final int middle = 2131230741;
    public static final int navigation_button = 2131230812;
    public static final int navigation_imageView_next = 2131230814;
    public static final int navigation_textView_title = 2131230877;
    public static final int navigation_viewPager = 2131230813;
    public static final int never = 2131230732;
    public static final int none = 2131230739;
    public static final int normal = 2131230723;
    public static final int notification = 2131230764;
    public static final int off = 2131230722;
    /**
     * This is the lowest value in the class, 2131230720 = 0x7F080000, entry 0. The highest is
     * action_write_user_data_save at 2131231043 = 0x7F080143, entry 323. The class has 324 fields,
     * which is exactly the number of slots from entry 0 to entry 323.
     */
    public static final int on = 2131230720;
    public static final int onTouch = 2131230721;
    public static final int overflow_about_us = 2131231032;
    public static final int overflow_settings = 2131231031;
    public static final int pager = 2131230876;
    public static final int pager_sliding_tab_strip = 2131230848;
    public static final int post_comments_container = 2131230815;
    public static final int posts_linear_layout_progress = 2131230977;
    public static final int private_message_container = 2131230816;
    public static final int private_message_preview_container = 2131230817;
    public static final int progress_circular = 2131230747;
    public static final int progress_horizontal = 2131230748;
    public static final int pullDownFromTop = 2131230754;
    public static final int pullFromEnd = 2131230751;
    public static final int pullFromStart = 2131230750;
    public static final int pullUpFromBottom = 2131230755;
    public static final int pull_to_refresh_image = 2131230979;
    public static final int pull_to_refresh_progress = 2131230980;
    public static final int pull_to_refresh_sub_text = 2131230982;
    public static final int pull_to_refresh_text = 2131230981;
    public static final int pull_to_refresh_viewpager = 2131230849;
    /**
     * pupup is the name as it stands in the resource; it is matched by name, not by meaning.
     */
    public static final int pupup = 2131231025;
    public static final int radio = 2131230791;
    public static final int regist_container = 2131230818;
    public static final int right = 2131230759;
    public static final int rotate = 2131230756;
    public static final int search_badge = 2131230794;
    public static final int search_bar = 2131230793;
    public static final int search_button = 2131230795;
    public static final int search_close_btn = 2131230800;
    public static final int search_edit_frame = 2131230796;
    public static final int search_go_btn = 2131230802;
    public static final int search_mag_icon = 2131230797;
    public static final int search_plate = 2131230798;
    public static final int search_src_text = 2131230799;
    public static final int search_voice_btn = 2131230803;
    public static final int selected_view = 2131230769;
    public static final int set_schedule_container = 2131230819;
    public static final int settings_black_list = 2131231034;
    public static final int settings_button_delete_account = 2131230824;
    public static final int settings_check_box_qzone = 2131230823;
    public static final int settings_check_box_renren = 2131230822;
    public static final int settings_check_box_weibo = 2131230821;
    public static final int settings_edit_user_data = 2131231026;
    public static final int settings_social_textView = 2131230820;
    public static final int settings_watch = 2131231033;
    public static final int shortcut = 2131230790;
    public static final int showCustom = 2131230730;
    public static final int showHome = 2131230727;
    public static final int showTitle = 2131230729;
    public static final int show_user_data_container = 2131230826;
    public static final int slidingmenumain = 2131230983;
    public static final int split_action_bar = 2131230774;
    public static final int submit_area = 2131230801;
    public static final int tabMode = 2131230725;
    public static final int text = 2131230976;
    public static final int title = 2131230787;
    public static final int top_action_bar = 2131230776;
    public static final int tv_name = 2131230837;
    /**
     * The umeng_ entries sit in the same 0x7F08 block as the app's own ids. Within one type and
     * package each name has its own number, so adding a resource whose name matches one of these
     * merges the two into a single id instead of creating a second one.
     */
    public static final int umeng_common_icon_view = 2131230989;
    public static final int umeng_common_notification = 2131230993;
    public static final int umeng_common_notification_controller = 2131230990;
    public static final int umeng_common_progress_bar = 2131230996;
    public static final int umeng_common_progress_text = 2131230995;
    public static final int umeng_common_rich_notification_cancel = 2131230992;
    public static final int umeng_common_rich_notification_continue = 2131230991;
    public static final int umeng_common_title = 2131230994;
    public static final int umeng_fb_back = 2131230998;
    public static final int umeng_fb_contact_header = 2131230997;
    public static final int umeng_fb_contact_info = 2131231000;
    public static final int umeng_fb_contact_update_at = 2131231001;
    public static final int umeng_fb_conversation_contact_entry = 2131231003;
    public static final int umeng_fb_conversation_header = 2131231002;
    public static final int umeng_fb_conversation_list_wrapper = 2131231004;
    public static final int umeng_fb_conversation_umeng_logo = 2131231009;
    public static final int umeng_fb_list_reply_header = 2131231010;
    public static final int umeng_fb_reply_content = 2131231008;
    public static final int umeng_fb_reply_content_wrapper = 2131231006;
    public static final int umeng_fb_reply_date = 2131231011;
    public static final int umeng_fb_reply_list = 2131231005;
    public static final int umeng_fb_save = 2131230999;
    public static final int umeng_fb_send = 2131231007;
    public static final int umeng_update_content = 2131231014;
    public static final int umeng_update_id_cancel = 2131231017;
    public static final int umeng_update_id_check = 2131231015;
    public static final int umeng_update_id_close = 2131231013;
    public static final int umeng_update_id_ignore = 2131231018;
    public static final int umeng_update_id_ok = 2131231016;
    public static final int umeng_update_wifi_indicator = 2131231012;
    public static final int up = 2131230777;
    public static final int useLogo = 2131230726;
    public static final int viewpager = 2131230762;
    public static final int widget_count_down_text_view = 2131231020;
    public static final int withText = 2131230735;
    public static final int write_post_comment_container = 2131230829;
    public static final int write_post_container = 2131230828;

    /**
     * There is nothing to initialise because every member is static, so an instance carries no
     * state.
     */
    public R$id() {
    }
}
