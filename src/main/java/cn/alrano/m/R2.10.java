package cn.alrano.m;

/**
 * Every field in this class and its nested classes is a static final int set from a literal, so
 * each one is a compile-time constant. javac copies the number into every class that reads it, so
 * a change here reaches those classes only when they are compiled again. Because they are
 * constants, these fields may also be used as switch case labels and as annotation element values.
 */
public final class R2 {
    /**
     * Values here run from 1 to 133, one per entry, with no gaps. No entry in this class or the
     * two below is 0, so a 0 never equals any of these constants.
     */
    public static final class anim {
        /**
         * Entries are in ASCII order of their names, and the value rises by one with each entry.
         * Digits and uppercase letters sort before '_', and '_' sorts before lowercase letters,
         * which is why a3 and a5 come before abc_fade_in. If a new name is put in its sorted place
         * and the numbering stays consecutive, every entry after it moves up by one.
         */
        public static final int a3 = 1;
        public static final int a5 = 2;
        public static final int abc_fade_in = 3;
        public static final int abc_fade_out = 4;
        public static final int abc_grow_fade_in_from_bottom = 5;
        public static final int abc_popup_enter = 6;
        public static final int abc_popup_exit = 7;
        public static final int abc_shrink_fade_out_from_bottom = 8;
        public static final int abc_slide_in_bottom = 9;
        public static final int abc_slide_in_top = 10;
        public static final int abc_slide_out_bottom = 11;
        public static final int abc_slide_out_top = 12;
        public static final int abc_tooltip_enter = 13;
        public static final int abc_tooltip_exit = 14;
        public static final int actionsheet_dialog_in = 15;
        public static final int actionsheet_dialog_out = 16;
        public static final int alpha_anim = 17;
        public static final int alpha_to_one = 18;
        public static final int alpha_to_zero = 19;
        public static final int anim_answer = 20;
        public static final int anim_start = 21;
        public static final int base_video_loading = 22;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 23;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 24;
        public static final int btn_checkbox_to_checked_icon_null_animation = 25;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 26;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 27;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 28;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 29;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 30;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 31;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 32;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 33;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 34;
        public static final int cmbkb_push_bottom_in = 35;
        public static final int cmbkb_push_bottom_out = 36;
        public static final int common_crop_in_bottom_to_up = 37;
        public static final int common_crop_in_fade = 38;
        public static final int common_crop_in_top_to_bottom = 39;
        public static final int common_crop_out_bottom_to_top = 40;
        public static final int common_crop_out_fade = 41;
        public static final int common_crop_out_up_to_bottom = 42;
        public static final int decelerate_cubic = 43;
        public static final int design_bottom_sheet_slide_in = 44;
        public static final int design_bottom_sheet_slide_out = 45;
        public static final int design_snackbar_in = 46;
        public static final int design_snackbar_out = 47;
        public static final int dialog_enter = 48;
        public static final int dialog_exit = 49;
        public static final int dialog_in_bottom = 50;
        public static final int dialog_out_bottom = 51;
        public static final int down_out = 52;
        public static final int enter_dialog_anim = 53;
        public static final int exit_dialog_anim = 54;
        /**
         * A name with a numeric suffix comes straight after the plain name. For example, fade_in2
         * (56) sits between fade_in (55) and fade_out (57).
         */
        public static final int fade_in = 55;
        public static final int fade_in2 = 56;
        public static final int fade_out = 57;
        public static final int fade_out2 = 58;
        public static final int fragment_fast_out_extra_slow_in = 59;
        public static final int gonealpha = 60;
        public static final int group_in = 61;
        public static final int group_out = 62;
        public static final int live_dialog_down_in_x90 = 63;
        public static final int live_dialog_down_out_x90 = 64;
        public static final int live_dialog_enter = 65;
        public static final int live_dialog_exit = 66;
        public static final int live_dialog_scale_in = 67;
        public static final int live_dialog_scale_out = 68;
        public static final int live_dialog_send_msg_enter = 69;
        public static final int live_dialog_send_msg_exit = 70;
        public static final int modal_in = 71;
        public static final int modal_out = 72;
        public static final int mq_loading = 73;
        public static final int mq_message_form_enter = 74;
        public static final int mq_message_form_exit = 75;
        public static final int mtrl_bottom_sheet_slide_in = 76;
        public static final int mtrl_bottom_sheet_slide_out = 77;
        public static final int mtrl_card_lowers_interpolator = 78;
        public static final int photo_album_dismiss = 79;
        public static final int photo_album_show = 80;
        public static final int photo_anticipate_interpolator = 81;
        public static final int photo_overshoot_interpolator = 82;
        public static final int pickerview_dialog_scale_in = 83;
        public static final int pickerview_dialog_scale_out = 84;
        public static final int pickerview_slide_in_bottom = 85;
        public static final int pickerview_slide_out_bottom = 86;
        public static final int player_zan = 87;
        public static final int pop_anim = 88;
        public static final int popup_enter = 89;
        public static final int popup_exit = 90;
        public static final int push_bottom_in = 91;
        public static final int push_bottom_in2 = 92;
        public static final int push_bottom_in3 = 93;
        public static final int push_bottom_out = 94;
        public static final int push_bottom_out2 = 95;
        public static final int push_bottom_out3 = 96;
        public static final int push_in_from_center = 97;
        public static final int push_in_from_left_bottom = 98;
        public static final int push_in_from_left_top = 99;
        public static final int push_in_from_right_bottom = 100;
        public static final int push_in_from_right_top = 101;
        public static final int push_in_from_top = 102;
        public static final int push_out_to_center = 103;
        public static final int push_out_to_left_bottom = 104;
        public static final int push_out_to_left_top = 105;
        public static final int push_out_to_right_bottom = 106;
        public static final int push_out_to_right_top = 107;
        public static final int push_out_to_top = 108;
        public static final int rotate_anim = 109;
        public static final int rotate_anim2 = 110;
        public static final int set_animation = 111;
        public static final int set_animation_shrink = 112;
        public static final int set_animation_shrink2 = 113;
        public static final int slide_in_from_bottom = 114;
        public static final int slide_in_from_top = 115;
        public static final int slide_out_to_bottom = 116;
        public static final int slide_out_to_top = 117;
        public static final int top_in = 118;
        public static final int top_out = 119;
        public static final int translate_dialog_in = 120;
        public static final int translate_dialog_out = 121;
        public static final int translate_right_to_left = 122;
        public static final int ucrop_close = 123;
        public static final int ucrop_loader_circle_path = 124;
        public static final int ucrop_loader_circle_scale = 125;
        public static final int umcsdk_anim_loading = 126;
        public static final int umeng_socialize_fade_in = 127;
        public static final int umeng_socialize_fade_out = 128;
        public static final int umeng_socialize_shareboard_animation_in = 129;
        public static final int umeng_socialize_shareboard_animation_out = 130;
        public static final int umeng_socialize_slide_in_from_bottom = 131;
        public static final int umeng_socialize_slide_out_from_bottom = 132;
        /**
         * This is the highest value in this class. The class below carries on from the next
         * number, so changing the size of this block would shift every value in the block below if
         * the numbering stays continuous.
         */
        public static final int up_in = 133;
    }
    /**
     * Numbering continues from the class above. The 28 entries here run from 134 to 161, with no
     * value shared with the class above or the class below.
     */
    public static final class array {
        /**
         * This value is 133 + 1, one past the last entry of the class above.
         */
        public static final int bjy_base_award_star = 134;
        public static final int bjy_base_judgement_type = 135;
        public static final int bjy_base_rank_select_top = 136;
        public static final int bjy_base_report_array = 137;
        public static final int branch_integer_array = 138;
        public static final int branch_string_array = 139;
        public static final int categories = 140;
        public static final int chinese_week_string_array = 141;
        public static final int classifyLefts = 142;
        public static final int country_code_hot_ch = 143;
        public static final int country_code_list_ch = 144;
        public static final int country_code_list_en = 145;
        public static final int emoji_filter_key = 146;
        public static final int emoji_filter_value = 147;
        public static final int group_join_type = 148;
        public static final int lunar_first_of_month = 149;
        public static final int lunar_str = 150;
        public static final int month_string_array = 151;
        public static final int provinces = 152;
        public static final int solar_festival = 153;
        public static final int solar_term = 154;
        public static final int special_festivals = 155;
        public static final int tradition_festival = 156;
        public static final int trunk_integer_array = 157;
        public static final int trunk_string_array = 158;
        public static final int umeng_update_demo_array = 159;
        public static final int week_string_array = 160;
        public static final int year_view_week_string_array = 161;
    }
    /**
     * This class does not carry on from 161. It starts at 1563 and runs without gaps to 1848,
     * which is 286 entries. Across the three classes every value is distinct, so each number here
     * matches exactly one name in this file.
     */
    public static final class attr {
        /**
         * This is the lowest value in this class. The range 162 to 1562 is not given to any name
         * in this file.
         */
        public static final int text = 1563;
        public static final int textAllCaps = 1564;
        public static final int textAppearanceBody1 = 1565;
        public static final int textAppearanceBody2 = 1566;
        public static final int textAppearanceBodyLarge = 1567;
        public static final int textAppearanceBodyMedium = 1568;
        public static final int textAppearanceBodySmall = 1569;
        public static final int textAppearanceButton = 1570;
        public static final int textAppearanceCaption = 1571;
        public static final int textAppearanceDisplayLarge = 1572;
        public static final int textAppearanceDisplayMedium = 1573;
        public static final int textAppearanceDisplaySmall = 1574;
        public static final int textAppearanceHeadline1 = 1575;
        public static final int textAppearanceHeadline2 = 1576;
        public static final int textAppearanceHeadline3 = 1577;
        public static final int textAppearanceHeadline4 = 1578;
        public static final int textAppearanceHeadline5 = 1579;
        public static final int textAppearanceHeadline6 = 1580;
        public static final int textAppearanceHeadlineLarge = 1581;
        public static final int textAppearanceHeadlineMedium = 1582;
        public static final int textAppearanceHeadlineSmall = 1583;
        public static final int textAppearanceLabelLarge = 1584;
        public static final int textAppearanceLabelMedium = 1585;
        public static final int textAppearanceLabelSmall = 1586;
        public static final int textAppearanceLargePopupMenu = 1587;
        public static final int textAppearanceLineHeightEnabled = 1588;
        public static final int textAppearanceListItem = 1589;
        public static final int textAppearanceListItemSecondary = 1590;
        public static final int textAppearanceListItemSmall = 1591;
        public static final int textAppearanceOverline = 1592;
        public static final int textAppearancePopupMenuHeader = 1593;
        public static final int textAppearanceSearchResultSubtitle = 1594;
        public static final int textAppearanceSearchResultTitle = 1595;
        public static final int textAppearanceSmallPopupMenu = 1596;
        public static final int textAppearanceSubtitle1 = 1597;
        public static final int textAppearanceSubtitle2 = 1598;
        public static final int textAppearanceTitleLarge = 1599;
        public static final int textAppearanceTitleMedium = 1600;
        public static final int textAppearanceTitleSmall = 1601;
        public static final int textChangeColor = 1602;
        public static final int textColorAlertDialogListItem = 1603;
        public static final int textColorSearchUrl = 1604;
        public static final int textEndPadding = 1605;
        public static final int textInputFilledDenseStyle = 1606;
        public static final int textInputFilledExposedDropdownMenuStyle = 1607;
        public static final int textInputFilledStyle = 1608;
        public static final int textInputLayoutFocusedRectEnabled = 1609;
        public static final int textInputOutlinedDenseStyle = 1610;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1611;
        public static final int textInputOutlinedStyle = 1612;
        public static final int textInputStyle = 1613;
        public static final int textLocale = 1614;
        public static final int textOriginColor = 1615;
        /**
         * textSize and textsize differ only in letter case. They are separate constants with
         * different values (1616 and 1619), so choosing the wrong case compiles but yields a
         * different number.
         */
        public static final int textSize = 1616;
        public static final int textStartPadding = 1617;
        /**
         * textcolor comes after textStartPadding because the order is by character code. Uppercase
         * 'S' sorts before lowercase 'c', so every mixed-case "text..." name comes before the
         * all-lowercase ones.
         */
        public static final int textcolor = 1618;
        public static final int textsize = 1619;
        public static final int theme = 1620;
        public static final int themeLineHeight = 1621;
        public static final int thickness = 1622;
        public static final int thumbColor = 1623;
        public static final int thumbElevation = 1624;
        public static final int thumbRadius = 1625;
        public static final int thumbStrokeColor = 1626;
        public static final int thumbStrokeWidth = 1627;
        public static final int thumbTextPadding = 1628;
        public static final int thumbTint = 1629;
        public static final int thumbTintMode = 1630;
        public static final int tickColor = 1631;
        public static final int tickColorActive = 1632;
        public static final int tickColorInactive = 1633;
        public static final int tickMark = 1634;
        public static final int tickMarkTint = 1635;
        public static final int tickMarkTintMode = 1636;
        public static final int tickVisible = 1637;
        public static final int tileBackgroundColor = 1638;
        public static final int tint = 1639;
        public static final int tintMode = 1640;
        public static final int tipTextColor = 1641;
        public static final int tipTextSize = 1642;
        public static final int title = 1643;
        public static final int titleCentered = 1644;
        public static final int titleCollapseMode = 1645;
        public static final int titleEnabled = 1646;
        public static final int titleMargin = 1647;
        public static final int titleMarginBottom = 1648;
        public static final int titleMarginEnd = 1649;
        public static final int titleMarginStart = 1650;
        public static final int titleMarginTop = 1651;
        public static final int titleMargins = 1652;
        public static final int titlePositionInterpolator = 1653;
        public static final int titleText = 1654;
        public static final int titleTextAppearance = 1655;
        public static final int titleTextColor = 1656;
        public static final int titleTextStyle = 1657;
        /**
         * The tl_ prefix sorts after titleTextStyle because 'l' follows 'i'. The whole tl_ group
         * comes before toolbar because 'l' sorts before 'o'.
         */
        public static final int tl_bar_color = 1658;
        public static final int tl_bar_stroke_color = 1659;
        public static final int tl_bar_stroke_width = 1660;
        public static final int tl_divider_color = 1661;
        public static final int tl_divider_padding = 1662;
        public static final int tl_divider_width = 1663;
        public static final int tl_iconGravity = 1664;
        public static final int tl_iconHeight = 1665;
        public static final int tl_iconMargin = 1666;
        public static final int tl_iconVisible = 1667;
        public static final int tl_iconWidth = 1668;
        public static final int tl_indicator_anim_duration = 1669;
        public static final int tl_indicator_anim_enable = 1670;
        public static final int tl_indicator_bounce_enable = 1671;
        public static final int tl_indicator_color = 1672;
        public static final int tl_indicator_corner_radius = 1673;
        public static final int tl_indicator_gravity = 1674;
        public static final int tl_indicator_height = 1675;
        public static final int tl_indicator_margin_bottom = 1676;
        public static final int tl_indicator_margin_left = 1677;
        public static final int tl_indicator_margin_right = 1678;
        public static final int tl_indicator_margin_top = 1679;
        public static final int tl_indicator_style = 1680;
        public static final int tl_indicator_width = 1681;
        public static final int tl_indicator_width_equal_title = 1682;
        public static final int tl_tab_padding = 1683;
        public static final int tl_tab_space_equal = 1684;
        public static final int tl_tab_width = 1685;
        /**
         * tl_textAllCaps and textAllCaps are distinct constants (1686 and 1564). The prefix is
         * part of the name, and dropping it picks a different value.
         */
        public static final int tl_textAllCaps = 1686;
        public static final int tl_textBold = 1687;
        public static final int tl_textSelectColor = 1688;
        public static final int tl_textUnselectColor = 1689;
        public static final int tl_textsize = 1690;
        public static final int tl_underline_color = 1691;
        public static final int tl_underline_gravity = 1692;
        public static final int tl_underline_height = 1693;
        public static final int toolbar = 1694;
        public static final int toolbarId = 1695;
        public static final int toolbarNavigationButtonStyle = 1696;
        public static final int toolbarStyle = 1697;
        public static final int toolbarSurfaceStyle = 1698;
        public static final int tooltipForegroundColor = 1699;
        public static final int tooltipFrameBackground = 1700;
        public static final int tooltipStyle = 1701;
        public static final int tooltipText = 1702;
        public static final int topInsetScrimEnabled = 1703;
        public static final int touchAnchorId = 1704;
        public static final int touchAnchorSide = 1705;
        public static final int touchRegionId = 1706;
        public static final int track = 1707;
        public static final int trackColor = 1708;
        public static final int trackColorActive = 1709;
        public static final int trackColorInactive = 1710;
        public static final int trackCornerRadius = 1711;
        public static final int trackHeight = 1712;
        public static final int trackThickness = 1713;
        public static final int trackTint = 1714;
        public static final int trackTintMode = 1715;
        public static final int transitionDisable = 1716;
        public static final int transitionEasing = 1717;
        public static final int transitionFlags = 1718;
        public static final int transitionPathRotate = 1719;
        public static final int transitionShapeAppearance = 1720;
        public static final int triggerId = 1721;
        public static final int triggerReceiver = 1722;
        public static final int triggerSlack = 1723;
        public static final int ttcIndex = 1724;
        public static final int ucrop_artv_ratio_title = 1725;
        public static final int ucrop_artv_ratio_x = 1726;
        public static final int ucrop_artv_ratio_y = 1727;
        public static final int ucrop_aspect_ratio_x = 1728;
        public static final int ucrop_aspect_ratio_y = 1729;
        public static final int ucrop_circle_dimmed_layer = 1730;
        public static final int ucrop_dimmed_color = 1731;
        public static final int ucrop_frame_color = 1732;
        public static final int ucrop_frame_stroke_size = 1733;
        public static final int ucrop_grid_color = 1734;
        public static final int ucrop_grid_column_count = 1735;
        public static final int ucrop_grid_row_count = 1736;
        public static final int ucrop_grid_stroke_size = 1737;
        public static final int ucrop_show_frame = 1738;
        public static final int ucrop_show_grid = 1739;
        public static final int ucrop_show_oval_crop_frame = 1740;
        public static final int useCompatPadding = 1741;
        public static final int useDefaultBottom = 1742;
        public static final int useMaterialThemeColors = 1743;
        public static final int values = 1744;
        public static final int vcv_et_bg = 1745;
        public static final int vcv_et_cursor = 1746;
        public static final int vcv_et_inputType = 1747;
        public static final int vcv_et_number = 1748;
        public static final int vcv_et_text_color = 1749;
        public static final int vcv_et_text_size = 1750;
        public static final int vcv_et_width = 1751;
        public static final int verticalOffset = 1752;
        public static final int verticalOffsetWithText = 1753;
        public static final int viewAspectRatio = 1754;
        public static final int viewInflaterClass = 1755;
        public static final int visibilityMode = 1756;
        public static final int voiceIcon = 1757;
        public static final int warmth = 1758;
        public static final int waveDecay = 1759;
        public static final int waveOffset = 1760;
        public static final int wavePeriod = 1761;
        public static final int waveShape = 1762;
        public static final int waveVariesBy = 1763;
        /**
         * wave_show comes after waveVariesBy because '_' sorts after the uppercase 'V'. The same
         * rule puts year_view after yearTodayStyle further down.
         */
        public static final int wave_show = 1764;
        public static final int week_background = 1765;
        public static final int week_bar_height = 1766;
        public static final int week_bar_view = 1767;
        public static final int week_line_background = 1768;
        public static final int week_line_margin = 1769;
        public static final int week_start_with = 1770;
        public static final int week_text_color = 1771;
        public static final int week_text_size = 1772;
        public static final int week_view = 1773;
        public static final int week_view_scrollable = 1774;
        public static final int wheelview_dividerColor = 1775;
        public static final int wheelview_gravity = 1776;
        public static final int wheelview_lineSpacingMultiplier = 1777;
        public static final int wheelview_textColorCenter = 1778;
        public static final int wheelview_textColorOut = 1779;
        public static final int wheelview_textSize = 1780;
        public static final int windowActionBar = 1781;
        public static final int windowActionBarOverlay = 1782;
        public static final int windowActionModeOverlay = 1783;
        public static final int windowFixedHeightMajor = 1784;
        public static final int windowFixedHeightMinor = 1785;
        public static final int windowFixedWidthMajor = 1786;
        public static final int windowFixedWidthMinor = 1787;
        public static final int windowMinWidthMajor = 1788;
        public static final int windowMinWidthMinor = 1789;
        public static final int windowNoTitle = 1790;
        public static final int xPointFactor = 1791;
        public static final int xRand = 1792;
        /**
         * The three yearXxxStyle names come before the year_view group for the same reason:
         * uppercase letters sort before '_'.
         */
        public static final int yearSelectedStyle = 1793;
        public static final int yearStyle = 1794;
        public static final int yearTodayStyle = 1795;
        public static final int year_view = 1796;
        public static final int year_view_background = 1797;
        public static final int year_view_current_day_text_color = 1798;
        public static final int year_view_day_text_color = 1799;
        public static final int year_view_day_text_size = 1800;
        public static final int year_view_month_height = 1801;
        public static final int year_view_month_margin_bottom = 1802;
        public static final int year_view_month_margin_top = 1803;
        public static final int year_view_month_text_color = 1804;
        public static final int year_view_month_text_size = 1805;
        public static final int year_view_padding = 1806;
        public static final int year_view_scheme_color = 1807;
        public static final int year_view_scrollable = 1808;
        public static final int year_view_select_text_color = 1809;
        public static final int year_view_week_height = 1810;
        public static final int year_view_week_text_color = 1811;
        public static final int year_view_week_text_size = 1812;
        public static final int zoomEnabled = 1813;
        public static final int zoomId = 1814;
        /**
         * The zq_ names repeat many of the tl_ suffixes, such as indicator, divider and tab
         * settings. They have their own values, so a zq_ constant never equals its tl_
         * counterpart.
         */
        public static final int zq_bar_color = 1815;
        public static final int zq_bar_stroke_color = 1816;
        public static final int zq_bar_stroke_width = 1817;
        public static final int zq_divider_color = 1818;
        public static final int zq_divider_padding = 1819;
        public static final int zq_divider_width = 1820;
        public static final int zq_indicator_anim_duration = 1821;
        public static final int zq_indicator_anim_enable = 1822;
        public static final int zq_indicator_bounce_enable = 1823;
        public static final int zq_indicator_color = 1824;
        public static final int zq_indicator_corner_radius = 1825;
        public static final int zq_indicator_height = 1826;
        public static final int zq_indicator_margin_bottom = 1827;
        public static final int zq_indicator_margin_left = 1828;
        public static final int zq_indicator_margin_right = 1829;
        public static final int zq_indicator_margin_top = 1830;
        public static final int zq_indicator_width = 1831;
        public static final int zq_tab_padding = 1832;
        public static final int zq_tab_space_equal = 1833;
        public static final int zq_tab_width = 1834;
        /**
         * zq_textAllCaps (1835), tl_textAllCaps (1686) and textAllCaps (1564) are three different
         * numbers for names that share a suffix.
         */
        public static final int zq_textAllCaps = 1835;
        public static final int zq_textBold = 1836;
        public static final int zq_textSelectColor = 1837;
        public static final int zq_textUnselectColor = 1838;
        public static final int zq_textsize = 1839;
        public static final int zxing_framing_rect_height = 1840;
        public static final int zxing_framing_rect_width = 1841;
        public static final int zxing_possible_result_points = 1842;
        public static final int zxing_preview_scaling_strategy = 1843;
        public static final int zxing_result_view = 1844;
        public static final int zxing_scanner_layout = 1845;
        public static final int zxing_use_texture_view = 1846;
        public static final int zxing_viewfinder_laser = 1847;
        /**
         * This is the highest value in the file. A new entry added after it in sorted order would
         * take 1849 if the numbering stays consecutive.
         */
        public static final int zxing_viewfinder_mask = 1848;
    }
}
