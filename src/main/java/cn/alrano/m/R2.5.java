package cn.alrano.m;

/**
 * Holds only compile-time int constants, grouped by kind in nested classes. Because every field is
 * static final with a literal initializer, javac copies the number into each class that reads it.
 * Changing a value therefore has no effect on already compiled callers until they are rebuilt, and
 * a caller built against an older value keeps using that number.
 */
public final class R2 {

    /**
     * Each field here is a constant expression, so it can be used as a switch case label or an
     * annotation element. The 478 values in this class form one run with no gaps, 12778 through
     * 13255, and no two fields share a value. That uniqueness is what lets two of these names sit
     * in the same switch. A duplicate value would make such a switch fail to compile with a
     * duplicate case label, and it would make the two names indistinguishable at run time.
     */
    public static final class string {
        /**
         * This run, 13071 through 13255, is listed before the lower run but continues it. It
         * starts at 13071, one past 13070, the last value at the bottom of the class. The source
         * order of the two blocks doesn't match numeric order, so find the largest value before
         * assigning a new one. The largest is 13255, so the next free value is 13256.
         */
        public static final int lp_recorder_hint = 13071;
        public static final int m3_ref_typeface_brand_display_regular = 13072;
        public static final int m3_ref_typeface_brand_medium = 13073;
        public static final int m3_ref_typeface_brand_regular = 13074;
        public static final int m3_ref_typeface_plain_medium = 13075;
        public static final int m3_ref_typeface_plain_regular = 13076;
        public static final int m3_sys_motion_easing_accelerated = 13077;
        public static final int m3_sys_motion_easing_decelerated = 13078;
        public static final int m3_sys_motion_easing_emphasized = 13079;
        public static final int m3_sys_motion_easing_linear = 13080;
        public static final int m3_sys_motion_easing_standard = 13081;
        public static final int m3_sys_typescale_body_large_font = 13082;
        public static final int m3_sys_typescale_body_medium_font = 13083;
        public static final int m3_sys_typescale_body_small_font = 13084;
        public static final int m3_sys_typescale_display_large_font = 13085;
        public static final int m3_sys_typescale_display_medium_font = 13086;
        public static final int m3_sys_typescale_display_small_font = 13087;
        public static final int m3_sys_typescale_headline_large_font = 13088;
        public static final int m3_sys_typescale_headline_medium_font = 13089;
        public static final int m3_sys_typescale_headline_small_font = 13090;
        public static final int m3_sys_typescale_label_large_font = 13091;
        public static final int m3_sys_typescale_label_medium_font = 13092;
        public static final int m3_sys_typescale_label_small_font = 13093;
        public static final int m3_sys_typescale_title_large_font = 13094;
        public static final int m3_sys_typescale_title_medium_font = 13095;
        public static final int m3_sys_typescale_title_small_font = 13096;
        /**
         * The values continue by one per line from the typescale entries above (13096 to 13097).
         * Names that aren't descriptive still take part in the same uniqueness rule as the rest.
         */
        public static final int maikefeng = 13097;
        public static final int majiang = 13098;
        public static final int manager = 13099;
        public static final int manager_judge = 13100;
        public static final int manual_update_code = 13101;
        public static final int manual_update_text1 = 13102;
        public static final int maomi = 13103;
        public static final int material_clock_display_divider = 13104;
        public static final int material_clock_toggle_content_description = 13105;
        public static final int material_hour_selection = 13106;
        public static final int material_hour_suffix = 13107;
        public static final int material_minute_selection = 13108;
        public static final int material_minute_suffix = 13109;
        public static final int material_motion_easing_accelerated = 13110;
        public static final int material_motion_easing_decelerated = 13111;
        public static final int material_motion_easing_emphasized = 13112;
        public static final int material_motion_easing_linear = 13113;
        public static final int material_motion_easing_standard = 13114;
        public static final int material_slider_range_end = 13115;
        public static final int material_slider_range_start = 13116;
        public static final int material_timepicker_am = 13117;
        public static final int material_timepicker_clock_mode_description = 13118;
        public static final int material_timepicker_hour = 13119;
        public static final int material_timepicker_minute = 13120;
        public static final int material_timepicker_pm = 13121;
        public static final int material_timepicker_select_time = 13122;
        public static final int material_timepicker_text_input_mode_description = 13123;
        public static final int max_length_reached = 13124;
        public static final int meigui = 13125;
        public static final int memeda = 13126;
        public static final int messages_are_empty = 13127;
        public static final int mfri = 13128;
        public static final int miantiao = 13129;
        public static final int mifan = 13130;
        public static final int mmon = 13131;
        public static final int modify_group_avatar = 13132;
        public static final int modify_group_name = 13133;
        public static final int modify_group_name_is = 13134;
        public static final int modify_group_name_success = 13135;
        public static final int modify_group_notice = 13136;
        public static final int modify_group_notice_success = 13137;
        public static final int modify_icon_fail = 13138;
        public static final int modify_icon_suc = 13139;
        public static final int modify_nick_name_in_goup = 13140;
        public static final int modify_nickname_success = 13141;
        public static final int modify_notice = 13142;
        public static final int mon = 13143;
        /**
         * This is the only camelCase name in the block, and its place in the alphabetical order is
         * still kept. "mone" sorts between "mon" (13143) and "more" (13145), which gives it 13144.
         */
        public static final int moneySymbol = 13144;
        public static final int more_contact_label = 13145;
        public static final int more_conversation_label = 13146;
        public static final int more_group_label = 13147;
        public static final int move_out_backlist = 13148;
        public static final int move_owner = 13149;
        public static final int move_up_to_cancel = 13150;
        /**
         * This mq_ group runs contiguously from 13151 to 13255, and it ends the whole range.
         * mq_wechat = 13255 is the highest value in the class.
         */
        public static final int mq_add_picture = 13151;
        public static final int mq_all_image = 13152;
        public static final int mq_allocate_agent = 13153;
        public static final int mq_allocate_agent_tip = 13154;
        public static final int mq_allocate_queue_tip = 13155;
        public static final int mq_allocate_queue_title = 13156;
        public static final int mq_already_feedback = 13157;
        public static final int mq_at_least_one_contact = 13158;
        public static final int mq_audio_status_normal = 13159;
        public static final int mq_audio_status_recording = 13160;
        public static final int mq_audio_status_want_cancel = 13161;
        public static final int mq_auth_code = 13162;
        public static final int mq_back = 13163;
        public static final int mq_blacklist_tips = 13164;
        public static final int mq_camera_or_storage_no_permission = 13165;
        public static final int mq_cancel = 13166;
        public static final int mq_choose = 13167;
        public static final int mq_choose_ticket_category = 13168;
        public static final int mq_confirm = 13169;
        public static final int mq_copy_success = 13170;
        public static final int mq_data_is_loading = 13171;
        public static final int mq_dialog_select_camera = 13172;
        public static final int mq_dialog_select_gallery = 13173;
        public static final int mq_dialog_select_title = 13174;
        public static final int mq_direct_content = 13175;
        public static final int mq_download_audio_failure = 13176;
        public static final int mq_download_complete = 13177;
        public static final int mq_download_error = 13178;
        public static final int mq_download_img_failure = 13179;
        public static final int mq_downloading = 13180;
        public static final int mq_email = 13181;
        public static final int mq_email_hint = 13182;
        public static final int mq_error_auth_code_wrong = 13183;
        public static final int mq_error_submit_form = 13184;
        public static final int mq_evaluate_bad = 13185;
        public static final int mq_evaluate_failure = 13186;
        public static final int mq_evaluate_good = 13187;
        public static final int mq_evaluate_hint = 13188;
        public static final int mq_evaluate_medium = 13189;
        public static final int mq_evaluate_result_prefix = 13190;
        public static final int mq_evaluate_title = 13191;
        public static final int mq_expire_after = 13192;
        public static final int mq_expired = 13193;
        public static final int mq_expired_top_tip = 13194;
        public static final int mq_hint_input = 13195;
        public static final int mq_input_hint = 13196;
        public static final int mq_inquire_gender_choice = 13197;
        public static final int mq_leave_msg = 13198;
        public static final int mq_leave_msg_hint = 13199;
        public static final int mq_leave_msg_tips = 13200;
        public static final int mq_manual_redirect_tip = 13201;
        public static final int mq_name = 13202;
        public static final int mq_name_hint = 13203;
        public static final int mq_no_agent_leave_msg_tip = 13204;
        public static final int mq_no_app_open_file = 13205;
        public static final int mq_no_sdcard = 13206;
        public static final int mq_param_not_allow_empty = 13207;
        public static final int mq_permission_denied_tip = 13208;
        public static final int mq_phone = 13209;
        public static final int mq_phone_hint = 13210;
        public static final int mq_photo_not_support = 13211;
        public static final int mq_qq = 13212;
        public static final int mq_qq_hint = 13213;
        public static final int mq_queue_leave_msg = 13214;
        public static final int mq_record_cancel = 13215;
        public static final int mq_record_count_down = 13216;
        public static final int mq_record_failed = 13217;
        public static final int mq_record_not_support = 13218;
        public static final int mq_record_record_time_is_short = 13219;
        public static final int mq_record_up_and_cancel = 13220;
        public static final int mq_recorder_no_permission = 13221;
        public static final int mq_recorder_remaining_time = 13222;
        public static final int mq_redirect_human = 13223;
        public static final int mq_robot_menu_tip = 13224;
        public static final int mq_runtime_permission_tip = 13225;
        public static final int mq_save = 13226;
        public static final int mq_save_img_failure = 13227;
        public static final int mq_save_img_success_folder = 13228;
        public static final int mq_sdcard_no_permission = 13229;
        public static final int mq_send = 13230;
        public static final int mq_send_msg = 13231;
        public static final int mq_send_robot_msg_time_limit_tip = 13232;
        public static final int mq_submit = 13233;
        public static final int mq_submit_leave_msg_success = 13234;
        public static final int mq_take_picture = 13235;
        public static final int mq_timeline_today = 13236;
        public static final int mq_timeline_yesterday = 13237;
        public static final int mq_tip_required_before_submit = 13238;
        public static final int mq_title_collect_info = 13239;
        public static final int mq_title_connect_service = 13240;
        public static final int mq_title_default = 13241;
        public static final int mq_title_inputting = 13242;
        public static final int mq_title_leave_msg = 13243;
        public static final int mq_title_net_not_work = 13244;
        public static final int mq_title_service_support = 13245;
        public static final int mq_title_submit_btn = 13246;
        public static final int mq_title_unknown_error = 13247;
        public static final int mq_title_webview_rich_text = 13248;
        public static final int mq_toast_photo_picker_max = 13249;
        public static final int mq_unknown_msg_tip = 13250;
        public static final int mq_useful = 13251;
        public static final int mq_useless = 13252;
        public static final int mq_useless_redirect_tip = 13253;
        public static final int mq_view_photo = 13254;
        public static final int mq_wechat = 13255;
        /**
         * This block holds the lower run, 12778 through 13070, which is 293 values. Together with
         * the 185 values above (13071 to 13255), that gives 478 distinct ids. The block appears
         * after the higher run in the source, but numerically it comes first.
         */
        public static final int have_you_removed = 12778;
        public static final int hello = 12779;
        public static final int hello_world = 12780;
        public static final int hide_bottom_view_on_scroll_behavior = 12781;
        public static final int highlight = 12782;
        public static final int hold_say = 12783;
        public static final int home_comment = 12784;
        public static final int hongdenglong = 12785;
        public static final int hongshuangxi = 12786;
        public static final int huaixiao = 12787;
        public static final int huishou = 12788;
        public static final int huitou = 12789;
        public static final int icon_content_description = 12790;
        public static final int ignore_update_code = 12791;
        public static final int ijkplayer_dummy = 12792;
        public static final int illegal_user_name = 12793;
        public static final int im_logined = 12794;
        public static final int in_group_nick_name = 12795;
        public static final int include_group_id = 12796;
        public static final int include_group_member = 12797;
        public static final int indicator_color_error = 12798;
        public static final int indicator_null_error = 12799;
        public static final int information = 12800;
        public static final int input_new_nick_hint = 12801;
        public static final int input_tip = 12802;
        public static final int insert_sd_card = 12803;
        public static final int invalid_command = 12804;
        public static final int invite_fail = 12805;
        public static final int invite_join_group = 12806;
        public static final int invite_joined_group = 12807;
        public static final int invite_suc = 12808;
        public static final int is_down_please_wait = 12809;
        public static final int is_ignore_code = 12810;
        public static final int is_modify_the_group_name = 12811;
        public static final int is_quit_the_group_chat = 12812;
        public static final int item_view_role_description = 12813;
        public static final int jidong = 12814;
        public static final int jie = 12815;
        public static final int jiewu = 12816;
        public static final int jingkong = 12817;
        public static final int jingya = 12818;
        public static final int join_group = 12819;
        public static final int join_group_tip = 12820;
        public static final int join_group_type = 12821;
        public static final int join_need_owner_approval = 12822;
        public static final int join_public_group = 12823;
        public static final int joined_tip = 12824;
        public static final int kafei = 12825;
        public static final int keai = 12826;
        public static final int kelian = 12827;
        public static final int ketou = 12828;
        public static final int kick_group = 12829;
        public static final int kick_group_tip = 12830;
        public static final int koubi = 12831;
        public static final int ku = 12832;
        public static final int kuaikule = 12833;
        public static final int kulou = 12834;
        public static final int kun = 12835;
        /**
         * Where one name is a prefix of another, the shorter name takes the lower value. That is
         * why kun = 12835 comes before kun2 = 12836, and ku = 12832 comes before kuaikule = 12833.
         */
        public static final int kun2 = 12836;
        public static final int label_next = 12837;
        public static final int label_pause = 12838;
        public static final int label_play = 12839;
        public static final int label_previous = 12840;
        public static final int lanqiu = 12841;
        public static final int launch_call = 12842;
        public static final int layout = 12843;
        public static final int lazhu = 12844;
        public static final int lenghan = 12845;
        /**
         * These library_ entries sit inside the alphabetical run like any other name and take
         * 12846 through 12854. They get no separate range.
         */
        public static final int library_roundedimageview_author = 12846;
        public static final int library_roundedimageview_authorWebsite = 12847;
        public static final int library_roundedimageview_isOpenSource = 12848;
        public static final int library_roundedimageview_libraryDescription = 12849;
        public static final int library_roundedimageview_libraryName = 12850;
        public static final int library_roundedimageview_libraryVersion = 12851;
        public static final int library_roundedimageview_libraryWebsite = 12852;
        public static final int library_roundedimageview_licenseId = 12853;
        public static final int library_roundedimageview_repositoryLink = 12854;
        public static final int line_busy = 12855;
        public static final int lipindai = 12856;
        public static final int list_is_for = 12857;
        public static final int liuhan = 12858;
        public static final int liulei = 12859;
        /**
         * The live_ entries run from 12860 to 13043 without a gap. An addition here that keeps
         * alphabetical order would shift every later value, up to 13255.
         */
        public static final int live_acamera_backstage_cannot_control = 12860;
        public static final int live_address = 12861;
        public static final int live_agree = 12862;
        public static final int live_allow_chat = 12863;
        public static final int live_announcement = 12864;
        public static final int live_announcement_none = 12865;
        public static final int live_app_backstage = 12866;
        public static final int live_app_ext_camera_error_tip = 12867;
        public static final int live_app_occupied = 12868;
        public static final int live_app_screen_share_error_tip = 12869;
        public static final int live_app_unavailable = 12870;
        public static final int live_assistant = 12871;
        public static final int live_assistant_hint = 12872;
        public static final int live_audio_room_error = 12873;
        public static final int live_award = 12874;
        public static final int live_camara_permission_refused = 12875;
        public static final int live_camera_off = 12876;
        public static final int live_camera_on = 12877;
        public static final int live_cancel_private_chat = 12878;
        public static final int live_cant_draw = 12879;
        public static final int live_cant_draw_class_not_start = 12880;
        public static final int live_chat_copy = 12881;
        public static final int live_chat_delete = 12882;
        public static final int live_chat_enter_forbid_tip = 12883;
        public static final int live_chat_enter_tip = 12884;
        public static final int live_chat_group = 12885;
        public static final int live_chat_recall = 12886;
        public static final int live_chat_sticky = 12887;
        public static final int live_chat_sticky_cancel = 12888;
        public static final int live_chat_sticky_click_watch_pic = 12889;
        public static final int live_chat_sticky_icon = 12890;
        public static final int live_chat_sticky_not_support_pic = 12891;
        public static final int live_chat_sticky_out_of_3 = 12892;
        public static final int live_close_not_edit_warn = 12893;
        public static final int live_close_speaking = 12894;
        public static final int live_close_video = 12895;
        public static final int live_cloud_record_setting_end = 12896;
        public static final int live_cloud_recording_content = 12897;
        public static final int live_confirm = 12898;
        public static final int live_connecting_with_ta = 12899;
        public static final int live_course_not_begin = 12900;
        public static final int live_disagree = 12901;
        public static final int live_edit = 12902;
        public static final int live_edit_error_tip = 12903;
        public static final int live_end_speak = 12904;
        public static final int live_end_timer = 12905;
        public static final int live_exit_hint_confirm = 12906;
        public static final int live_exit_hint_content = 12907;
        public static final int live_exit_hint_end_class_and_exit = 12908;
        public static final int live_exit_hint_title = 12909;
        public static final int live_file_not_exist = 12910;
        public static final int live_forbid_chat = 12911;
        public static final int live_forbid_raise_hand = 12912;
        public static final int live_forbid_send_message = 12913;
        public static final int live_force_speak = 12914;
        public static final int live_force_speak_closed_by_server = 12915;
        public static final int live_force_speak_tip_all = 12916;
        public static final int live_force_speak_tip_audio = 12917;
        public static final int live_force_speak_tip_video = 12918;
        public static final int live_frequent_error = 12919;
        public static final int live_full_screen = 12920;
        public static final int live_full_screen_exit = 12921;
        public static final int live_gift_name = 12922;
        public static final int live_group_live_end = 12923;
        public static final int live_group_live_streaming = 12924;
        public static final int live_group_user_live = 12925;
        public static final int live_h5_ppt_auth = 12926;
        public static final int live_h5_ppt_auth_cancel = 12927;
        public static final int live_h5_ppt_auth_cancel_content = 12928;
        public static final int live_h5_ppt_auth_cancel_tip = 12929;
        public static final int live_h5_ppt_auth_cancel_title = 12930;
        public static final int live_h5_ppt_auth_confirm_tip = 12931;
        public static final int live_hand_up_error = 12932;
        public static final int live_i_got_it = 12933;
        public static final int live_image_loading = 12934;
        public static final int live_image_loading_fail = 12935;
        public static final int live_image_save = 12936;
        public static final int live_image_uploading = 12937;
        public static final int live_input_chat = 12938;
        public static final int live_invite_cancel = 12939;
        public static final int live_invite_speak = 12940;
        public static final int live_invite_speak_tip = 12941;
        public static final int live_load_file_error = 12942;
        public static final int live_loading_more = 12943;
        public static final int live_local_loading = 12944;
        public static final int live_login_conflict = 12945;
        public static final int live_lottery_bless_edit_finish_tip = 12946;
        public static final int live_lottery_bless_edit_tip = 12947;
        public static final int live_lottery_command_enter = 12948;
        public static final int live_lottery_command_participated = 12949;
        public static final int live_lottery_command_start = 12950;
        public static final int live_lottery_no_result = 12951;
        public static final int live_lottery_not_hit_tip = 12952;
        public static final int live_lottery_win_list = 12953;
        public static final int live_max_screen = 12954;
        public static final int live_me = 12955;
        public static final int live_media_speak_apply_agree = 12956;
        public static final int live_media_speak_apply_disagree = 12957;
        public static final int live_media_speak_apply_timeout = 12958;
        public static final int live_media_speak_closed_by_server = 12959;
        public static final int live_menu_announcement = 12960;
        public static final int live_menu_as_camera_status = 12961;
        public static final int live_menu_bonus_points = 12962;
        public static final int live_menu_double_teacher_class_child_room = 12963;
        public static final int live_menu_double_teacher_class_child_room_1 = 12964;
        public static final int live_menu_double_teacher_class_parent_room = 12965;
        public static final int live_menu_double_teacher_class_parent_room_1 = 12966;
        public static final int live_menu_eye_care = 12967;
        public static final int live_menu_my_courseware = 12968;
        public static final int live_menu_operate_ppt = 12969;
        public static final int live_menu_student_homework_entry = 12970;
        public static final int live_menu_switch_cdn = 12971;
        public static final int live_menu_window_title = 12972;
        public static final int live_message_le = 12973;
        public static final int live_mic_off = 12974;
        public static final int live_mic_on = 12975;
        public static final int live_my_qa_empty_student = 12976;
        public static final int live_name = 12977;
        public static final int live_name_edit_tip = 12978;
        public static final int live_new_msg_reminder = 12979;
        public static final int live_nickname = 12980;
        public static final int live_no_bluetooth_connect_permission = 12981;
        public static final int live_no_camera_mic_permission = 12982;
        public static final int live_no_camera_permission = 12983;
        public static final int live_no_mic_permission = 12984;
        public static final int live_no_online_chat = 12985;
        public static final int live_no_write_permission = 12986;
        public static final int live_open_video = 12987;
        public static final int live_optional_input = 12988;
        public static final int live_pad_kickout = 12989;
        public static final int live_pad_kickout_tip = 12990;
        public static final int live_pad_switch_local = 12991;
        public static final int live_pad_switch_sync = 12992;
        public static final int live_pad_sync_video_ppt = 12993;
        public static final int live_phone = 12994;
        public static final int live_phone_edit_tip = 12995;
        public static final int live_playback_generate_now = 12996;
        public static final int live_playback_generate_now_negative = 12997;
        public static final int live_playback_generate_now_positive = 12998;
        public static final int live_playback_generate_now_tip = 12999;
        public static final int live_ppt_auth_cancel = 13000;
        public static final int live_ppt_auth_confirm = 13001;
        public static final int live_pptmanager_navigation_title = 13002;
        public static final int live_presenter = 13003;
        public static final int live_presenter_hint = 13004;
        public static final int live_private_chat = 13005;
        public static final int live_qa_empty_teacher = 13006;
        public static final int live_qa_forbid_tip = 13007;
        public static final int live_qa_my_answer = 13008;
        public static final int live_qa_new_reminder = 13009;
        public static final int live_qa_published_empty_student = 13010;
        public static final int live_qa_student_published = 13011;
        public static final int live_qa_tip = 13012;
        public static final int live_quiz_close = 13013;
        public static final int live_quiz_dialog_cancel = 13014;
        public static final int live_quiz_dialog_confirm = 13015;
        public static final int live_quiz_dialog_tip = 13016;
        public static final int live_quiz_title = 13017;
        public static final int live_recorder_switch_camera = 13018;
        public static final int live_red_pocket_bubble_tip = 13019;
        public static final int live_room_document_control_permission_forbid = 13020;
        public static final int live_room_notice_permission_forbid = 13021;
        public static final int live_room_paint_permission_forbid = 13022;
        public static final int live_room_private_chat_cancel = 13023;
        public static final int live_room_private_chat_with_name = 13024;
        public static final int live_room_question_answer_text = 13025;
        public static final int live_room_switch = 13026;
        public static final int live_room_teacher_absent = 13027;
        public static final int live_room_x86_not_supported = 13028;
        public static final int live_save = 13029;
        public static final int live_set_auth_drawing = 13030;
        public static final int live_set_to_presenter = 13031;
        public static final int live_share_window_title = 13032;
        public static final int live_speaker_is_full_tip = 13033;
        public static final int live_student_auth_drawing = 13034;
        public static final int live_student_no_auth_drawing = 13035;
        public static final int live_sweet_hint = 13036;
        public static final int live_teacher = 13037;
        public static final int live_teacher_hint = 13038;
        public static final int live_timer_pause_count = 13039;
        public static final int live_unset_auth_drawing = 13040;
        public static final int live_unset_presenter = 13041;
        public static final int live_waiting_speak_apply_agree = 13042;
        public static final int live_white_board_1 = 13043;
        public static final int liwu = 13044;
        public static final int load_msg_error = 13045;
        public static final int loading_more = 13046;
        public static final int location_message = 13047;
        public static final int location_prefix = 13048;
        public static final int location_recv = 13049;
        public static final int lockrotation = 13050;
        public static final int login = 13051;
        public static final int login_failure_failed = 13052;
        public static final int login_password = 13053;
        public static final int login_phoneNo = 13054;
        public static final int login_third = 13055;
        public static final int login_tip = 13056;
        public static final int logout = 13057;
        public static final int logout_hint = 13058;
        /**
         * The lp_ names are split across both blocks. lp_class_already_start_hint through
         * lp_override_role_teacher_or_assistant_has_permission take 13059 to 13070 here, and
         * lp_recorder_hint takes 13071 at the top of the class. Together the lp_ entries form one
         * contiguous stretch, 13059 to 13071.
         */
        public static final int lp_class_already_start_hint = 13059;
        public static final int lp_class_assistant_permission_update = 13060;
        public static final int lp_class_end_hint = 13061;
        public static final int lp_class_start_deny = 13062;
        public static final int lp_forbid_chat_hint = 13063;
        public static final int lp_override_class_end = 13064;
        public static final int lp_override_class_start = 13065;
        public static final int lp_override_classroom = 13066;
        public static final int lp_override_cloud_record = 13067;
        public static final int lp_override_role_teacher = 13068;
        public static final int lp_override_role_teacher_or_assistant = 13069;
        /**
         * This is the highest value in the lower block. The next value, 13071, belongs to
         * lp_recorder_hint at the top of the class, so any value added here must be above 13255 to
         * stay unique.
         */
        public static final int lp_override_role_teacher_or_assistant_has_permission = 13070;

    }
}
