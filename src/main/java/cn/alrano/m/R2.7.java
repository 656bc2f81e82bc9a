package cn.alrano.m;

/**
 * Holds int constants and nothing else. They are static final fields set from literals, so they
 * are compile-time constants. The compiler copies each value into every class that reads it, which
 * means a class compiled against an older value keeps using that old value until it is recompiled
 * too. Because they are constants, they can also serve as case labels in a switch.
 */
public final class R2 {
	/**
	 * Each constant in this nested class has its own value. That matters because two equal values
	 * used as case labels in one switch will not compile, and a lookup by value could not tell the
	 * two names apart.
	 */
	public static final class id {
		/**
		 * The field has the same name as its enclosing class, which Java allows. R2.id.id means
		 * this field. Its value, 0x1fa5, stands apart from the rest of the table: the next value,
		 * 0x2011, is 0x6c (108) higher, so 107 values between them are not used here.
		 */
		public static final int id = 0x1fa5;
		/**
		 * From this line on, the values form one unbroken run that goes up by exactly one per
		 * line. It starts at 0x2011 and ends at 0x2224. That is 0x2224 - 0x2011 + 1 = 0x214, or
		 * 532 constants, one for each line in the run. Adding, removing or reordering a line
		 * without renumbering everything after it would either create a duplicate value or leave a
		 * gap.
		 */
		public static final int item_haoju_time = 0x2011;
		public static final int item_haoju_title = 0x2012;
		public static final int item_left = 0x2013;
		public static final int item_local_speaker_avatar_container = 0x2014;
		public static final int item_local_speaker_award_count_tv = 0x2015;
		public static final int item_local_speaker_name = 0x2016;
		public static final int item_online_parent_enter_sub_room_iv = 0x2017;
		public static final int item_online_user_assist_tag = 0x2018;
		public static final int item_online_user_avatar = 0x2019;
		public static final int item_online_user_name = 0x201a;
		public static final int item_online_user_presenter_tag = 0x201b;
		public static final int item_online_user_progress = 0x201c;
		public static final int item_online_user_role = 0x201d;
		public static final int item_online_user_teacher_tag = 0x201e;
		public static final int item_parent = 0x201f;
		public static final int item_photo_folder_checked_cc = 0x2020;
		public static final int item_photo_folder_img_ci = 0x2021;
		public static final int item_photo_folder_name_tv = 0x2022;
		public static final int item_photo_folder_num_tv = 0x2023;
		public static final int item_photo_list_photo_checkbox = 0x2024;
		public static final int item_photo_list_photo_ci = 0x2025;
		public static final int item_photo_view = 0x2026;
		public static final int item_ppt_order = 0x2027;
		public static final int item_ppt_rl = 0x2028;
		public static final int item_ppt_view = 0x2029;
		public static final int item_private_chat_user = 0x202a;
		public static final int item_publish_content = 0x202b;
		public static final int item_publish_time = 0x202c;
		public static final int item_publisher_avatar = 0x202d;
		public static final int item_publisher_name = 0x202e;
		public static final int item_recharge_tv = 0x202f;
		public static final int item_red_tip_tv = 0x2030;
		public static final int item_rel = 0x2031;
		public static final int item_sns_img_iv = 0x2032;
		public static final int item_sns_location = 0x2033;
		public static final int item_sns_main_ll = 0x2034;
		public static final int item_sns_title = 0x2035;
		public static final int item_speak_speaker_avatar_container = 0x2036;
		public static final int item_speak_speaker_award_count_tv = 0x2037;
		public static final int item_speak_speaker_loading_container = 0x2038;
		public static final int item_speak_speaker_loading_img = 0x2039;
		public static final int item_speak_speaker_loading_tip = 0x203a;
		public static final int item_speak_speaker_name = 0x203b;
		public static final int item_speak_speaker_network = 0x203c;
		public static final int item_speak_speaker_video_label = 0x203d;
		public static final int item_status_placeholder_container = 0x203e;
		public static final int item_status_placeholder_iv = 0x203f;
		public static final int item_status_placeholder_ll = 0x2040;
		public static final int item_status_placeholder_tv = 0x2041;
		public static final int item_touch = 0x2042;
		public static final int item_touch_helper_previous_elevation = 0x2043;
		/**
		 * The bare name iv comes before every longer name that starts with iv, which is why its
		 * value, 0x2044, is lower than any of theirs.
		 */
		public static final int iv = 0x2044;
		/**
		 * A name with an upper-case letter right after the prefix sorts before the same prefix
		 * followed by an underscore. Upper-case letters have lower character codes than the
		 * underscore. So ivAsCameraStatus through ivToolBox (0x2045 to 0x2057) come before iv_add
		 * (0x2058).
		 */
		public static final int ivAsCameraStatus = 0x2045;
		public static final int ivAvatar = 0x2046;
		public static final int ivClose = 0x2047;
		public static final int ivEgg = 0x2048;
		public static final int ivEggBoom = 0x2049;
		public static final int ivEyeCare = 0x204a;
		public static final int ivFullScreen = 0x204b;
		public static final int ivHandsUpImg = 0x204c;
		public static final int ivLotteryHeader = 0x204d;
		public static final int ivNotice = 0x204e;
		public static final int ivOperatePPT = 0x204f;
		public static final int ivPPTAuth = 0x2050;
		public static final int ivPlaceholder = 0x2051;
		public static final int ivQRcode = 0x2052;
		public static final int ivQa = 0x2053;
		public static final int ivStudentHomeworkEntry = 0x2054;
		public static final int ivSubmit = 0x2055;
		public static final int ivSwitchCamera = 0x2056;
		public static final int ivToolBox = 0x2057;
		/**
		 * The iv_ names run from 0x2058 to 0x2103. Inside this block, a name that ends in a digit
		 * sorts right after the same name without the digit, as in iv_img, iv_img_1, iv_img_2 and
		 * iv_img_3 (0x2095 to 0x2098).
		 */
		public static final int iv_add = 0x2058;
		public static final int iv_advertising = 0x2059;
		public static final int iv_album_button = 0x205a;
		public static final int iv_album_question = 0x205b;
		public static final int iv_albumbackground = 0x205c;
		public static final int iv_angle = 0x205d;
		public static final int iv_answer = 0x205e;
		public static final int iv_answer_true_or_false = 0x205f;
		public static final int iv_arrow = 0x2060;
		public static final int iv_audio_stop_or_play = 0x2061;
		public static final int iv_back = 0x2062;
		public static final int iv_banner = 0x2063;
		public static final int iv_bg = 0x2064;
		public static final int iv_board_add = 0x2065;
		public static final int iv_bought_empty = 0x2066;
		public static final int iv_bought_filter_arrow = 0x2067;
		public static final int iv_bought_item = 0x2068;
		public static final int iv_bought_web_detail = 0x2069;
		public static final int iv_button = 0x206a;
		public static final int iv_cd_img = 0x206b;
		public static final int iv_chat_single = 0x206c;
		public static final int iv_check = 0x206d;
		public static final int iv_check_right = 0x206e;
		public static final int iv_check_wrong = 0x206f;
		/**
		 * iv_cloase, iv_cloose and iv_close are three separate constants with three different
		 * values (0x2070, 0x2071, 0x2072). Using one in place of another refers to a different
		 * view.
		 */
		public static final int iv_cloase = 0x2070;
		public static final int iv_cloose = 0x2071;
		public static final int iv_close = 0x2072;
		public static final int iv_collect = 0x2073;
		public static final int iv_collection = 0x2074;
		public static final int iv_com = 0x2075;
		public static final int iv_common_btn = 0x2076;
		public static final int iv_complex_window_back = 0x2077;
		public static final int iv_complex_window_exit = 0x2078;
		public static final int iv_complex_window_refresh = 0x2079;
		public static final int iv_content_empty = 0x207a;
		public static final int iv_coupon_arrow = 0x207b;
		public static final int iv_cv_img_activity = 0x207c;
		public static final int iv_cv_img_activity1 = 0x207d;
		public static final int iv_delete = 0x207e;
		public static final int iv_dialog_close = 0x207f;
		public static final int iv_discussion_exit = 0x2080;
		public static final int iv_dot = 0x2081;
		public static final int iv_double_ann_down = 0x2082;
		public static final int iv_down = 0x2083;
		public static final int iv_download = 0x2084;
		public static final int iv_download_switch = 0x2085;
		public static final int iv_error = 0x2086;
		public static final int iv_fenlei = 0x2087;
		public static final int iv_filter_item_check = 0x2088;
		public static final int iv_find_more = 0x2089;
		public static final int iv_flower = 0x208a;
		public static final int iv_givefriends = 0x208b;
		public static final int iv_grade = 0x208c;
		public static final int iv_group_award = 0x208d;
		public static final int iv_group_selector = 0x208e;
		public static final int iv_header = 0x208f;
		public static final int iv_heart = 0x2090;
		public static final int iv_history = 0x2091;
		public static final int iv_hot = 0x2092;
		public static final int iv_icon = 0x2093;
		public static final int iv_imag = 0x2094;
		public static final int iv_img = 0x2095;
		public static final int iv_img_1 = 0x2096;
		public static final int iv_img_2 = 0x2097;
		public static final int iv_img_3 = 0x2098;
		public static final int iv_inform = 0x2099;
		public static final int iv_inter_big = 0x209a;
		public static final int iv_inter_tag = 0x209b;
		public static final int iv_item_emotion_keyboard_icon = 0x209c;
		public static final int iv_item_online_parent_state = 0x209d;
		public static final int iv_judgement_type = 0x209e;
		public static final int iv_label = 0x209f;
		public static final int iv_left = 0x20a0;
		public static final int iv_listen = 0x20a1;
		public static final int iv_listener = 0x20a2;
		public static final int iv_live = 0x20a3;
		public static final int iv_lock = 0x20a4;
		public static final int iv_logo = 0x20a5;
		public static final int iv_logo1 = 0x20a6;
		public static final int iv_media = 0x20a7;
		public static final int iv_moeny = 0x20a8;
		public static final int iv_multiplier = 0x20a9;
		public static final int iv_new = 0x20aa;
		public static final int iv_next = 0x20ab;
		public static final int iv_next_year = 0x20ac;
		public static final int iv_nor = 0x20ad;
		/**
		 * iv_notice (0x20ae) and ivNotice (0x204e) differ only in case and underscore, yet they
		 * are unrelated values. The same holds for other pairs such as iv_hot and ll_hot.
		 */
		public static final int iv_notice = 0x20ae;
		public static final int iv_older_gift = 0x20af;
		public static final int iv_one = 0x20b0;
		public static final int iv_option_right = 0x20b1;
		public static final int iv_option_wrong = 0x20b2;
		public static final int iv_pay = 0x20b3;
		public static final int iv_pay_channel_icon = 0x20b4;
		public static final int iv_payresult = 0x20b5;
		public static final int iv_phb_bg = 0x20b6;
		public static final int iv_phone = 0x20b7;
		public static final int iv_photo = 0x20b8;
		public static final int iv_picture = 0x20b9;
		public static final int iv_play = 0x20ba;
		public static final int iv_play_icon = 0x20bb;
		public static final int iv_play_img = 0x20bc;
		public static final int iv_play_mode = 0x20bd;
		public static final int iv_play_tag = 0x20be;
		public static final int iv_playback = 0x20bf;
		public static final int iv_playbill = 0x20c0;
		public static final int iv_ppt_delete = 0x20c1;
		public static final int iv_ppt_switch = 0x20c2;
		public static final int iv_praise = 0x20c3;
		public static final int iv_praise_icon = 0x20c4;
		public static final int iv_press = 0x20c5;
		public static final int iv_prev_year = 0x20c6;
		public static final int iv_pwd = 0x20c7;
		public static final int iv_quan = 0x20c8;
		public static final int iv_question = 0x20c9;
		public static final int iv_ranking_no_data = 0x20ca;
		public static final int iv_reader = 0x20cb;
		public static final int iv_recorder_keyboard_anim = 0x20cc;
		public static final int iv_red_none_icon = 0x20cd;
		public static final int iv_red_not_icon = 0x20ce;
		public static final int iv_red_packet_bg_start = 0x20cf;
		public static final int iv_red_packet_bg_start_bubble = 0x20d0;
		public static final int iv_redirect_queue_anim = 0x20d1;
		public static final int iv_responder_crown = 0x20d2;
		public static final int iv_result = 0x20d3;
		public static final int iv_reverse = 0x20d4;
		public static final int iv_right = 0x20d5;
		public static final int iv_right2 = 0x20d6;
		public static final int iv_robot_avatar = 0x20d7;
		public static final int iv_script = 0x20d8;
		public static final int iv_search = 0x20d9;
		public static final int iv_search_back = 0x20da;
		public static final int iv_search_empty_icon = 0x20db;
		public static final int iv_single = 0x20dc;
		public static final int iv_sort = 0x20dd;
		public static final int iv_sort_back = 0x20de;
		public static final int iv_sort_empty_icon = 0x20df;
		public static final int iv_sort_save = 0x20e0;
		public static final int iv_spell = 0x20e1;
		/**
		 * iv_star1 to iv_star5 have the five consecutive values 0x20e2 to 0x20e6. A caller may
		 * compute one from another by adding an offset. That only works as long as nothing sorts
		 * in between them.
		 */
		public static final int iv_star1 = 0x20e2;
		public static final int iv_star2 = 0x20e3;
		public static final int iv_star3 = 0x20e4;
		public static final int iv_star4 = 0x20e5;
		public static final int iv_star5 = 0x20e6;
		public static final int iv_start = 0x20e7;
		public static final int iv_start2 = 0x20e8;
		public static final int iv_start3 = 0x20e9;
		public static final int iv_start_search = 0x20ea;
		public static final int iv_stream_info_intro = 0x20eb;
		public static final int iv_stream_list_img = 0x20ec;
		public static final int iv_sub = 0x20ed;
		public static final int iv_sure = 0x20ee;
		public static final int iv_tab_icon = 0x20ef;
		public static final int iv_talk = 0x20f0;
		public static final int iv_timming = 0x20f1;
		public static final int iv_title = 0x20f2;
		public static final int iv_top_bg = 0x20f3;
		public static final int iv_two = 0x20f4;
		public static final int iv_user_answer_result_image = 0x20f5;
		public static final int iv_video = 0x20f6;
		public static final int iv_voice_anim = 0x20f7;
		public static final int iv_wc = 0x20f8;
		public static final int iv_wc_search = 0x20f9;
		public static final int iv_wx = 0x20fa;
		public static final int iv_wx_code = 0x20fb;
		public static final int iv_wxicon = 0x20fc;
		public static final int iv_xhh_audio_heart = 0x20fd;
		public static final int iv_xhh_audio_next = 0x20fe;
		public static final int iv_xhh_audio_prev = 0x20ff;
		public static final int iv_year_left_discount_tag = 0x2100;
		public static final int iv_year_middle_discount_tag = 0x2101;
		public static final int iv_year_right_discount_tag = 0x2102;
		public static final int iv_zan = 0x2103;
		/**
		 * ivedio and ivscreen come after every iv_ name because lower-case letters have higher
		 * character codes than the underscore.
		 */
		public static final int ivedio = 0x2104;
		public static final int ivscreen = 0x2105;
		public static final int jcameraview = 0x2106;
		public static final int join_type_bar = 0x2107;
		public static final int jumpToEnd = 0x2108;
		public static final int jumpToStart = 0x2109;
		/**
		 * lLayout_bg and lLayout_content (0x210a, 0x210b) come before labeled because the
		 * upper-case L sorts before every lower-case letter.
		 */
		public static final int lLayout_bg = 0x210a;
		public static final int lLayout_content = 0x210b;
		public static final int labeled = 0x210c;
		public static final int language_select_btn = 0x210d;
		public static final int laserContainer = 0x210e;
		public static final int last_select_day = 0x210f;
		public static final int last_select_day_ignore_current = 0x2110;
		public static final int lastmonth = 0x2111;
		public static final int lav_record = 0x2112;
		public static final int layout = 0x2113;
		public static final int layoutContainer = 0x2114;
		public static final int layout_aspect_ratio = 0x2115;
		public static final int layout_bg = 0x2116;
		public static final int layout_bottom = 0x2117;
		public static final int layout_content = 0x2118;
		public static final int layout_content_empty = 0x2119;
		public static final int layout_empty = 0x211a;
		public static final int layout_more = 0x211b;
		public static final int layout_nine_grid = 0x211c;
		public static final int layout_play_tab = 0x211d;
		public static final int layout_reference = 0x211e;
		public static final int layout_rotate_wheel = 0x211f;
		public static final int layout_scale_wheel = 0x2120;
		public static final int layout_single = 0x2121;
		public static final int layout_star = 0x2122;
		public static final int layout_talk = 0x2123;
		public static final int layout_title_image = 0x2124;
		/**
		 * The names left, leftAvatar, leftMessage, leftPanel, leftToRight and then left_avatar_iv
		 * show the same rule again. The shortest name comes first, then upper-case continuations,
		 * then underscore continuations.
		 */
		public static final int left = 0x2125;
		public static final int leftAvatar = 0x2126;
		public static final int leftMessage = 0x2127;
		public static final int leftPanel = 0x2128;
		public static final int leftToRight = 0x2129;
		public static final int left_avatar_iv = 0x212a;
		public static final int left_back = 0x212b;
		public static final int left_bg = 0x212c;
		public static final int left_container = 0x212d;
		public static final int left_star_iv = 0x212e;
		public static final int left_user_icon_view = 0x212f;
		public static final int left_username_tv = 0x2130;
		public static final int left_vote_tv = 0x2131;
		public static final int lesson_num = 0x2132;
		public static final int lesson_time = 0x2133;
		public static final int like_count_tv = 0x2134;
		public static final int like_menu_iv = 0x2135;
		public static final int line = 0x2136;
		public static final int line1 = 0x2137;
		public static final int line3 = 0x2138;
		public static final int linear = 0x2139;
		public static final int linear_spinner = 0x213a;
		public static final int lineation = 0x213b;
		public static final int lineation1 = 0x213c;
		public static final int list = 0x213d;
		public static final int listMode = 0x213e;
		public static final int listView = 0x213f;
		public static final int list_id = 0x2140;
		public static final int list_item = 0x2141;
		public static final int list_lv = 0x2142;
		public static final int list_player = 0x2143;
		public static final int list_view = 0x2144;
		public static final int listen = 0x2145;
		public static final int listview_item_line_one = 0x2146;
		/**
		 * The live_ names run from 0x2147 to 0x2164 and sit between listview_item_line_one and
		 * llContainer, where character-code order puts them.
		 */
		public static final int live_base_dialog_main_display = 0x2147;
		public static final int live_base_dialog_main_display_container = 0x2148;
		public static final int live_base_dialog_negative = 0x2149;
		public static final int live_base_dialog_positive_red = 0x214a;
		public static final int live_base_dialog_tech = 0x214b;
		public static final int live_common_dialog_root_container = 0x214c;
		public static final int live_ll = 0x214d;
		public static final int live_main_ll = 0x214e;
		public static final int live_show_explain_label = 0x214f;
		public static final int live_show_explain_layer = 0x2150;
		public static final int live_show_product_buy = 0x2151;
		public static final int live_show_product_change_shelf_state_or_top = 0x2152;
		public static final int live_show_product_check_detail_or_down = 0x2153;
		public static final int live_show_product_close_bg_bottom = 0x2154;
		public static final int live_show_product_close_bg_left = 0x2155;
		public static final int live_show_product_close_bg_right = 0x2156;
		public static final int live_show_product_close_bg_top = 0x2157;
		public static final int live_show_product_detail_webview = 0x2158;
		public static final int live_show_product_empty_desc = 0x2159;
		public static final int live_show_product_empty_icon = 0x215a;
		public static final int live_show_product_empty_refresh = 0x215b;
		public static final int live_show_product_explain = 0x215c;
		public static final int live_show_product_icon = 0x215d;
		public static final int live_show_product_name = 0x215e;
		public static final int live_show_product_opt_container = 0x215f;
		public static final int live_show_product_order = 0x2160;
		public static final int live_show_product_price = 0x2161;
		public static final int live_show_product_real_price = 0x2162;
		public static final int live_show_shop_container = 0x2163;
		public static final int live_show_shop_divide_live = 0x2164;
		/**
		 * llContainer and llPenMenu come before ll_about_boya for the same case rule. The ll_
		 * block that follows runs from 0x2167 to 0x221d.
		 */
		public static final int llContainer = 0x2165;
		public static final int llPenMenu = 0x2166;
		public static final int ll_about_boya = 0x2167;
		public static final int ll_add_page = 0x2168;
		public static final int ll_alert = 0x2169;
		public static final int ll_all_click = 0x216a;
		public static final int ll_allesson = 0x216b;
		public static final int ll_alm = 0x216c;
		public static final int ll_answer = 0x216d;
		public static final int ll_answer_container = 0x216e;
		public static final int ll_audio = 0x216f;
		public static final int ll_audio_play = 0x2170;
		public static final int ll_back = 0x2171;
		public static final int ll_background = 0x2172;
		public static final int ll_bg = 0x2173;
		public static final int ll_bind_phone = 0x2174;
		public static final int ll_bind_wx = 0x2175;
		public static final int ll_bingding = 0x2176;
		public static final int ll_birth = 0x2177;
		public static final int ll_block = 0x2178;
		public static final int ll_book = 0x2179;
		public static final int ll_book2 = 0x217a;
		public static final int ll_btn_left_both = 0x217b;
		public static final int ll_btn_single_both = 0x217c;
		public static final int ll_button = 0x217d;
		public static final int ll_buy = 0x217e;
		public static final int ll_buy_hor = 0x217f;
		public static final int ll_buy_ver = 0x2180;
		public static final int ll_cache_clear = 0x2181;
		public static final int ll_change = 0x2182;
		public static final int ll_check = 0x2183;
		public static final int ll_city = 0x2184;
		public static final int ll_close = 0x2185;
		public static final int ll_collect = 0x2186;
		public static final int ll_collection = 0x2187;
		public static final int ll_container = 0x2188;
		public static final int ll_content = 0x2189;
		public static final int ll_count = 0x218a;
		public static final int ll_coupon = 0x218b;
		public static final int ll_coupon_main = 0x218c;
		public static final int ll_custom_button = 0x218d;
		public static final int ll_custom_button2 = 0x218e;
		public static final int ll_dianping = 0x218f;
		public static final int ll_dis = 0x2190;
		public static final int ll_discount = 0x2191;
		public static final int ll_doing = 0x2192;
		public static final int ll_down = 0x2193;
		public static final int ll_down_finish = 0x2194;
		public static final int ll_download = 0x2195;
		public static final int ll_edit = 0x2196;
		public static final int ll_emotion_keyboard_indicator = 0x2197;
		public static final int ll_everyday = 0x2198;
		public static final int ll_feekback = 0x2199;
		public static final int ll_fenlei = 0x219a;
		public static final int ll_fill = 0x219b;
		public static final int ll_fragment_red_title = 0x219c;
		public static final int ll_fu = 0x219d;
		public static final int ll_gift = 0x219e;
		public static final int ll_give_friends = 0x219f;
		public static final int ll_goalbm = 0x21a0;
		public static final int ll_grade = 0x21a1;
		public static final int ll_group_selector = 0x21a2;
		public static final int ll_grouplist = 0x21a3;
		public static final int ll_handleplay = 0x21a4;
		public static final int ll_head = 0x21a5;
		public static final int ll_header = 0x21a6;
		public static final int ll_hight = 0x21a7;
		public static final int ll_hisliv = 0x21a8;
		public static final int ll_history = 0x21a9;
		public static final int ll_homework = 0x21aa;
		public static final int ll_homeworke = 0x21ab;
		public static final int ll_hot = 0x21ac;
		public static final int ll_icon = 0x21ad;
		public static final int ll_icon_one = 0x21ae;
		public static final int ll_icon_two = 0x21af;
		public static final int ll_inform = 0x21b0;
		public static final int ll_integral = 0x21b1;
		public static final int ll_inter = 0x21b2;
		public static final int ll_invite = 0x21b3;
		public static final int ll_item = 0x21b4;
		public static final int ll_item_jingxi_red_packet_top = 0x21b5;
		public static final int ll_judgement_container = 0x21b6;
		public static final int ll_judgement_type = 0x21b7;
		public static final int ll_keyboard = 0x21b8;
		public static final int ll_lesson = 0x21b9;
		public static final int ll_link = 0x21ba;
		public static final int ll_live_ad = 0x21bb;
		public static final int ll_live_review = 0x21bc;
		public static final int ll_loading_more = 0x21bd;
		public static final int ll_look_pro = 0x21be;
		public static final int ll_minHight = 0x21bf;
		public static final int ll_mine_calendar = 0x21c0;
		public static final int ll_more = 0x21c1;
		public static final int ll_moudle1 = 0x21c2;
		public static final int ll_moudle3 = 0x21c3;
		public static final int ll_moudle4 = 0x21c4;
		public static final int ll_multiplier = 0x21c5;
		public static final int ll_name = 0x21c6;
		public static final int ll_new = 0x21c7;
		public static final int ll_new_sub_item = 0x21c8;
		public static final int ll_normal = 0x21c9;
		public static final int ll_notalk = 0x21ca;
		public static final int ll_notice = 0x21cb;
		public static final int ll_notoce = 0x21cc;
		public static final int ll_numtwo = 0x21cd;
		public static final int ll_one = 0x21ce;
		public static final int ll_options_container = 0x21cf;
		public static final int ll_page = 0x21d0;
		public static final int ll_pay = 0x21d1;
		public static final int ll_pic = 0x21d2;
		public static final int ll_pk = 0x21d3;
		public static final int ll_play = 0x21d4;
		public static final int ll_player_play = 0x21d5;
		public static final int ll_pop = 0x21d6;
		public static final int ll_ppt = 0x21d7;
		public static final int ll_ppt_ok = 0x21d8;
		public static final int ll_preview_container = 0x21d9;
		public static final int ll_question_main = 0x21da;
		public static final int ll_ranking_container = 0x21db;
		public static final int ll_rc = 0x21dc;
		public static final int ll_reader = 0x21dd;
		public static final int ll_red = 0x21de;
		public static final int ll_red_credit = 0x21df;
		public static final int ll_responder_winner_container = 0x21e0;
		public static final int ll_result_container = 0x21e1;
		public static final int ll_reward = 0x21e2;
		public static final int ll_robot_container = 0x21e3;
		public static final int ll_robot_content = 0x21e4;
		public static final int ll_robot_evaluate = 0x21e5;
		public static final int ll_root = 0x21e6;
		public static final int ll_save = 0x21e7;
		public static final int ll_screen = 0x21e8;
		public static final int ll_search = 0x21e9;
		public static final int ll_select = 0x21ea;
		public static final int ll_servicephone = 0x21eb;
		public static final int ll_sex = 0x21ec;
		public static final int ll_share = 0x21ed;
		public static final int ll_share_audio = 0x21ee;
		public static final int ll_share_qq = 0x21ef;
		public static final int ll_share_sina = 0x21f0;
		public static final int ll_share_wx = 0x21f1;
		public static final int ll_share_wxcir = 0x21f2;
		public static final int ll_shouchang = 0x21f3;
		public static final int ll_single = 0x21f4;
		public static final int ll_skip = 0x21f5;
		public static final int ll_sort = 0x21f6;
		public static final int ll_spe = 0x21f7;
		public static final int ll_speed = 0x21f8;
		public static final int ll_start = 0x21f9;
		public static final int ll_state = 0x21fa;
		public static final int ll_syn = 0x21fb;
		public static final int ll_tab = 0x21fc;
		public static final int ll_talk = 0x21fd;
		public static final int ll_tap = 0x21fe;
		public static final int ll_teacher = 0x21ff;
		public static final int ll_text = 0x2200;
		public static final int ll_textpl = 0x2201;
		public static final int ll_three = 0x2202;
		public static final int ll_timeout = 0x2203;
		public static final int ll_timer = 0x2204;
		public static final int ll_timming = 0x2205;
		public static final int ll_title = 0x2206;
		public static final int ll_to_comment = 0x2207;
		public static final int ll_to_share = 0x2208;
		public static final int ll_toal = 0x2209;
		public static final int ll_tongshi = 0x220a;
		public static final int ll_top_title = 0x220b;
		public static final int ll_two = 0x220c;
		public static final int ll_type = 0x220d;
		public static final int ll_type1 = 0x220e;
		public static final int ll_type2 = 0x220f;
		public static final int ll_unfold = 0x2210;
		public static final int ll_update = 0x2211;
		public static final int ll_user_container = 0x2212;
		public static final int ll_video_check_point_view = 0x2213;
		public static final int ll_web_content = 0x2214;
		public static final int ll_week = 0x2215;
		public static final int ll_withdraw = 0x2216;
		public static final int ll_wx = 0x2217;
		public static final int ll_wx_share = 0x2218;
		public static final int ll_xhh_bought = 0x2219;
		public static final int ll_xueduan = 0x221a;
		public static final int ll_zan = 0x221b;
		public static final int ll_zan_repose = 0x221c;
		public static final int ll_ziliao = 0x221d;
		/**
		 * The llayout_ names come after every ll_ name, since a letter sorts after the underscore.
		 */
		public static final int llayout_change_psw = 0x221e;
		public static final int llayout_close = 0x221f;
		public static final int llayout_comment = 0x2220;
		public static final int llayout_comment_header = 0x2221;
		public static final int llayout_controlor = 0x2222;
		public static final int llayout_iknow = 0x2223;
		/**
		 * This is the largest value in the class, 0x2224. Any constant added after this name has
		 * to continue from 0x2225 to keep the run unbroken.
		 */
		public static final int llayout_item_bottom = 0x2224;
	}
}
