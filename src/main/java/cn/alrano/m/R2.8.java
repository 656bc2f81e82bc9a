package cn.alrano.m;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. That lets the values appear in annotation arguments and switch case labels. It also
 * means the compiler copies each value into every class that reads it. Changing a number here
 * therefore has no effect on code compiled earlier until that code is rebuilt.
 */
public final class R2 {
    
    
    /**
     * Holds 378 ids, running without gaps from 1872 to 2249 in declaration order. Every value is
     * distinct, so a switch with one case per constant compiles. Two constants sharing a value
     * would make such a switch fail with a duplicate case label.
     */
    public static final class color {
        /**
         * Entries are sorted by name in plain character-code order, and each value is one more
         * than the entry above it. This entry opens the range, so any code that scans the range
         * should start at 1872.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1872;
        public static final int abc_background_cache_hint_selector_material_light = 1873;
        public static final int abc_btn_colored_borderless_text_material = 1874;
        public static final int abc_btn_colored_text_material = 1875;
        public static final int abc_color_highlight_material = 1876;
        public static final int abc_decor_view_status_guard = 1877;
        public static final int abc_decor_view_status_guard_light = 1878;
        public static final int abc_hint_foreground_material_dark = 1879;
        public static final int abc_hint_foreground_material_light = 1880;
        public static final int abc_primary_text_disable_only_material_dark = 1881;
        public static final int abc_primary_text_disable_only_material_light = 1882;
        public static final int abc_primary_text_material_dark = 1883;
        public static final int abc_primary_text_material_light = 1884;
        public static final int abc_search_url_text = 1885;
        public static final int abc_search_url_text_normal = 1886;
        public static final int abc_search_url_text_pressed = 1887;
        public static final int abc_search_url_text_selected = 1888;
        public static final int abc_secondary_text_material_dark = 1889;
        public static final int abc_secondary_text_material_light = 1890;
        public static final int abc_tint_btn_checkable = 1891;
        public static final int abc_tint_default = 1892;
        public static final int abc_tint_edittext = 1893;
        public static final int abc_tint_seek_thumb = 1894;
        public static final int abc_tint_spinner = 1895;
        public static final int abc_tint_switch_track = 1896;
        public static final int accent_1 = 1897;
        public static final int accent_material_dark = 1898;
        public static final int accent_material_light = 1899;
        public static final int actionbar_background_end = 1900;
        public static final int actionbar_background_item_pressed_end = 1901;
        public static final int actionbar_background_item_pressed_start = 1902;
        public static final int actionbar_background_start = 1903;
        public static final int actionbar_separator = 1904;
        public static final int actionbar_title = 1905;
        public static final int actionsheet_blue = 1906;
        public static final int actionsheet_gray = 1907;
        public static final int actionsheet_red = 1908;
        public static final int alertdialog_line = 1909;
        public static final int all_track_color = 1910;
        public static final int androidx_core_ripple_material_light = 1911;
        public static final int androidx_core_secondary_text_default_material_light = 1912;
        public static final int app_bg = 1913;
        public static final int b_c_fafafa = 1914;
        public static final int background_1 = 1915;
        public static final int background_floating_material_dark = 1916;
        public static final int background_floating_material_light = 1917;
        public static final int background_material_dark = 1918;
        public static final int background_material_light = 1919;
        public static final int bar_grey = 1920;
        public static final int bar_grey_90 = 1921;
        public static final int base_10p_black = 1922;
        public static final int base_30p_black = 1923;
        public static final int base_85p_black = 1924;
        public static final int base_assistant_text_color = 1925;
        public static final int base_award_text_color = 1926;
        public static final int base_bg_stroke = 1927;
        public static final int base_bg_stroke_10 = 1928;
        public static final int base_black = 1929;
        public static final int base_divider_line_myself = 1930;
        public static final int base_divider_line_other = 1931;
        public static final int base_half_black = 1932;
        public static final int base_icon_color = 1933;
        public static final int base_item_foreground_color = 1934;
        public static final int base_live_bluetooth_disconnected_tips = 1935;
        public static final int base_live_bluetooth_gray = 1936;
        public static final int base_live_warning_color = 1937;
        public static final int base_local_icon_color = 1938;
        public static final int base_local_icon_color_normal = 1939;
        public static final int base_local_icon_color_press = 1940;
        public static final int base_main_color_layer_10 = 1941;
        public static final int base_main_color_layer_20 = 1942;
        public static final int base_main_text_color = 1943;
        public static final int base_product_color_50 = 1944;
        public static final int base_product_color_50_press = 1945;
        public static final int base_product_color_80 = 1946;
        public static final int base_progress_gray = 1947;
        public static final int base_sbb_count_down_shadow_color = 1948;
        public static final int base_sel_btn_textcolor_submit = 1949;
        public static final int base_sel_enable_gray2black = 1950;
        public static final int base_sel_enable_icon2disable = 1951;
        public static final int base_sel_enable_text_color = 1952;
        public static final int base_sel_press_divider2transparent = 1953;
        public static final int base_sel_press_transparent2black_30 = 1954;
        public static final int base_stronger_float_layer_bg = 1955;
        public static final int base_theme_blackboard_color_dark = 1956;
        public static final int base_theme_blackboard_color_light = 1957;
        public static final int base_theme_bottom_menu_text_color_light = 1958;
        public static final int base_theme_dialog_negative_bg_color_dark = 1959;
        public static final int base_theme_dialog_negative_bg_color_light = 1960;
        public static final int base_theme_dialog_negative_text_color_dark = 1961;
        public static final int base_theme_dialog_negative_text_color_light = 1962;
        public static final int base_theme_live_main_90_dark = 1963;
        public static final int base_theme_live_main_90_light = 1964;
        public static final int base_theme_live_product = 1965;
        public static final int base_theme_positive_text_color_light = 1966;
        public static final int base_theme_room_bg_color_dark = 1967;
        public static final int base_theme_room_bg_color_light = 1968;
        public static final int base_theme_window_assistant_text_color_dark = 1969;
        public static final int base_theme_window_assistant_text_color_light = 1970;
        public static final int base_theme_window_bg_color_dark = 1971;
        public static final int base_theme_window_bg_color_light = 1972;
        public static final int base_theme_window_main_text_color_dark = 1973;
        public static final int base_theme_window_main_text_color_light = 1974;
        public static final int base_toolbar_black = 1975;
        public static final int base_toolbar_blue = 1976;
        public static final int base_toolbar_blue_2 = 1977;
        public static final int base_toolbar_blue_3 = 1978;
        public static final int base_toolbar_brown = 1979;
        public static final int base_toolbar_gray_1 = 1980;
        public static final int base_toolbar_gray_2 = 1981;
        public static final int base_toolbar_green_1 = 1982;
        public static final int base_toolbar_green_2 = 1983;
        public static final int base_toolbar_orange_1 = 1984;
        public static final int base_toolbar_orange_2 = 1985;
        public static final int base_toolbar_pink = 1986;
        public static final int base_toolbar_purple = 1987;
        public static final int base_toolbar_red = 1988;
        public static final int base_toolbar_text_size_preview_bg = 1989;
        public static final int base_toolbar_white = 1990;
        public static final int base_toolbar_yellow = 1991;
        public static final int base_transparent = 1992;
        public static final int base_warning_color = 1993;
        public static final int base_warning_color_80 = 1994;
        public static final int base_web_progress_color = 1995;
        public static final int base_white = 1996;
        public static final int base_window_cover_color = 1997;
        public static final int bg = 1998;
        public static final int bg_color = 1999;
        public static final int bg_negative_btn = 2000;
        public static final int bg_positive_btn = 2001;
        public static final int bjlive_link_text = 2002;
        public static final int bjls_sel_text_color_enable = 2003;
        public static final int bjls_sel_text_color_switch_check = 2004;
        public static final int bjy_base_assistant_custom_label_bg_color = 2005;
        public static final int bjy_base_assistant_reference_text_color_self = 2006;
        public static final int bjy_base_class_net_bad = 2007;
        public static final int bjy_base_class_net_good = 2008;
        public static final int bjy_base_class_net_normal = 2009;
        public static final int bjy_base_class_net_terrible = 2010;
        public static final int bjy_base_color_eye_care = 2011;
        public static final int bjy_base_device_testing_camera_not_connect = 2012;
        public static final int bjy_base_device_testing_description_color = 2013;
        public static final int bjy_base_device_testing_main_text_color = 2014;
        public static final int bjy_base_device_testing_net_bad = 2015;
        public static final int bjy_base_device_testing_net_good = 2016;
        public static final int bjy_base_device_testing_net_normal = 2017;
        public static final int bjy_base_device_testing_net_terrible = 2018;
        public static final int bjy_base_floating_message_bg = 2019;
        public static final int bjy_base_floating_message_tv_color_mine = 2020;
        public static final int bjy_base_floating_message_tv_color_other = 2021;
        public static final int bjy_base_live_show_item_bg_color = 2022;
        public static final int bjy_base_setting_switch_background = 2023;
        public static final int bjy_base_show_selected_color = 2024;
        public static final int bjy_base_show_window_bg_dark_color = 2025;
        public static final int bjy_base_turntable_default_background_color = 2026;
        public static final int bjy_base_turntable_default_center_bottom_color = 2027;
        public static final int bjy_base_turntable_default_center_stroke_color = 2028;
        public static final int bjy_base_turntable_default_sector_color = 2029;
        public static final int bjy_base_turntable_default_sector_text_color = 2030;
        public static final int bjy_base_turntable_default_start_btn_color = 2031;
        public static final int bjy_base_turntable_default_start_text_color = 2032;
        public static final int bjy_base_window_loading_device_check_failed_text_color = 2033;
        public static final int bjy_base_window_loading_device_checking_text_color = 2034;
        public static final int bjy_base_window_loading_tip_text_color = 2035;
        public static final int bjy_live_product_blue = 2036;
        public static final int bjy_live_setting_gray = 2037;
        public static final int bjy_show_divider_line_other = 2038;
        public static final int bjysc_bg_stroke = 2039;
        public static final int bjysc_bg_stroke_10 = 2040;
        public static final int bjysc_warning_color = 2041;
        public static final int black = 2042;
        public static final int black1 = 2043;
        public static final int black_1a = 2044;
        public static final int black_33 = 2045;
        public static final int black_4d = 2046;
        public static final int black_50 = 2047;
        public static final int black_5a626d = 2048;
        public static final int black_bg = 2049;
        public static final int black_dark = 2050;
        public static final int black_deep = 2051;
        public static final int black_font_color = 2052;
        public static final int black_light = 2053;
        public static final int black_light2 = 2054;
        public static final int black_p50 = 2055;
        public static final int block_column_1 = 2056;
        public static final int block_column_2 = 2057;
        public static final int block_column_3 = 2058;
        public static final int blue = 2059;
        public static final int blue_4285f4 = 2060;
        public static final int body_text_1 = 2061;
        public static final int body_text_1_inverse = 2062;
        public static final int body_text_2 = 2063;
        public static final int body_text_2_inverse = 2064;
        public static final int body_text_disabled = 2065;
        public static final int bottom_bar_normal_bg = 2066;
        public static final int bottom_text_color_normal = 2067;
        public static final int bright_foreground_disabled_material_dark = 2068;
        public static final int bright_foreground_disabled_material_light = 2069;
        public static final int bright_foreground_inverse_material_dark = 2070;
        public static final int bright_foreground_inverse_material_light = 2071;
        public static final int bright_foreground_material_dark = 2072;
        public static final int bright_foreground_material_light = 2073;
        public static final int btn_answer_normal = 2074;
        public static final int btn_answer_pressed = 2075;
        public static final int btn_blue_normal = 2076;
        public static final int btn_blue_pressed = 2077;
        public static final int btn_blue_standard_color = 2078;
        public static final int btn_gray_normal = 2079;
        public static final int btn_gray_pressed = 2080;
        public static final int btn_gray_pressed_status = 2081;
        public static final int btn_green_noraml = 2082;
        public static final int btn_green_pressed = 2083;
        public static final int btn_login_normal = 2084;
        public static final int btn_login_pressed = 2085;
        public static final int btn_logout_normal = 2086;
        public static final int btn_logout_pressed = 2087;
        public static final int btn_negative = 2088;
        public static final int btn_negative_hover = 2089;
        public static final int btn_positive = 2090;
        public static final int btn_positive_hover = 2091;
        public static final int btn_pressed_green_solid = 2092;
        public static final int btn_register_normal = 2093;
        public static final int btn_register_pressed = 2094;
        public static final int btn_white_normal = 2095;
        public static final int btn_white_pressed = 2096;
        public static final int button_material_dark = 2097;
        public static final int button_material_light = 2098;
        public static final int cardview_dark_background = 2099;
        public static final int cardview_light_background = 2100;
        public static final int cardview_shadow_end_color = 2101;
        public static final int cardview_shadow_start_color = 2102;
        public static final int chat_background_color = 2103;
        public static final int chat_title_line_color = 2104;
        public static final int checkbox_themeable_attribute_color = 2105;
        public static final int cmbkb_black = 2106;
        public static final int cmbkb_blue = 2107;
        public static final int cmbkb_category_divider_color = 2108;
        public static final int cmbkb_category_list_bg = 2109;
        public static final int cmbkb_category_name_gray = 2110;
        public static final int cmbkb_category_text_color = 2111;
        public static final int cmbkb_category_vertival_line = 2112;
        public static final int cmbkb_choose_text_color = 2113;
        public static final int cmbkb_contents_text = 2114;
        public static final int cmbkb_crimson = 2115;
        public static final int cmbkb_dark_red = 2116;
        public static final int cmbkb_encode_view = 2117;
        public static final int cmbkb_font_gray = 2118;
        public static final int cmbkb_font_red = 2119;
        public static final int cmbkb_gray = 2120;
        public static final int cmbkb_help_button_view = 2121;
        public static final int cmbkb_help_view = 2122;
        public static final int cmbkb_light_gray = 2123;
        public static final int cmbkb_lightblack = 2124;
        public static final int cmbkb_limit_buy_border_bg = 2125;
        public static final int cmbkb_limit_buy_green = 2126;
        public static final int cmbkb_limit_buy_text_bg = 2127;
        public static final int cmbkb_limit_buy_title_bg = 2128;
        public static final int cmbkb_limit_buy_title_border_bg = 2129;
        public static final int cmbkb_orange_line = 2130;
        public static final int cmbkb_possible_result_points = 2131;
        public static final int cmbkb_product_even_row = 2132;
        public static final int cmbkb_product_odd_row = 2133;
        public static final int cmbkb_product_options_active = 2134;
        public static final int cmbkb_product_options_passive = 2135;
        public static final int cmbkb_red = 2136;
        public static final int cmbkb_result_image_border = 2137;
        public static final int cmbkb_result_minor_text = 2138;
        public static final int cmbkb_result_points = 2139;
        public static final int cmbkb_result_text = 2140;
        public static final int cmbkb_result_view = 2141;
        public static final int cmbkb_sbc_header_text = 2142;
        public static final int cmbkb_sbc_header_view = 2143;
        public static final int cmbkb_sbc_layout_view = 2144;
        public static final int cmbkb_sbc_list_item = 2145;
        public static final int cmbkb_sbc_page_number_text = 2146;
        public static final int cmbkb_sbc_snippet_text = 2147;
        public static final int cmbkb_share_text = 2148;
        public static final int cmbkb_status_text = 2149;
        public static final int cmbkb_status_view = 2150;
        public static final int cmbkb_transparent = 2151;
        public static final int cmbkb_unchoose_text_color = 2152;
        public static final int cmbkb_viewfinder_frame = 2153;
        public static final int cmbkb_viewfinder_laser = 2154;
        public static final int cmbkb_viewfinder_mask = 2155;
        public static final int cmbkb_white = 2156;
        /**
         * Under character-code order, uppercase letters sort before the underscore and the
         * underscore sorts before lowercase letters. That is why these colorX entries come before
         * the color_ entries below.
         */
        public static final int colorAccent = 2157;
        public static final int colorActivityBackground = 2158;
        public static final int colorDivider = 2159;
        public static final int colorPrimary = 2160;
        public static final int colorPrimaryDark = 2161;
        public static final int colorPrimaryDarkTrans = 2162;
        public static final int colorS = 2163;
        public static final int colorShallow = 2164;
        public static final int colorUn = 2165;
        public static final int colorWhite = 2166;
        public static final int color_000000 = 2167;
        public static final int color_00000000 = 2168;
        public static final int color_007AFF = 2169;
        public static final int color_00C29A = 2170;
        public static final int color_053C61 = 2171;
        public static final int color_078D6F = 2172;
        public static final int color_0952A7 = 2173;
        public static final int color_0CA6F2 = 2174;
        public static final int color_0bcdb8 = 2175;
        public static final int color_148174 = 2176;
        public static final int color_151515 = 2177;
        public static final int color_222424 = 2178;
        public static final int color_232424 = 2179;
        public static final int color_232426 = 2180;
        public static final int color_242424 = 2181;
        public static final int color_2581ff = 2182;
        public static final int color_259b24 = 2183;
        public static final int color_25CCB8 = 2184;
        /**
         * Java names are case-sensitive, so this constant and the one above are separate fields
         * despite differing only in letter case. They hold different values, 2184 and 2185, so
         * using one in place of the other refers to a different id.
         */
        public static final int color_25ccb8 = 2185;
        public static final int color_26ceba = 2186;
        public static final int color_282828 = 2187;
        public static final int color_282B2E = 2188;
        public static final int color_282d31 = 2189;
        public static final int color_303030 = 2190;
        public static final int color_332CC7B = 2191;
        /**
         * This name and color_333333 below are unrelated constants, 2192 and 2193. A shorter name
         * is not an abbreviation of a longer one.
         */
        public static final int color_333 = 2192;
        public static final int color_333333 = 2193;
        public static final int color_33393D = 2194;
        public static final int color_393834 = 2195;
        public static final int color_39CC71 = 2196;
        public static final int color_3C516A = 2197;
        public static final int color_3C5300 = 2198;
        public static final int color_3f3f3f = 2199;
        public static final int color_40 = 2200;
        public static final int color_4199e1 = 2201;
        public static final int color_41C76F = 2202;
        public static final int color_43d2c0 = 2203;
        public static final int color_473732 = 2204;
        public static final int color_4cc7b2 = 2205;
        public static final int color_4d = 2206;
        public static final int color_53 = 2207;
        public static final int color_555857 = 2208;
        public static final int color_5C2C00 = 2209;
        public static final int color_6086e5 = 2210;
        public static final int color_620CAD = 2211;
        public static final int color_646464 = 2212;
        public static final int color_6599530c = 2213;
        public static final int color_666666 = 2214;
        public static final int color_686F81 = 2215;
        public static final int color_69 = 2216;
        public static final int color_6E7275 = 2217;
        public static final int color_79cb1f = 2218;
        public static final int color_808080 = 2219;
        public static final int color_80D2D2D2 = 2220;
        public static final int color_8F8F8F = 2221;
        public static final int color_949494 = 2222;
        public static final int color_969696 = 2223;
        public static final int color_969799 = 2224;
        public static final int color_999999 = 2225;
        public static final int color_B0B4B8 = 2226;
        public static final int color_BABABA = 2227;
        public static final int color_BF6600 = 2228;
        public static final int color_D1441C = 2229;
        public static final int color_EBEBEB = 2230;
        public static final int color_ECEDF1 = 2231;
        public static final int color_ECFBF9 = 2232;
        public static final int color_F2F2F2 = 2233;
        public static final int color_F2F8FA = 2234;
        public static final int color_F6F7FC = 2235;
        public static final int color_F8F8F8 = 2236;
        public static final int color_FA5B74 = 2237;
        public static final int color_FD6460 = 2238;
        public static final int color_FF3B30 = 2239;
        public static final int color_FF9214 = 2240;
        public static final int color_FFA938 = 2241;
        public static final int color_FFFDF0 = 2242;
        /**
         * The lowercase color_ names start here and sort after all the uppercase ones, following
         * the same character-code rule. The values still climb by one from 2242 to 2243 across
         * that switch.
         */
        public static final int color_b8b8b8 = 2243;
        public static final int color_baba = 2244;
        public static final int color_d3d3d3 = 2245;
        public static final int color_dcdcdc = 2246;
        public static final int color_e0e0e0 = 2247;
        public static final int color_e64f46 = 2248;
        /**
         * This is the last color id, 2249. Nothing in this file uses 2250 through 4062, so the
         * color and dimen ranges never overlap and no value is shared between the two nested
         * classes.
         */
        public static final int color_e64f77 = 2249;
    }
    /**
     * Holds 79 ids, running without gaps from 4063 to 4141. Like color, the order is by name and
     * each value is one more than the one before. A value is only a key and says nothing about the
     * size its name mentions.
     */
    public static final class dimen {
        /**
         * The text_size_ names sort before textsize_ because the underscore comes before the
         * letter s in character-code order. The sort looks only at the names and ignores any sizes
         * they suggest.
         */
        public static final int text_size_large=4063;
        public static final int text_size_medium=4064;
        public static final int text_size_micro=4065;
        public static final int text_size_middle=4066;
        public static final int text_size_small=4067;
        public static final int text_size_xlarge=4068;
        /**
         * The numbered textsize_ entries sort as strings, not as numbers. This one has the
         * smallest value among them only because "10" is the lowest string, not because 10 is the
         * smallest number.
         */
        public static final int textsize_10=4069;
        public static final int textsize_11=4070;
        public static final int textsize_12=4071;
        public static final int textsize_13=4072;
        public static final int textsize_14=4073;
        public static final int textsize_15=4074;
        public static final int textsize_16=4075;
        public static final int textsize_17=4076;
        public static final int textsize_18=4077;
        public static final int textsize_20=4078;
        public static final int textsize_21=4079;
        public static final int textsize_22=4080;
        public static final int textsize_24=4081;
        public static final int textsize_25=4082;
        public static final int textsize_26=4083;
        /**
         * Because the names sort as strings, this entry comes after textsize_26 and has the larger
         * value, 4084 against 4083. Comparing two of these ids by value therefore does not rank
         * the text sizes their names mention.
         */
        public static final int textsize_9=4084;
        public static final int timer_edit_height=4085;
        public static final int timer_edit_width=4086;
        public static final int title_hight=4087;
        public static final int tooltip_corner_radius=4088;
        public static final int tooltip_horizontal_padding=4089;
        public static final int tooltip_margin=4090;
        public static final int tooltip_precise_anchor_extra_offset=4091;
        public static final int tooltip_precise_anchor_threshold=4092;
        public static final int tooltip_vertical_padding=4093;
        public static final int tooltip_y_offset_non_touch=4094;
        public static final int tooltip_y_offset_touch=4095;
        /**
         * The number in this name has nothing to do with its value. It is simply the next id after
         * tooltip_y_offset_touch, at 4095 plus 1.
         */
        public static final int top_menu_height=4096;
        public static final int top_menu_title_size=4097;
        public static final int ucrop_default_crop_frame_stoke_width=4098;
        public static final int ucrop_default_crop_grid_stoke_width=4099;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length=4100;
        public static final int ucrop_default_crop_rect_corner_touch_threshold=4101;
        public static final int ucrop_default_crop_rect_min_size=4102;
        public static final int ucrop_height_crop_aspect_ratio_text=4103;
        public static final int ucrop_height_divider_shadow=4104;
        public static final int ucrop_height_horizontal_wheel_progress_line=4105;
        public static final int ucrop_height_wrapper_controls=4106;
        public static final int ucrop_height_wrapper_states=4107;
        public static final int ucrop_margin_horizontal_wheel_progress_line=4108;
        public static final int ucrop_margit_top_widget_text=4109;
        public static final int ucrop_padding_crop_frame=4110;
        public static final int ucrop_progress_size=4111;
        public static final int ucrop_size_dot_scale_text_view=4112;
        public static final int ucrop_size_wrapper_rotate_button=4113;
        public static final int ucrop_text_size_widget_text=4114;
        public static final int ucrop_width_horizontal_wheel_progress_line=4115;
        public static final int umeng_socialize_pad_window_height=4116;
        public static final int umeng_socialize_pad_window_width=4117;
        public static final int user_item_margin_bottom=4118;
        public static final int user_item_margin_left=4119;
        public static final int user_item_margin_left2=4120;
        public static final int user_item_margin_top=4121;
        public static final int user_item_role_label_margin=4122;
        public static final int user_item_role_label_padding=4123;
        public static final int vendor_image_size=4124;
        public static final int video_check_padding_12=4125;
        public static final int video_check_padding_14=4126;
        public static final int video_check_padding_15=4127;
        public static final int video_check_padding_16=4128;
        public static final int video_check_padding_17=4129;
        /**
         * As with textsize_, the padding suffixes sort as strings. That puts _2 after _17 and _40
         * before _6, so the values here are not in order of the number in each name.
         */
        public static final int video_check_padding_2=4130;
        public static final int video_check_padding_3=4131;
        public static final int video_check_padding_30=4132;
        public static final int video_check_padding_4=4133;
        public static final int video_check_padding_40=4134;
        public static final int video_check_padding_50=4135;
        public static final int video_check_padding_6=4136;
        public static final int video_check_padding_8=4137;
        public static final int video_check_point_height=4138;
        public static final int video_check_point_width=4139;
        public static final int xian=4140;
        /**
         * This is the last dimen id, 4141. Code that steps through the range should stop here,
         * because no value past it is declared in this class.
         */
        public static final int xian1=4141;
    }

}
