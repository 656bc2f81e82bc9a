package cn.alrano.m;

/**
 * Holds int constants only. Each field is a static final int set from a literal, so it is a
 * compile-time constant and Java copies its value into every class that reads it. If you change a
 * number here, recompile every user, or they will keep the old value.
 */
public final class R2 {

    /**
     * Entries are sorted by name in plain character-code order, so capitals come before lowercase
     * and before the underscore. "btnCancel" comes before "btn_background", and "dialog_Group"
     * before "dialog_base_content". Values rise one by one in that same order. Keep both orders
     * when adding or renaming an entry.
     */
    public static final class id {
        /**
         * The run starts here at 7194 and ends at 7671 on dialog_button. That is 7671 - 7194 + 1 =
         * 478 values, one per field, with no gaps and no repeats. Any value added inside this
         * range must not reuse one already taken.
         */
        public static final int bjy_base_fragment_device_testing_result_upload_quality_tv=7194;
        public static final int bjy_base_fragment_device_testing_result_upload_speed_tv=7195;
        public static final int bjy_base_fragment_device_testing_select_camera_title_tv=7196;
        public static final int bjy_base_fragment_device_testing_select_mic_title_tv=7197;
        public static final int bjy_base_fragment_device_testing_select_speaker_title_tv=7198;
        public static final int bjy_base_fragment_device_testing_sound_progress=7199;
        public static final int bjy_base_fragment_device_testing_speaker_check_iv=7200;
        public static final int bjy_base_fragment_device_testing_speaker_check_result_iv=7201;
        public static final int bjy_base_fragment_device_testing_speaker_description_tv=7202;
        public static final int bjy_base_fragment_device_testing_speaker_name_tv=7203;
        public static final int bjy_base_fragment_device_testing_speaker_negative_btn=7204;
        public static final int bjy_base_fragment_device_testing_speaker_positive_btn=7205;
        public static final int bjy_base_fragment_device_testing_tip1_tv=7206;
        public static final int bjy_base_fragment_device_testing_tip2_tv=7207;
        public static final int bjy_base_fragment_device_testing_title_tv=7208;
        public static final int bjy_base_fragment_device_testing_upload_loading=7209;
        public static final int bjy_base_fragment_device_testing_upload_title_tv=7210;
        public static final int bjy_base_fragment_device_testing_upload_tv=7211;
        public static final int bjy_base_fragment_device_testing_welcome_tv=7212;
        /**
         * Entries that share a prefix get consecutive numbers, because the sort puts them side by
         * side. The device-testing group above ends at 7212, and this name follows it at 7213.
         * Renaming one entry can move it out of its group and shift every value between its old
         * and new place.
         */
        public static final int bjy_base_live_countdown_text_container=7213;
        public static final int bjy_base_question_options_line_1=7214;
        public static final int bjy_base_question_options_line_2=7215;
        /**
         * The bjy_base_setting_ entries run from 7216 to 7285, which is 70 values. Open, close and
         * text variants of one setting sit next to each other only because of how their names
         * sort.
         */
        public static final int bjy_base_setting_all_horizontal_mirror_close=7216;
        public static final int bjy_base_setting_all_horizontal_mirror_open=7217;
        public static final int bjy_base_setting_all_horizontal_mirror_text=7218;
        public static final int bjy_base_setting_all_vertical_mirror_close=7219;
        public static final int bjy_base_setting_all_vertical_mirror_open=7220;
        public static final int bjy_base_setting_all_vertical_mirror_text=7221;
        public static final int bjy_base_setting_auto_pip_switch=7222;
        public static final int bjy_base_setting_auto_pip_text=7223;
        public static final int bjy_base_setting_background_audio_switch=7224;
        public static final int bjy_base_setting_background_audio_text=7225;
        public static final int bjy_base_setting_beauty_container=7226;
        public static final int bjy_base_setting_beauty_icon=7227;
        public static final int bjy_base_setting_beauty_seekbar=7228;
        public static final int bjy_base_setting_beauty_switch=7229;
        public static final int bjy_base_setting_beauty_text=7230;
        public static final int bjy_base_setting_beauty_tv=7231;
        public static final int bjy_base_setting_bluetooth_text=7232;
        public static final int bjy_base_setting_camera_open_switch=7233;
        public static final int bjy_base_setting_camera_open_text=7234;
        public static final int bjy_base_setting_camera_orientation_switch=7235;
        public static final int bjy_base_setting_camera_orientation_text=7236;
        public static final int bjy_base_setting_camera_quality_switch=7237;
        public static final int bjy_base_setting_camera_quality_text=7238;
        public static final int bjy_base_setting_camera_setting_container=7239;
        public static final int bjy_base_setting_connect_tv=7240;
        public static final int bjy_base_setting_connected_checkbox=7241;
        public static final int bjy_base_setting_connected_device_tv=7242;
        public static final int bjy_base_setting_container=7243;
        public static final int bjy_base_setting_copy_room_id=7244;
        public static final int bjy_base_setting_divider=7245;
        public static final int bjy_base_setting_forbid_all_audio_switch=7246;
        public static final int bjy_base_setting_forbid_all_audio_text=7247;
        public static final int bjy_base_setting_forbid_all_switch=7248;
        public static final int bjy_base_setting_forbid_all_text=7249;
        public static final int bjy_base_setting_forbid_raise_hands_switch=7250;
        public static final int bjy_base_setting_forbid_raise_hands_text=7251;
        public static final int bjy_base_setting_mic_open_switch=7252;
        public static final int bjy_base_setting_mic_open_text=7253;
        public static final int bjy_base_setting_mic_setting_container=7254;
        public static final int bjy_base_setting_music_mode_debug_tv=7255;
        public static final int bjy_base_setting_music_mode_switch=7256;
        public static final int bjy_base_setting_music_mode_text=7257;
        public static final int bjy_base_setting_other_container=7258;
        public static final int bjy_base_setting_ppt_container=7259;
        public static final int bjy_base_setting_ppt_quality_switch=7260;
        public static final int bjy_base_setting_ppt_quality_text=7261;
        public static final int bjy_base_setting_ppt_quality_tip_text=7262;
        public static final int bjy_base_setting_ppt_remark_switch=7263;
        public static final int bjy_base_setting_ppt_remark_text=7264;
        public static final int bjy_base_setting_ppt_show_way_switch=7265;
        public static final int bjy_base_setting_ppt_show_way_text=7266;
        public static final int bjy_base_setting_ppt_view_type_switch=7267;
        public static final int bjy_base_setting_ppt_view_type_text=7268;
        public static final int bjy_base_setting_room_control_container=7269;
        public static final int bjy_base_setting_room_id_container=7270;
        public static final int bjy_base_setting_room_id_textview=7271;
        public static final int bjy_base_setting_see_teacher_switch=7272;
        public static final int bjy_base_setting_see_teacher_text=7273;
        public static final int bjy_base_setting_student_preview_switch=7274;
        public static final int bjy_base_setting_student_preview_text=7275;
        /**
         * The bjy_base_setting_type_ names sort after student_preview and before whiteness, so
         * they take 7276 to 7282. That puts them in the middle of the setting group, not at its
         * start.
         */
        public static final int bjy_base_setting_type_beauty=7276;
        public static final int bjy_base_setting_type_camera=7277;
        public static final int bjy_base_setting_type_container=7278;
        public static final int bjy_base_setting_type_mic=7279;
        public static final int bjy_base_setting_type_other=7280;
        public static final int bjy_base_setting_type_ppt=7281;
        public static final int bjy_base_setting_type_room_control=7282;
        public static final int bjy_base_setting_whiteness_icon=7283;
        public static final int bjy_base_setting_whiteness_seekbar=7284;
        public static final int bjy_base_setting_whiteness_tv=7285;
        public static final int bjy_base_someone_at_you_container=7286;
        public static final int bjy_base_speaker_audio_type_tag=7287;
        /**
         * The bjy_base_window_loading_ entries take 7288 to 7302, which is 15 values. The check_iv
         * and check_result_iv pairs end up next to each other because of the sort.
         */
        public static final int bjy_base_window_loading_camera_check_iv=7288;
        public static final int bjy_base_window_loading_camera_check_result_iv=7289;
        public static final int bjy_base_window_loading_check_fail_button_container=7290;
        public static final int bjy_base_window_loading_device_check_iv_container=7291;
        public static final int bjy_base_window_loading_device_check_result_tv=7292;
        public static final int bjy_base_window_loading_mic_check_iv=7293;
        public static final int bjy_base_window_loading_mic_check_result_iv=7294;
        public static final int bjy_base_window_loading_negative_button=7295;
        public static final int bjy_base_window_loading_net_check_iv=7296;
        public static final int bjy_base_window_loading_net_check_result_iv=7297;
        public static final int bjy_base_window_loading_positive_button=7298;
        public static final int bjy_base_window_loading_progress_tv=7299;
        public static final int bjy_base_window_loading_speaker_check_iv=7300;
        public static final int bjy_base_window_loading_speaker_check_result_iv=7301;
        public static final int bjy_base_window_loading_title_tv=7302;
        public static final int bjy_red_packet_result_container=7303;
        public static final int bjy_red_packet_result_img=7304;
        public static final int bjy_red_packet_result_message=7305;
        public static final int bjy_red_packet_result_republish=7306;
        public static final int bjy_red_packet_result_title_container=7307;
        public static final int bjy_red_packet_result_watch=7308;
        /**
         * "bjysc" sorts after every "bjy_" name because 's' has a higher character code than '_'.
         * So this group starts at 7309, right after the last bjy_red_packet_result_ entry at 7308.
         */
        public static final int bjysc_base_dialog_button_container=7309;
        public static final int bjysc_base_dialog_icon=7310;
        public static final int bjysc_base_dialog_main_display=7311;
        public static final int bjysc_base_dialog_main_display_container=7312;
        public static final int bjysc_base_dialog_negative=7313;
        public static final int bjysc_base_dialog_positive_blue=7314;
        public static final int bjysc_base_dialog_positive_red=7315;
        public static final int bjysc_base_dialog_show_study_report=7316;
        public static final int bjysc_base_dialog_subtitle=7317;
        public static final int bjysc_common_dialog_root_container=7318;
        /**
         * From here on, names no longer share the "bjy" prefix. Plain words, camelCase names and
         * snake_case names are mixed together in one order, which decides their numbers.
         */
        public static final int blackList=7319;
        public static final int blackTranslucenceCoverLayer=7320;
        public static final int blocking=7321;
        public static final int body_rl=7322;
        public static final int bonus_points_add_tv=7323;
        public static final int bonus_points_close_iv=7324;
        public static final int bonus_points_help_iv=7325;
        public static final int bonus_points_iv=7326;
        public static final int bonus_points_my_tv=7327;
        public static final int bonus_points_rank_tv=7328;
        public static final int bonus_points_tab=7329;
        public static final int bonus_points_tab_help_iv=7330;
        public static final int bonus_points_tv=7331;
        public static final int bonus_points_viewpager=7332;
        public static final int bookings_listview=7333;
        public static final int both=7334;
        public static final int both_month_week_view=7335;
        public static final int bottom=7336;
        public static final int bottomLine=7337;
        public static final int bottom_container=7338;
        public static final int bottom_divider=7339;
        public static final int bottom_line=7340;
        public static final int bought_tab_stl=7341;
        public static final int bought_top_v=7342;
        public static final int bought_viewPager_vp=7343;
        public static final int bounce=7344;
        public static final int bt_confirm=7345;
        public static final int bt_pause=7346;
        public static final int bt_play=7347;
        public static final int bt_refresh=7348;
        public static final int bt_stop=7349;
        /**
         * "btnCancel" to "btnSwitch" (7350 to 7354) come before "btn_background" (7355). This is
         * because 'C', 'D', 'S' and the other capitals have lower character codes than '_'.
         */
        public static final int btnCancel=7350;
        public static final int btnChat=7351;
        public static final int btnDel=7352;
        public static final int btnSubmit=7353;
        public static final int btnSwitch=7354;
        public static final int btn_background=7355;
        public static final int btn_cancel=7356;
        public static final int btn_commit=7357;
        public static final int btn_dialog_ok=7358;
        public static final int btn_left=7359;
        public static final int btn_more=7360;
        public static final int btn_msg_ok=7361;
        public static final int btn_neg=7362;
        public static final int btn_pos=7363;
        public static final int btn_reb_phb_close=7364;
        public static final int btn_right=7365;
        public static final int btn_rotate=7366;
        public static final int btn_single=7367;
        public static final int btn_submit=7368;
        public static final int buffering_prompt=7369;
        /**
         * button, then button1 to button5, then buttonPanel: the bare name comes first as a prefix
         * of the others, digits come next, and 'P' comes after the digits. That gives 7370, 7371
         * to 7375, and 7376.
         */
        public static final int button=7370;
        public static final int button1=7371;
        public static final int button2=7372;
        public static final int button3=7373;
        public static final int button4=7374;
        public static final int button5=7375;
        public static final int buttonPanel=7376;
        public static final int buy1=7377;
        public static final int buy2=7378;
        public static final int buysearch_footer=7379;
        public static final int buysearch_video=7380;
        public static final int cache_measures=7381;
        public static final int calendarLayout=7382;
        public static final int calendarView=7383;
        public static final int calendar_control_buttons=7384;
        public static final int calendar_control_buttons_2=7385;
        public static final int calendar_view=7386;
        public static final int camera=7387;
        public static final int cameraView=7388;
        public static final int camera_select_btn=7389;
        public static final int camera_select_iv=7390;
        public static final int camera_setting_tv=7391;
        public static final int camera_view=7392;
        public static final int cancel=7393;
        public static final int cancel_action=7394;
        public static final int cancel_button=7395;
        public static final int cancel_tv=7396;
        public static final int cancle_bt=7397;
        public static final int capture_layout=7398;
        public static final int category_img=7399;
        public static final int category_name=7400;
        public static final int category_title=7401;
        public static final int cdl_scoll=7402;
        public static final int center=7403;
        public static final int centerCrop=7404;
        public static final int centerInside=7405;
        public static final int center_horizontal=7406;
        public static final int center_vertical=7407;
        public static final int ceshi=7408;
        public static final int chain=7409;
        public static final int chains=7410;
        public static final int changepws=7411;
        public static final int chart_face_gv=7412;
        public static final int chat_at_text_view=7413;
        public static final int chat_body_rl=7414;
        public static final int chat_box=7415;
        public static final int chat_client_iv=7416;
        public static final int chat_container=7417;
        public static final int chat_foot_ll=7418;
        public static final int chat_group_apply_layout=7419;
        public static final int chat_group_name=7420;
        public static final int chat_input_layout=7421;
        public static final int chat_input_ll=7422;
        public static final int chat_message_content=7423;
        public static final int chat_message_input=7424;
        public static final int chat_message_layout=7425;
        public static final int chat_no_message_tv=7426;
        public static final int chat_notice_layout=7427;
        public static final int chat_preview_viewpager=7428;
        public static final int chat_private_start=7429;
        public static final int chat_recycler_view=7430;
        public static final int chat_role_type=7431;
        public static final int chat_role_type_copy=7432;
        public static final int chat_time_tv=7433;
        public static final int chat_tips_tv=7434;
        public static final int chat_title_bar=7435;
        public static final int chat_to_top=7436;
        public static final int chat_to_top_switch=7437;
        public static final int chat_user_avatar=7438;
        public static final int chat_user_name=7439;
        public static final int chat_user_name_container=7440;
        public static final int chat_voice_input=7441;
        public static final int check=7442;
        public static final int checkbox=7443;
        public static final int checkbox_container=7444;
        public static final int checked=7445;
        public static final int chehui_tv=7446;
        public static final int child_1=7447;
        public static final int child_2=7448;
        public static final int child_3=7449;
        public static final int child_4=7450;
        public static final int child_5=7451;
        public static final int chip=7452;
        public static final int chip1=7453;
        public static final int chip2=7454;
        public static final int chip3=7455;
        public static final int chip_group=7456;
        public static final int chk_download=7457;
        public static final int choose_rl=7458;
        public static final int choose_tv=7459;
        public static final int chronometer=7460;
        /**
         * The camelCase "ci" names (7461 to 7476) come before "circle_anim" at 7477, because every
         * capital sorts below 'r'.
         */
        public static final int ciClearAll=7461;
        public static final int ciGraph=7462;
        public static final int ciGraphContainer=7463;
        public static final int ciGraphPreview=7464;
        public static final int ciLaser=7465;
        public static final int ciMark=7466;
        public static final int ciMarkContainer=7467;
        public static final int ciMarkPreview=7468;
        public static final int ciPen=7469;
        public static final int ciPenClear=7470;
        public static final int ciPenContainer=7471;
        public static final int ciPenPreview=7472;
        public static final int ciSelect=7473;
        public static final int ciWord=7474;
        public static final int ciWordContainer=7475;
        public static final int ciWordPreview=7476;
        public static final int circle_anim=7477;
        public static final int circle_center=7478;
        public static final int circle_color_view=7479;
        public static final int circle_progress=7480;
        /**
         * "circular" sits after every "circle_" name because '_' has a lower character code than
         * 'u'. The same rule keeps each underscore group ahead of longer words that share its
         * stem.
         */
        public static final int circular=7481;
        public static final int city=7482;
        public static final int civ_head=7483;
        public static final int civ_head1=7484;
        public static final int civ_head2=7485;
        public static final int ck_pay=7486;
        public static final int cl_bg=7487;
        public static final int cl_close=7488;
        public static final int cl_result_container=7489;
        public static final int clamp=7490;
        public static final int classify_iv=7491;
        public static final int clean=7492;
        public static final int clean_pws=7493;
        public static final int clean_pws1=7494;
        public static final int clear=7495;
        public static final int clear_history=7496;
        public static final int clear_text=7497;
        public static final int click_download=7498;
        public static final int click_handletag=7499;
        public static final int click_reverse=7500;
        public static final int clip_horizontal=7501;
        public static final int clip_vertical=7502;
        public static final int clockwise=7503;
        public static final int cloose=7504;
        public static final int close=7505;
        public static final int close_iv=7506;
        public static final int cmbkb_contentLayout=7507;
        public static final int cmbkb_ivNote=7508;
        public static final int cmbkb_safeSign=7509;
        public static final int cmbkb_tvComplete=7510;
        public static final int cmbkb_tvLabel=7511;
        public static final int cmbkb_tvNote=7512;
        public static final int cmbkeyboard_view=7513;
        public static final int collapseActionView=7514;
        public static final int collect=7515;
        public static final int column=7516;
        public static final int column_reverse=7517;
        public static final int com_title=7518;
        public static final int command_bubble_container=7519;
        public static final int command_countdown_container=7520;
        public static final int command_countdown_tv=7521;
        public static final int command_tv=7522;
        public static final int comment=7523;
        public static final int comment_background=7524;
        public static final int comment_click_bg=7525;
        public static final int comment_content=7526;
        public static final int comment_count=7527;
        public static final int comment_edittext=7528;
        public static final int comment_head=7529;
        public static final int comment_img=7530;
        public static final int comment_main_rl=7531;
        public static final int comment_send_tv=7532;
        public static final int comment_title=7533;
        public static final int common_back=7534;
        public static final int common_container_ll=7535;
        public static final int common_crop_title_bar=7536;
        public static final int common_main_ll=7537;
        public static final int common_menu=7538;
        public static final int common_player_main=7539;
        public static final int common_right_text=7540;
        public static final int common_right_text2=7541;
        public static final int common_title=7542;
        public static final int common_titlebar_main=7543;
        public static final int common_titlebar_white_main_ll=7544;
        public static final int common_webview=7545;
        public static final int compactcalendar_view=7546;
        public static final int complex_window_container=7547;
        public static final int compress=7548;
        public static final int condition=7549;
        public static final int confirm_button=7550;
        public static final int contact_check_box=7551;
        public static final int contact_indexBar=7552;
        public static final int contact_layout=7553;
        public static final int contact_listview=7554;
        public static final int contact_loading_bar=7555;
        public static final int contact_member_list=7556;
        public static final int contact_title=7557;
        public static final int contact_titlebar=7558;
        public static final int contact_tvSideBarHint=7559;
        public static final int container=7560;
        public static final int container_ll=7561;
        public static final int content=7562;
        public static final int contentPanel=7563;
        public static final int contentText=7564;
        public static final int content_container=7565;
        public static final int content_et=7566;
        public static final int content_gv=7567;
        public static final int content_hvp=7568;
        public static final int content_image_iv=7569;
        public static final int content_intro=7570;
        public static final int content_list_rg=7571;
        public static final int content_lv=7572;
        public static final int content_pic=7573;
        public static final int content_pic_iv=7574;
        public static final int content_summary_tv=7575;
        public static final int content_sv=7576;
        public static final int content_text=7577;
        public static final int content_title=7578;
        public static final int content_tv=7579;
        public static final int contiguous=7580;
        public static final int conversation_at_msg=7581;
        public static final int conversation_icon=7582;
        public static final int conversation_last_msg=7583;
        public static final int conversation_layout=7584;
        public static final int conversation_list=7585;
        public static final int conversation_rc_search=7586;
        public static final int conversation_sub_title=7587;
        public static final int conversation_time=7588;
        public static final int conversation_tip=7589;
        public static final int conversation_title=7590;
        public static final int conversation_unread=7591;
        public static final int conversation_user_icon_view=7592;
        public static final int conversation_voice_img=7593;
        public static final int conversation_voice_indicator=7594;
        public static final int coordinator=7595;
        public static final int copy=7596;
        public static final int cos=7597;
        public static final int count=7598;
        public static final int count_tv=7599;
        public static final int counterclockwise=7600;
        public static final int country_catalog=7601;
        public static final int country_dialog=7602;
        public static final int country_lv_list=7603;
        /**
         * The numbered country_name and country_number fields each run 1 to 5 in order. The bare
         * name takes the value just before "1", for example 7604 then 7605 to 7609.
         */
        public static final int country_name=7604;
        public static final int country_name1=7605;
        public static final int country_name2=7606;
        public static final int country_name3=7607;
        public static final int country_name4=7608;
        public static final int country_name5=7609;
        public static final int country_number=7610;
        public static final int country_number1=7611;
        public static final int country_number2=7612;
        public static final int country_number3=7613;
        public static final int country_number4=7614;
        public static final int country_number5=7615;
        public static final int country_sidebar=7616;
        /**
         * The cover_player_controller_ group covers 7617 to 7625, nine values in one block,
         * because no other name sorts between them.
         */
        public static final int cover_player_controller_bottom_container=7617;
        public static final int cover_player_controller_image_view_play_state=7618;
        public static final int cover_player_controller_image_view_play_zoom=7619;
        public static final int cover_player_controller_pause_iv=7620;
        public static final int cover_player_controller_seek_bar=7621;
        public static final int cover_player_controller_seek_total_tv=7622;
        public static final int cover_player_controller_seek_value_tv=7623;
        public static final int cover_player_controller_text_view_curr_time=7624;
        public static final int cover_player_controller_text_view_total_time=7625;
        public static final int cover_view_stub=7626;
        public static final int crop_image=7627;
        public static final int ctlTitle=7628;
        public static final int ctv_item_online_parent=7629;
        public static final int cursorParent=7630;
        public static final int custom=7631;
        public static final int customKeyboardLayout=7632;
        public static final int customPanel=7633;
        public static final int cut=7634;
        public static final int cv_card=7635;
        public static final int cv_img_activity=7636;
        public static final int cv_new=7637;
        public static final int dataBinding=7638;
        public static final int date=7639;
        public static final int date_picker_actions=7640;
        public static final int day=7641;
        public static final int dbarcode_view=7642;
        public static final int decelerate=7643;
        public static final int decelerateAndComplete=7644;
        public static final int decor_content_parent=7645;
        public static final int deduction_list=7646;
        public static final int default_activity_button=7647;
        public static final int default_mode=7648;
        public static final int delete=7649;
        public static final int delete1=7650;
        public static final int delete_button=7651;
        public static final int delete_contact=7652;
        public static final int delete_conversation=7653;
        public static final int delete_message=7654;
        public static final int deltaRelative=7655;
        public static final int dependency_ordering=7656;
        public static final int description=7657;
        public static final int design_bottom_sheet=7658;
        public static final int design_menu_item_action_area=7659;
        public static final int design_menu_item_action_area_stub=7660;
        public static final int design_menu_item_text=7661;
        public static final int design_navigation_view=7662;
        public static final int detail_container=7663;
        public static final int detail_guideline=7664;
        public static final int detail_webView=7665;
        /**
         * "dialog_Group" takes 7666, before "dialog_base_content" at 7667, because 'G' has a lower
         * character code than 'b'.
         */
        public static final int dialog_Group=7666;
        public static final int dialog_base_content=7667;
        public static final int dialog_base_edit=7668;
        public static final int dialog_base_title=7669;
        public static final int dialog_base_title_container=7670;
        /**
         * This is the last value in the consecutive run. The next free number after it is 7672,
         * not the value of the field below.
         */
        public static final int dialog_button=7671;
        /**
         * This field has the same name as its enclosing class, which Java allows; it is read as
         * R2.id.id. Its value is 8101, which is 8101 - 7671 = 430 above the end of the run. So
         * code that treats 7194 to 7671 as the full set of values here will not include it.
         */
        public static final int id=8101;
    }
}
