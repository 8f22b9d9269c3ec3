package com.branolio.kaoyango;

/**
 * Holds one int constant per string resource of the app; each value is a packed resource ID, not
 * the text. The top byte 0x7f marks the app's own package, the next byte 0x07 is the string type
 * in this table, and the low 16 bits are the entry index. For example 0x7f070155 splits into 0x7f,
 * 0x07 and entry 0x0155, which is 341. Every field here carries the 0x7f07 prefix, so a value with
 * any other prefix does not name a string of this table.
 */
public final class R$string
{

        /**
         * These are static final ints with constant initializers, so Java copies each value into
         * every class that reads it when that class is compiled. Changing a number here leaves
         * those classes holding the old ID until they are compiled again. Each ID must also keep
         * matching its entry in the packaged resource table, or a lookup returns a different
         * string or throws Resources.NotFoundException. Fields are sorted by name, with upper-case
         * names before lower-case ones as in ASCII order. That order has no bearing on the values,
         * so moving a line changes nothing.
         */
        public static final int UMAppUpdate = 0x7f070155;
        public static final int UMBreak_Network = 0x7f07014d;
        public static final int UMDialog_InstallAPK = 0x7f070159;
        public static final int UMGprsCondition = 0x7f070153;
        public static final int UMIgnore = 0x7f070157;
        public static final int UMNewVersion = 0x7f07014f;
        public static final int UMNotNow = 0x7f070156;
        public static final int UMTargetSize = 0x7f070152;
        public static final int UMToast_IsUpdating = 0x7f070158;
        public static final int UMUpdateCheck = 0x7f07015a;
        public static final int UMUpdateContent = 0x7f070150;
        public static final int UMUpdateNow = 0x7f070154;
        public static final int UMUpdateSize = 0x7f070151;
        public static final int UMUpdateTitle = 0x7f07014e;
        /**
         * The abc_ entries fill the unbroken run 0x40 to 0x4c, 13 IDs for 13 fields. Their
         * alphabetical order here differs from their index order.
         */
        public static final int abc_action_bar_home_description = 0x7f070041;
        public static final int abc_action_bar_up_description = 0x7f070042;
        public static final int abc_action_menu_overflow_description = 0x7f070043;
        public static final int abc_action_mode_done = 0x7f070040;
        public static final int abc_activity_chooser_view_see_all = 0x7f07004a;
        public static final int abc_activitychooserview_choose_application = 0x7f070049;
        public static final int abc_searchview_description_clear = 0x7f070046;
        public static final int abc_searchview_description_query = 0x7f070045;
        public static final int abc_searchview_description_search = 0x7f070044;
        public static final int abc_searchview_description_submit = 0x7f070047;
        public static final int abc_searchview_description_voice = 0x7f070048;
        public static final int abc_shareactionprovider_share_with = 0x7f07004c;
        public static final int abc_shareactionprovider_share_with_application = 0x7f07004b;
        /**
         * The five paragraph IDs run 0x83 to 0x87 (131 to 135) in the same order as their
         * suffixes. about_us_email sits apart at 0x96, so a range over 0x83..0x87 never includes
         * it.
         */
        public static final int about_us_content_paragraph1 = 0x7f070083;
        public static final int about_us_content_paragraph2 = 0x7f070084;
        public static final int about_us_content_paragraph3 = 0x7f070085;
        public static final int about_us_content_paragraph4 = 0x7f070086;
        public static final int about_us_content_paragraph5 = 0x7f070087;
        public static final int about_us_email = 0x7f070096;
        public static final int about_us_title = 0x7f070082;
        public static final int action_add_comment = 0x7f070052;
        public static final int action_edit_current_user_data = 0x7f07004e;
        public static final int action_filter = 0x7f070055;
        public static final int action_overflow = 0x7f07004d;
        public static final int action_overflow_about_us = 0x7f07005a;
        public static final int action_overflow_settings = 0x7f070059;
        public static final int action_relax = 0x7f070053;
        public static final int action_save_user_data = 0x7f070056;
        public static final int action_search = 0x7f070050;
        public static final int action_send = 0x7f070051;
        public static final int action_set_schedule = 0x7f070058;
        public static final int action_set_schedule_add_task = 0x7f070057;
        public static final int action_settings = 0x7f070054;
        public static final int action_share = 0x7f07004f;
        public static final int add_comment = 0x7f0700e6;
        public static final int add_to_black_list = 0x7f0700dd;
        public static final int after_complete_user_data_more_people_will_find_you = 0x7f07012a;
        public static final int app_downloading = 0x7f07002b;
        public static final int app_name = 0x7f07003f;
        /**
         * Like every field here, this holds the resource ID, not the string's text. The text is
         * only available through Resources.getString or Context.getString with this ID.
         */
        public static final int application_id_bmob = 0x7f070098;
        public static final int are_you_sure_to_quit = 0x7f070106;
        public static final int calendar_day_image_description_if_complete_all = 0x7f0700b3;
        public static final int calendar_image_description_today = 0x7f0700b1;
        public static final int calendar_week_friday = 0x7f0700a4;
        /**
         * Sorted by name, the weekday fields do not appear in calendar order, but their IDs do:
         * Monday 0xa0, Tuesday 0xa1, through Sunday 0xa6. That order lives in the resource table,
         * so offset arithmetic from Monday holds only while the table keeps it.
         */
        public static final int calendar_week_monday = 0x7f0700a0;
        public static final int calendar_week_saturday = 0x7f0700a5;
        public static final int calendar_week_sunday = 0x7f0700a6;
        public static final int calendar_week_thursday = 0x7f0700a3;
        public static final int calendar_week_tuesday = 0x7f0700a1;
        public static final int calendar_week_wednesday = 0x7f0700a2;
        public static final int cancel = 0x7f070031;
        public static final int cancel_watch = 0x7f0700e3;
        public static final int cannot_comment = 0x7f07011c;
        public static final int cant_filter_yet = 0x7f070129;
        public static final int change_user_icon = 0x7f0700e5;
        public static final int college_aim = 0x7f0700d7;
        public static final int college_undergraduate = 0x7f0700da;
        public static final int comment = 0x7f0700f5;
        public static final int comment_content = 0x7f070068;
        public static final int comment_number = 0x7f070128;
        public static final int comment_successfully = 0x7f0700fd;
        public static final int comment_user_email = 0x7f070067;
        public static final int comment_user_name = 0x7f070066;
        public static final int content_add_comment = 0x7f070088;
        public static final int content_share_to = 0x7f07008c;
        public static final int day = 0x7f070104;
        public static final int delete_from_black_lsit = 0x7f0700de;
        public static final int dot = 0x7f070108;
        public static final int douban = 0x7f070018;
        public static final int download_faield = 0x7f07002a;
        public static final int drawer_close = 0x7f0700c6;
        public static final int drawer_list_calendar = 0x7f0700c8;
        public static final int drawer_list_feed_back = 0x7f0700cc;
        public static final int drawer_list_find_people = 0x7f0700ca;
        public static final int drawer_list_get_points = 0x7f0700cb;
        public static final int drawer_list_news = 0x7f0700c9;
        public static final int drawer_list_settings = 0x7f0700ce;
        public static final int drawer_list_share_to_friend = 0x7f0700cd;
        public static final int drawer_list_walk_around = 0x7f0700c7;
        public static final int drawer_open = 0x7f0700c5;
        public static final int dropbox = 0x7f070022;
        public static final int email = 0x7f070013;
        public static final int evernote = 0x7f07001a;
        public static final int facebook = 0x7f07000f;
        public static final int fail = 0x7f070101;
        public static final int failed_to_start_incentive_page = 0x7f070029;
        public static final int female = 0x7f0700ed;
        public static final int finish = 0x7f070032;
        public static final int flickr = 0x7f070020;
        public static final int foursquare = 0x7f07001d;
        public static final int gendar = 0x7f0700ef;
        public static final int google_plus_client_inavailable = 0x7f070004;
        public static final int googleplus = 0x7f07001c;
        public static final int hello_world = 0x7f070126;
        public static final int image_description_add_task = 0x7f0700b9;
        public static final int image_description_card_shadow = 0x7f0700e4;
        public static final int image_description_colleage_undergraduate_edit = 0x7f0700db;
        public static final int image_description_college_aim_edit = 0x7f0700d8;
        public static final int image_description_edit_name = 0x7f0700d9;
        public static final int image_description_remove_task = 0x7f0700b8;
        public static final int image_description_send_comment = 0x7f0700e7;
        public static final int image_description_user_icon = 0x7f0700d6;
        public static final int image_description_whats_up_edit = 0x7f0700dc;
        public static final int incentive_title = 0x7f070028;
        public static final int instagram = 0x7f070024;
        public static final int instagram_client_inavailable = 0x7f070007;
        public static final int its_already_the_latest = 0x7f07011d;
        public static final int kaixin = 0x7f070012;
        public static final int kaoyan_date = 0x7f070093;
        public static final int kaoyan_day = 0x7f070092;
        public static final int kaoyan_month = 0x7f070094;
        public static final int kaoyan_year = 0x7f070095;
        public static final int kaoyango_help_you_kaoyan = 0x7f07012d;
        public static final int kaoyango_introduce = 0x7f07012c;
        public static final int linkedin = 0x7f07001b;
        public static final int list_friends = 0x7f07003a;
        public static final int login = 0x7f0700d3;
        public static final int login_email = 0x7f07002e;
        public static final int login_fail = 0x7f0700d4;
        public static final int login_password = 0x7f07002f;
        public static final int main_button_count_down_text = 0x7f07008f;
        public static final int main_image_loading = 0x7f07008d;
        public static final int main_image_reload = 0x7f07008e;
        public static final int male = 0x7f0700ec;
        /**
         * As with application_id_bmob, this constant is the resource ID; the text itself comes
         * from getString.
         */
        public static final int mogo_app_id = 0x7f070097;
        public static final int month = 0x7f070103;
        public static final int multi_share = 0x7f070036;
        public static final int myself = 0x7f070111;
        /**
         * Titles and contents interleave: title1 0x6e, content1 0x6f, title2 0x70, content2 0x71,
         * title3 0x72, content3 0x73. Title n is therefore 0x6e + 2(n − 1), and content n is one
         * above it, for n from 1 to 3 and as long as the table keeps this order.
         */
        public static final int navigation_content1 = 0x7f07006f;
        public static final int navigation_content2 = 0x7f070071;
        public static final int navigation_content3 = 0x7f070073;
        public static final int navigation_image_description = 0x7f07006d;
        public static final int navigation_start_button = 0x7f07006c;
        public static final int navigation_title1 = 0x7f07006e;
        public static final int navigation_title2 = 0x7f070070;
        public static final int navigation_title3 = 0x7f070072;
        public static final int neteasemicroblog = 0x7f070017;
        public static final int nick_name = 0x7f0700ee;
        public static final int no_more = 0x7f07011b;
        public static final int no_private_message_yet = 0x7f07010a;
        public static final int nothing = 0x7f070109;
        public static final int notification = 0x7f070090;
        public static final int notification_widget_count_down = 0x7f070091;
        /**
         * This too is a resource ID, so comparing it directly with a user's id compares against
         * the reference, not the stored text.
         */
        public static final int official_user_id = 0x7f070112;
        public static final int paragraph_end = 0x7f07008b;
        public static final int paragraph_two_space = 0x7f070089;
        public static final int pinterest = 0x7f07001f;
        public static final int pinterest_client_inavailable = 0x7f070006;
        public static final int please_check_your_network = 0x7f070110;
        public static final int please_input = 0x7f0700f6;
        public static final int please_input_comment = 0x7f07010b;
        public static final int please_input_content = 0x7f0700f7;
        public static final int please_input_correct_content = 0x7f0700f2;
        public static final int please_input_email = 0x7f07010c;
        public static final int please_input_nick_name = 0x7f0700f0;
        public static final int please_input_password = 0x7f07010d;
        public static final int please_input_what_you_want_to_share = 0x7f0700f3;
        public static final int please_input_whats_up = 0x7f0700f1;
        public static final int please_select_aim_college = 0x7f070113;
        public static final int please_select_undergraduate_college = 0x7f070114;
        public static final int post_after_input_nick_name = 0x7f07010e;
        public static final int post_successfully = 0x7f0700ff;
        public static final int press_again_to_exit = 0x7f0700fb;
        public static final int private_message = 0x7f0700df;
        /**
         * This entry (0x3c) and release_to_refresh (0x3d) and refreshing (0x3e) form a separate
         * trio from the labelled ones below. The top-edge labels are pull 0x5d, release 0x5e,
         * refreshing 0x5f. The bottom-edge labels are pull 0x61, release 0x62, refreshing 0x63.
         * The 0x60 between them is title_activity_show_schedule, so the six labels are not one
         * unbroken run.
         */
        public static final int pull_to_refresh = 0x7f07003c;
        /**
         * Bottom-edge label IDs sit exactly four above their top-edge counterparts: 0x5d + 4 =
         * 0x61 for pull, 0x5e + 4 = 0x62 for release, 0x5f + 4 = 0x63 for refreshing.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070061;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070063;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f070062;
        public static final int pull_to_refresh_pull_label = 0x7f07005d;
        public static final int pull_to_refresh_refreshing_label = 0x7f07005f;
        public static final int pull_to_refresh_release_label = 0x7f07005e;
        public static final int qq = 0x7f07001e;
        public static final int qq_client_inavailable = 0x7f070005;
        public static final int qzone = 0x7f07000b;
        public static final int refreshing = 0x7f07003e;
        public static final int regist = 0x7f070030;
        public static final int regist_email = 0x7f07002c;
        public static final int regist_password = 0x7f07002d;
        public static final int regist_time_is = 0x7f070127;
        public static final int release_to_refresh = 0x7f07003d;
        public static final int renren = 0x7f070011;
        public static final int select = 0x7f070117;
        public static final int select_icon_image = 0x7f070118;
        public static final int select_icon_image_from_camera = 0x7f070119;
        public static final int select_icon_image_from_gallery = 0x7f07011a;
        public static final int select_one_plat_at_least = 0x7f070039;
        public static final int send_private_message_after_input_nick_name = 0x7f07010f;
        public static final int set_schedule_add_task = 0x7f0700a9;
        public static final int set_schedule_sleep = 0x7f0700a7;
        public static final int set_schedule_wake_up = 0x7f0700a8;
        public static final int set_successfully = 0x7f0700fe;
        public static final int settings_about_us = 0x7f07007b;
        public static final int settings_checkbox_text_notification = 0x7f070080;
        public static final int settings_delete_account = 0x7f07007a;
        public static final int settings_delete_animation = 0x7f07007c;
        public static final int settings_my_account = 0x7f070079;
        public static final int settings_no_account = 0x7f07007d;
        public static final int settings_no_email = 0x7f07007e;
        public static final int settings_notification = 0x7f07007f;
        public static final int settings_qzone = 0x7f070078;
        public static final int settings_renren = 0x7f070076;
        public static final int settings_social_network = 0x7f070075;
        public static final int settings_weibo = 0x7f070077;
        public static final int share = 0x7f070035;
        public static final int share_canceled = 0x7f070038;
        public static final int share_completed = 0x7f070037;
        public static final int share_failed = 0x7f07003b;
        public static final int share_this_app_to_friends = 0x7f07012b;
        public static final int share_to = 0x7f070034;
        public static final int share_to_qzone = 0x7f070027;
        public static final int sharing = 0x7f070033;
        public static final int sharing_to_qq_zone = 0x7f070123;
        public static final int sharing_to_renren = 0x7f070122;
        public static final int sharing_to_sina_weibo = 0x7f070121;
        public static final int shortmessage = 0x7f070014;
        /**
         * The past-day schedule labels for completed task, date, diary and uncompleted task sit at
         * 0xb4 to 0xb7. show_past_day_schedule_no_diary is far below them at 0x8a, so it is not
         * part of that block.
         */
        public static final int show_past_day_schedule_completed_task = 0x7f0700b5;
        public static final int show_past_day_schedule_dairy = 0x7f0700b7;
        public static final int show_past_day_schedule_date = 0x7f0700b4;
        /**
         * Its index 0x8a lies between paragraph_two_space (0x89) and paragraph_end (0x8b), not
         * next to the other show_past_day_schedule IDs.
         */
        public static final int show_past_day_schedule_no_diary = 0x7f07008a;
        public static final int show_past_day_schedule_uncompleted_task = 0x7f0700b6;
        public static final int show_schedule_tips = 0x7f0700ad;
        public static final int show_today_schedule_no_task = 0x7f0700ac;
        public static final int show_today_schedule_task_list = 0x7f0700aa;
        public static final int show_today_schedule_write_someting = 0x7f0700ab;
        public static final int sinaweibo = 0x7f070009;
        public static final int sohumicroblog = 0x7f070015;
        public static final int sohusuishenkan = 0x7f070016;
        public static final int splash_description_logo = 0x7f070069;
        public static final int splash_description_text = 0x7f07006a;
        public static final int splash_text = 0x7f07006b;
        public static final int success = 0x7f070100;
        public static final int sure = 0x7f070105;
        public static final int tencentweibo = 0x7f07000a;
        public static final int the_image_is_too_big = 0x7f0700fa;
        public static final int the_peopel_with_same_aim = 0x7f07012e;
        public static final int the_peopel_with_same_undergraduated_school = 0x7f07012f;
        public static final int there_are_still_days_from_kaoyan = 0x7f070107;
        public static final int there_is_new_article_today = 0x7f070120;
        public static final int there_is_no_news_yet = 0x7f0700f8;
        public static final int there_is_no_post_yet = 0x7f0700fc;
        public static final int there_is_no_record_this_day = 0x7f07011f;
        public static final int there_is_no_such_file = 0x7f0700f9;
        public static final int this_is_a_very_good_article = 0x7f070124;
        public static final int title_activity_about = 0x7f070081;
        public static final int title_activity_all_posts = 0x7f0700bd;
        public static final int title_activity_calendar = 0x7f07009f;
        public static final int title_activity_choose_college = 0x7f0700c3;
        public static final int title_activity_comment = 0x7f070065;
        public static final int title_activity_content = 0x7f070064;
        public static final int title_activity_crop_image = 0x7f0700c4;
        public static final int title_activity_find_people = 0x7f070125;
        public static final int title_activity_login = 0x7f0700c0;
        public static final int title_activity_main = 0x7f07005b;
        public static final int title_activity_navigation = 0x7f07005c;
        public static final int title_activity_new_main = 0x7f0700ba;
        public static final int title_activity_news = 0x7f0700d0;
        public static final int title_activity_post_comments = 0x7f0700bc;
        public static final int title_activity_private_message = 0x7f0700cf;
        public static final int title_activity_private_message_preview = 0x7f0700d2;
        public static final int title_activity_regist = 0x7f0700be;
        public static final int title_activity_send_message = 0x7f0700d1;
        public static final int title_activity_set_schedule = 0x7f07009e;
        public static final int title_activity_settings = 0x7f070074;
        public static final int title_activity_show_current_user_data = 0x7f0700c1;
        public static final int title_activity_show_schedule = 0x7f070060;
        public static final int title_activity_write_diary = 0x7f0700b0;
        public static final int title_activity_write_post = 0x7f0700bb;
        public static final int title_activity_write_private_message = 0x7f0700bf;
        public static final int title_activity_write_user_data = 0x7f0700c2;
        public static final int today = 0x7f07011e;
        public static final int tumblr = 0x7f070021;
        public static final int twitter = 0x7f070010;
        public static final int umeng_arrow_image_description_today = 0x7f0700b2;
        /**
         * The umeng_common entries fill the unbroken run 0x130 to 0x13e, 15 IDs for 15 fields. The
         * umeng_fb entries then continue from 0x13f to 0x14c, and the UM-prefixed ones above carry
         * on from 0x14d to 0x15a.
         */
        public static final int umeng_common_action_cancel = 0x7f070134;
        public static final int umeng_common_action_continue = 0x7f070133;
        public static final int umeng_common_action_info_exist = 0x7f070130;
        public static final int umeng_common_action_pause = 0x7f070132;
        public static final int umeng_common_download_failed = 0x7f07013a;
        public static final int umeng_common_download_finish = 0x7f07013b;
        /**
         * The download and pause notification prefixes are neighbours at 0x135 and 0x136. The
         * start-download and start-patch notifications follow at 0x137 and 0x138.
         */
        public static final int umeng_common_download_notification_prefix = 0x7f070135;
        public static final int umeng_common_icon = 0x7f07013e;
        public static final int umeng_common_info_interrupt = 0x7f070131;
        public static final int umeng_common_network_break_alert = 0x7f070139;
        public static final int umeng_common_patch_finish = 0x7f07013c;
        public static final int umeng_common_pause_notification_prefix = 0x7f070136;
        public static final int umeng_common_start_download_notification = 0x7f070137;
        public static final int umeng_common_start_patch_notification = 0x7f070138;
        public static final int umeng_common_silent_download_finish = 0x7f07013d;
        /**
         * The fb fields take 14 consecutive IDs, 0x13f to 0x14c (319 to 332), in an order
         * unrelated to their names.
         */
        public static final int umeng_fb_back = 0x7f070141;
        public static final int umeng_fb_contact_info = 0x7f070144;
        public static final int umeng_fb_contact_info_hint = 0x7f07013f;
        public static final int umeng_fb_contact_title = 0x7f070143;
        public static final int umeng_fb_contact_update_at = 0x7f070140;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f07014b;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f07014a;
        public static final int umeng_fb_notification_ticker_text = 0x7f070149;
        public static final int umeng_fb_powered_by = 0x7f07014c;
        public static final int umeng_fb_reply_content_default = 0x7f070147;
        public static final int umeng_fb_reply_content_hint = 0x7f070145;
        public static final int umeng_fb_reply_date_default = 0x7f070148;
        public static final int umeng_fb_send = 0x7f070146;
        public static final int umeng_fb_title = 0x7f070142;
        public static final int user_graduate_college = 0x7f0700ea;
        public static final int user_name = 0x7f0700e9;
        public static final int user_undergraduate_college = 0x7f0700eb;
        public static final int vkontakte = 0x7f070023;
        public static final int walk_around = 0x7f0700d5;
        public static final int watch = 0x7f0700e2;
        public static final int website = 0x7f070001;
        public static final int wechat = 0x7f07000c;
        public static final int wechat_client_inavailable = 0x7f070003;
        public static final int wechatfavorite = 0x7f07000e;
        public static final int wechatmoments = 0x7f07000d;
        /**
         * Entry index 0x0000 is the lowest in this table, and 0x015a (UMUpdateCheck, 346) is the
         * highest. A zero low half is still a valid ID because the 0x7f07 prefix is present. The
         * whole int 0 is what Android uses for no resource, and no field here holds it.
         */
        public static final int weibo_oauth_regiseter = 0x7f070000;
        public static final int weibo_upload_content = 0x7f070002;
        public static final int whats_up = 0x7f0700e8;
        public static final int whats_up_have_not_input_yet = 0x7f0700f4;
        /**
         * The widget count-down labels occupy 0x99 to 0x9d. The two still_have_days_num variants
         * are adjacent at 0x99 and 0x9a, ahead of the day label at 0x9b.
         */
        public static final int widget_count_down_day = 0x7f07009b;
        public static final int widget_count_down_fighting = 0x7f07009c;
        public static final int widget_count_down_image_description_chalk = 0x7f07009d;
        public static final int widget_count_down_still_have_days_num = 0x7f070099;
        public static final int widget_count_down_still_have_days_num_calculate = 0x7f07009a;
        public static final int write_diary_content = 0x7f0700af;
        public static final int write_diary_tips = 0x7f0700ae;
        public static final int write_private_message = 0x7f0700e0;
        public static final int write_private_message_to = 0x7f0700e1;
        public static final int year = 0x7f070102;
        public static final int yixin = 0x7f070025;
        public static final int yixin_client_inavailable = 0x7f070008;
        public static final int yixinmoments = 0x7f070026;
        public static final int you_can_see_same_aim_post_after_select = 0x7f070115;
        public static final int you_can_see_same_undergraduate_college_post_after_select = 0x7f070116;
        public static final int youdao = 0x7f070019;

}
