package com.minezo.ysumenglibs;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int color_primary = 2131100055;
        public static final int color_primary_dark = 2131100056;
        public static final int upush_notification_content_color = 2131100841;
        public static final int upush_notification_title_color = 2131100842;
    }

    public static final class drawable {
        private drawable() {}

        public static final int retry_btn_default = 2131232746;
        public static final int retry_btn_press = 2131232747;
        public static final int retry_btn_selector = 2131232748;
        public static final int umeng_btn_blue = 2131233085;
        public static final int umeng_dl_bg_shape = 2131233089;
        public static final int umeng_dl_btn_bg = 2131233090;
        public static final int umeng_ntf_pb = 2131233092;
        public static final int umeng_pb = 2131233093;
        public static final int umeng_socialize_back_icon = 2131233111;
        public static final int umeng_socialize_btn_bg = 2131233113;
        public static final int umeng_socialize_copy = 2131233131;
        public static final int umeng_socialize_copyurl = 2131233132;
        public static final int umeng_socialize_delete = 2131233134;
        public static final int umeng_socialize_edit_bg = 2131233138;
        public static final int umeng_socialize_fav = 2131233144;
        public static final int umeng_socialize_menu_default = 2131233176;
        public static final int umeng_socialize_more = 2131233177;
        public static final int umeng_socialize_qq = 2131233189;
        public static final int umeng_socialize_qzone = 2131233192;
        public static final int umeng_socialize_share_music = 2131233201;
        public static final int umeng_socialize_share_video = 2131233205;
        public static final int umeng_socialize_share_web = 2131233206;
        public static final int umeng_socialize_sina = 2131233211;
        public static final int umeng_socialize_wechat = 2131233233;
        public static final int umeng_socialize_wxcircle = 2131233238;
        public static final int umeng_splash_skip = 2131233247;
        public static final int umeng_union_close = 2131233248;
        public static final int umeng_union_close2 = 2131233249;
        public static final int umeng_union_dl_done = 2131233250;
        public static final int umeng_union_dl_down_arrow = 2131233251;
        public static final int umeng_union_dl_icon = 2131233252;
        public static final int umeng_union_dl_pause = 2131233253;
        public static final int umeng_union_dl_refresh = 2131233254;
        public static final int umeng_union_dl_resume = 2131233255;
        public static final int umeng_union_error = 2131233256;
        public static final int umeng_union_fi_close = 2131233257;
        public static final int umeng_union_fi_mark = 2131233258;
        public static final int umeng_union_lp_back = 2131233259;
        public static final int umeng_union_lp_close = 2131233260;
        public static final int umeng_union_mark = 2131233261;
        public static final int umeng_union_mark2 = 2131233262;
        public static final int umeng_union_mark3 = 2131233263;
        public static final int umeng_union_sound_off = 2131233264;
        public static final int umeng_union_sound_on = 2131233265;
        public static final int umeng_union_splash_action = 2131233266;
        public static final int umeng_union_splash_shake = 2131233267;
        public static final int weibosdk_common_shadow_top = 2131233303;
        public static final int weibosdk_empty_failed = 2131233304;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 2131298578;
        public static final int root = 2131298839;
        public static final int socialize_image_view = 2131299018;
        public static final int socialize_text_view = 2131299019;
        public static final int u_push_notification_banner_image = 2131299698;
        public static final int u_push_notification_content = 2131299699;
        public static final int u_push_notification_icon = 2131299700;
        public static final int u_push_notification_title = 2131299701;
        public static final int u_push_notification_top = 2131299702;
        public static final int um_dl_app = 2131299723;
        public static final int um_dl_app_perms_layout = 2131299724;
        public static final int um_dl_btm = 2131299725;
        public static final int um_dl_btn_action = 2131299726;
        public static final int um_dl_btn_close = 2131299727;
        public static final int um_dl_divider = 2131299728;
        public static final int um_dl_iv_app_icon = 2131299729;
        public static final int um_dl_tv_app_name = 2131299730;
        public static final int um_dl_tv_app_owner = 2131299731;
        public static final int um_dl_tv_app_perms = 2131299732;
        public static final int um_dl_tv_app_privacy = 2131299733;
        public static final int um_dl_tv_app_time = 2131299734;
        public static final int um_dl_tv_app_version = 2131299735;
        public static final int um_dl_web_divider = 2131299736;
        public static final int um_dl_web_ib_back = 2131299737;
        public static final int um_dl_web_layout = 2131299738;
        public static final int um_dl_web_view = 2131299739;
        public static final int um_download_notification_btn = 2131299740;
        public static final int um_download_notification_btn_rl = 2131299741;
        public static final int um_download_notification_iv = 2131299742;
        public static final int um_download_notification_pg_tv = 2131299743;
        public static final int um_download_notification_pgbar = 2131299744;
        public static final int um_download_notification_rl = 2131299745;
        public static final int um_download_notification_title = 2131299746;
        public static final int um_ib_back = 2131299747;
        public static final int um_ib_close = 2131299748;
        public static final int um_interstitial_bottom = 2131299749;
        public static final int um_interstitial_btn_detail = 2131299750;
        public static final int um_interstitial_content = 2131299751;
        public static final int um_interstitial_frame = 2131299752;
        public static final int um_interstitial_iv_close = 2131299753;
        public static final int um_interstitial_iv_logo = 2131299754;
        public static final int um_interstitial_tv_content = 2131299755;
        public static final int um_interstitial_tv_title = 2131299756;
        public static final int um_landingpage_error_iv = 2131299757;
        public static final int um_landingpage_webview = 2131299758;
        public static final int um_pb = 2131299759;
        public static final int um_tv_title = 2131299760;
        public static final int umeng_back = 2131299761;
        public static final int umeng_del = 2131299770;
        public static final int umeng_fi_close = 2131299771;
        public static final int umeng_fi_img = 2131299772;
        public static final int umeng_fi_mark = 2131299773;
        public static final int umeng_fi_tag_cls1 = 2131299774;
        public static final int umeng_fi_tag_cls2 = 2131299775;
        public static final int umeng_image_edge = 2131299776;
        public static final int umeng_share_btn = 2131299777;
        public static final int umeng_share_icon = 2131299778;
        public static final int umeng_socialize_follow = 2131299781;
        public static final int umeng_socialize_follow_check = 2131299782;
        public static final int umeng_socialize_share_bottom_area = 2131299790;
        public static final int umeng_socialize_share_edittext = 2131299791;
        public static final int umeng_socialize_share_titlebar = 2131299797;
        public static final int umeng_socialize_share_word_num = 2131299798;
        public static final int umeng_socialize_titlebar = 2131299809;
        public static final int umeng_splash_action = 2131299810;
        public static final int umeng_splash_action_layout = 2131299811;
        public static final int umeng_splash_content = 2131299812;
        public static final int umeng_splash_countdown_tv = 2131299813;
        public static final int umeng_splash_mark = 2131299814;
        public static final int umeng_splash_shake = 2131299815;
        public static final int umeng_title = 2131299816;
        public static final int umeng_web_title = 2131299817;
        public static final int upush_notification_app_name = 2131299828;
        public static final int upush_notification_banner = 2131299829;
        public static final int upush_notification_content = 2131299830;
        public static final int upush_notification_content_layout = 2131299831;
        public static final int upush_notification_date = 2131299832;
        public static final int upush_notification_large_iv = 2131299833;
        public static final int upush_notification_shade_iv = 2131299834;
        public static final int upush_notification_small_icon = 2131299835;
        public static final int upush_notification_title = 2131299836;
        public static final int upush_notification_top_layout = 2131299837;
        public static final int webView = 2131299991;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 2131493704;
        public static final int umeng_dl_layout = 2131493798;
        public static final int umeng_dl_ntf_layout = 2131493799;
        public static final int umeng_dl_simple_layout = 2131493800;
        public static final int umeng_dl_web_layout = 2131493801;
        public static final int umeng_fi_layout = 2131493802;
        public static final int umeng_interstitial_btm_layout = 2131493803;
        public static final int umeng_interstitial_layout = 2131493804;
        public static final int umeng_ntf_layout = 2131493805;
        public static final int umeng_socialize_oauth_dialog = 2131493807;
        public static final int umeng_socialize_share = 2131493809;
        public static final int umeng_splash_layout = 2131493812;
        public static final int umeng_web_layout = 2131493813;
        public static final int upush_notification_banner_layout = 2131493814;
        public static final int upush_notification_shade_layout = 2131493815;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820723;
        public static final int umeng_btn_detail = 2131822692;
        public static final int umeng_dl_app_dev = 2131822708;
        public static final int umeng_dl_app_permissions = 2131822709;
        public static final int umeng_dl_app_privacy = 2131822710;
        public static final int umeng_dl_app_time = 2131822711;
        public static final int umeng_dl_app_ver = 2131822712;
        public static final int umeng_dl_cancel = 2131822713;
        public static final int umeng_dl_dlt_msg = 2131822714;
        public static final int umeng_dl_dlt_tips = 2131822715;
        public static final int umeng_dl_done_tips = 2131822716;
        public static final int umeng_dl_err_t = 2131822717;
        public static final int umeng_dl_error_tips = 2131822718;
        public static final int umeng_dl_install_tips = 2131822719;
        public static final int umeng_dl_ok = 2131822720;
        public static final int umeng_dl_pause_t = 2131822721;
        public static final int umeng_dl_paused_tips = 2131822722;
        public static final int umeng_dl_start = 2131822723;
        public static final int umeng_dl_start_t = 2131822724;
        public static final int umeng_dl_task_full = 2131822725;
        public static final int umeng_socialize_sharetodouban = 2131822746;
        public static final int umeng_socialize_sharetolinkin = 2131822747;
        public static final int umeng_socialize_sharetorenren = 2131822748;
        public static final int umeng_socialize_sharetosina = 2131822749;
        public static final int umeng_socialize_sharetotencent = 2131822750;
        public static final int umeng_socialize_sharetotwitter = 2131822751;
        public static final int umeng_splash_skip_cd = 2131822811;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 2131886800;
        public static final int umeng_socialize_popup_dialog = 2131887347;
    }

    public static final class xml {
        private xml() {}

        public static final int filepaths = 2132017165;
        public static final int umeng_file_paths = 2132017173;
    }
}
