package cn.alrano.m;

/**
 * Holder for int constants only. The class is final and declares no instance members, so it is
 * used only through its static fields. Every field is a compile-time constant, so the Java
 * compiler copies its value into each class that reads it. After any value here changes, every
 * class that reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Each name joins a group prefix and an attribute name with an underscore, e.g.
     * SegmentTabLayout_tl_textsize. Because the fields are constant expressions, they can be used
     * in annotation values and in switch case labels. Within one switch no two labels may share a
     * value, and every value in this class is distinct.
     */
    public static final class styleable {
        /**
         * The values form one unbroken run from 0x00004297 to 0x000043f2, one per field, with no
         * gaps and no repeats: 0x43f2 - 0x4297 + 1 = 17394 - 17047 + 1 = 348 fields.
         */
        public static final int RecyclerView_spanCount = 0x00004297;
        public static final int RecyclerView_stackFromEnd = 0x00004298;
        public static final int RoundCornerImageView_left_bottom_radius = 0x00004299;
        public static final int RoundCornerImageView_left_top_radius = 0x0000429a;
        public static final int RoundCornerImageView_radius = 0x0000429b;
        public static final int RoundCornerImageView_right_bottom_radius = 0x0000429c;
        public static final int RoundCornerImageView_right_top_radius = 0x0000429d;
        public static final int RoundCornerIndicaor_rci_cornerRadius = 0x0000429e;
        public static final int RoundCornerIndicaor_rci_gap = 0x0000429f;
        public static final int RoundCornerIndicaor_rci_height = 0x000042a0;
        public static final int RoundCornerIndicaor_rci_isSnap = 0x000042a1;
        public static final int RoundCornerIndicaor_rci_selectColor = 0x000042a2;
        public static final int RoundCornerIndicaor_rci_strokeColor = 0x000042a3;
        public static final int RoundCornerIndicaor_rci_strokeWidth = 0x000042a4;
        public static final int RoundCornerIndicaor_rci_unselectColor = 0x000042a5;
        public static final int RoundCornerIndicaor_rci_width = 0x000042a6;
        public static final int RoundImageView_circle_background = 0x000042a7;
        public static final int RoundProgressBarWidthNumber_radius = 0x000042a8;
        public static final int RoundedImageView_android_scaleType = 0x000042a9;
        public static final int RoundedImageView_riv_border_color = 0x000042aa;
        public static final int RoundedImageView_riv_border_width = 0x000042ab;
        public static final int RoundedImageView_riv_corner_radius = 0x000042ac;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 0x000042ad;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 0x000042ae;
        public static final int RoundedImageView_riv_corner_radius_top_left = 0x000042af;
        public static final int RoundedImageView_riv_corner_radius_top_right = 0x000042b0;
        public static final int RoundedImageView_riv_mutate_background = 0x000042b1;
        public static final int RoundedImageView_riv_oval = 0x000042b2;
        public static final int RoundedImageView_riv_tile_mode = 0x000042b3;
        public static final int RoundedImageView_riv_tile_mode_x = 0x000042b4;
        public static final int RoundedImageView_riv_tile_mode_y = 0x000042b5;
        public static final int SVGAImageView_antiAlias = 0x000042b6;
        public static final int SVGAImageView_autoPlay = 0x000042b7;
        public static final int SVGAImageView_clearsAfterDetached = 0x000042b8;
        public static final int SVGAImageView_clearsAfterStop = 0x000042b9;
        public static final int SVGAImageView_fillMode = 0x000042ba;
        public static final int SVGAImageView_loopCount = 0x000042bb;
        public static final int SVGAImageView_source = 0x000042bc;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x000042bd;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x000042be;
        public static final int SearchView_android_focusable = 0x000042bf;
        public static final int SearchView_android_maxWidth = 0x000042c0;
        public static final int SearchView_android_inputType = 0x000042c1;
        public static final int SearchView_android_imeOptions = 0x000042c2;
        public static final int SearchView_closeIcon = 0x000042c3;
        public static final int SearchView_commitIcon = 0x000042c4;
        public static final int SearchView_defaultQueryHint = 0x000042c5;
        public static final int SearchView_goIcon = 0x000042c6;
        public static final int SearchView_iconifiedByDefault = 0x000042c7;
        public static final int SearchView_layout = 0x000042c8;
        public static final int SearchView_queryBackground = 0x000042c9;
        public static final int SearchView_queryHint = 0x000042ca;
        public static final int SearchView_searchHintIcon = 0x000042cb;
        public static final int SearchView_searchIcon = 0x000042cc;
        public static final int SearchView_submitBackground = 0x000042cd;
        public static final int SearchView_suggestionRowLayout = 0x000042ce;
        public static final int SearchView_voiceIcon = 0x000042cf;
        public static final int SegmentTabLayout_tl_bar_color = 0x000042d0;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 0x000042d1;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 0x000042d2;
        public static final int SegmentTabLayout_tl_divider_color = 0x000042d3;
        public static final int SegmentTabLayout_tl_divider_padding = 0x000042d4;
        public static final int SegmentTabLayout_tl_divider_width = 0x000042d5;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 0x000042d6;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 0x000042d7;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 0x000042d8;
        public static final int SegmentTabLayout_tl_indicator_color = 0x000042d9;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 0x000042da;
        public static final int SegmentTabLayout_tl_indicator_height = 0x000042db;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 0x000042dc;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 0x000042dd;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 0x000042de;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 0x000042df;
        public static final int SegmentTabLayout_tl_tab_padding = 0x000042e0;
        public static final int SegmentTabLayout_tl_tab_space_equal = 0x000042e1;
        public static final int SegmentTabLayout_tl_tab_width = 0x000042e2;
        public static final int SegmentTabLayout_tl_textAllCaps = 0x000042e3;
        public static final int SegmentTabLayout_tl_textBold = 0x000042e4;
        public static final int SegmentTabLayout_tl_textSelectColor = 0x000042e5;
        public static final int SegmentTabLayout_tl_textUnselectColor = 0x000042e6;
        public static final int SegmentTabLayout_tl_textsize = 0x000042e7;
        public static final int SelectAllView_selected_status = 0x000042e8;
        public static final int ShadeImageView_shadeRadio = 0x000042e9;
        public static final int ShadeImageView_shadeWidth = 0x000042ea;
        public static final int ShadowContainer_containerCornerRadius = 0x000042eb;
        public static final int ShadowContainer_containerDeltaLength = 0x000042ec;
        public static final int ShadowContainer_containerShadowColor = 0x000042ed;
        public static final int ShadowContainer_containerShadowRadius = 0x000042ee;
        public static final int ShadowContainer_deltaX = 0x000042ef;
        public static final int ShadowContainer_deltaY = 0x000042f0;
        public static final int ShadowContainer_enable = 0x000042f1;
        public static final int ShapeAppearance_cornerFamily = 0x000042f2;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x000042f3;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 0x000042f4;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 0x000042f5;
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x000042f6;
        public static final int ShapeAppearance_cornerSize = 0x000042f7;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x000042f8;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x000042f9;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x000042fa;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x000042fb;
        public static final int ShapeableImageView_contentPadding = 0x000042fc;
        public static final int ShapeableImageView_contentPaddingBottom = 0x000042fd;
        public static final int ShapeableImageView_contentPaddingEnd = 0x000042fe;
        public static final int ShapeableImageView_contentPaddingLeft = 0x000042ff;
        public static final int ShapeableImageView_contentPaddingRight = 0x00004300;
        public static final int ShapeableImageView_contentPaddingStart = 0x00004301;
        public static final int ShapeableImageView_contentPaddingTop = 0x00004302;
        public static final int ShapeableImageView_shapeAppearance = 0x00004303;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00004304;
        public static final int ShapeableImageView_strokeColor = 0x00004305;
        public static final int ShapeableImageView_strokeWidth = 0x00004306;
        public static final int SimpleDraweeView_actualImageUri = 0x00004307;
        public static final int Slider_android_enabled = 0x00004308;
        /**
         * stepSize (0x0000430a) is listed before value (0x00004309). Source order here does not
         * follow numeric order, so no code should work out a field's value from its position or
         * from its neighbour plus one.
         */
        public static final int Slider_android_stepSize = 0x0000430a;
        public static final int Slider_android_value = 0x00004309;
        public static final int Slider_android_valueFrom = 0x0000430b;
        public static final int Slider_android_valueTo = 0x0000430c;
        public static final int Slider_haloColor = 0x0000430d;
        public static final int Slider_haloRadius = 0x0000430e;
        public static final int Slider_labelBehavior = 0x0000430f;
        public static final int Slider_labelStyle = 0x00004310;
        public static final int Slider_thumbColor = 0x00004311;
        public static final int Slider_thumbElevation = 0x00004312;
        public static final int Slider_thumbRadius = 0x00004313;
        public static final int Slider_thumbStrokeColor = 0x00004314;
        public static final int Slider_thumbStrokeWidth = 0x00004315;
        public static final int Slider_tickColor = 0x00004316;
        public static final int Slider_tickColorActive = 0x00004317;
        public static final int Slider_tickColorInactive = 0x00004318;
        public static final int Slider_tickVisible = 0x00004319;
        public static final int Slider_trackColor = 0x0000431a;
        public static final int Slider_trackColorActive = 0x0000431b;
        public static final int Slider_trackColorInactive = 0x0000431c;
        public static final int Slider_trackHeight = 0x0000431d;
        public static final int SlidingTabLayout_tl_divider_color = 0x0000431e;
        public static final int SlidingTabLayout_tl_divider_padding = 0x0000431f;
        public static final int SlidingTabLayout_tl_divider_width = 0x00004320;
        public static final int SlidingTabLayout_tl_indicator_color = 0x00004321;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 0x00004322;
        public static final int SlidingTabLayout_tl_indicator_gravity = 0x00004323;
        public static final int SlidingTabLayout_tl_indicator_height = 0x00004324;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 0x00004325;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 0x00004326;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 0x00004327;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 0x00004328;
        public static final int SlidingTabLayout_tl_indicator_style = 0x00004329;
        public static final int SlidingTabLayout_tl_indicator_width = 0x0000432a;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 0x0000432b;
        public static final int SlidingTabLayout_tl_tab_padding = 0x0000432c;
        public static final int SlidingTabLayout_tl_tab_space_equal = 0x0000432d;
        public static final int SlidingTabLayout_tl_tab_width = 0x0000432e;
        public static final int SlidingTabLayout_tl_textAllCaps = 0x0000432f;
        public static final int SlidingTabLayout_tl_textBold = 0x00004330;
        public static final int SlidingTabLayout_tl_textSelectColor = 0x00004331;
        public static final int SlidingTabLayout_tl_textUnselectColor = 0x00004332;
        public static final int SlidingTabLayout_tl_textsize = 0x00004333;
        public static final int SlidingTabLayout_tl_underline_color = 0x00004334;
        public static final int SlidingTabLayout_tl_underline_gravity = 0x00004335;
        public static final int SlidingTabLayout_tl_underline_height = 0x00004336;
        /**
         * These two SmartRefreshLayout_Layout_ fields hold 0x0000435a and 0x0000435b, numerically
         * after the whole SmartRefreshLayout_srl run below (0x00004337 to 0x00004359) even though
         * they are listed before it. Their numbers fall between that run and
         * Snackbar_snackbarButtonStyle.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x0000435a;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x0000435b;
        /**
         * Starts at 0x00004337, one past SlidingTabLayout_tl_underline_height (0x00004336), so the
         * run continues across the two fields listed above.
         */
        public static final int SmartRefreshLayout_srlAccentColor = 0x00004337;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x00004338;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x00004339;
        public static final int SmartRefreshLayout_srlDragRate = 0x0000433a;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x0000433b;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x0000433c;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x0000433d;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x0000433e;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x0000433f;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x00004340;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x00004341;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 0x00004342;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x00004343;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x00004344;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x00004345;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x00004346;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x00004347;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x00004348;
        public static final int SmartRefreshLayout_srlEnableRefresh = 0x00004349;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x0000434a;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x0000434b;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x0000434c;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x0000434d;
        public static final int SmartRefreshLayout_srlFooterHeight = 0x0000434e;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 0x0000434f;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x00004350;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x00004351;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x00004352;
        public static final int SmartRefreshLayout_srlHeaderHeight = 0x00004353;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x00004354;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x00004355;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x00004356;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x00004357;
        public static final int SmartRefreshLayout_srlPrimaryColor = 0x00004358;
        public static final int SmartRefreshLayout_srlReboundDuration = 0x00004359;
        /**
         * Resumes at 0x0000435c, one past SmartRefreshLayout_Layout_layout_srlSpinnerStyle, which
         * closes the gap left above.
         */
        public static final int Snackbar_snackbarButtonStyle = 0x0000435c;
        public static final int Snackbar_snackbarStyle = 0x0000435d;
        public static final int Snackbar_snackbarTextViewStyle = 0x0000435e;
        public static final int SnackbarLayout_android_maxWidth = 0x0000435f;
        public static final int SnackbarLayout_actionTextColorAlpha = 0x00004360;
        public static final int SnackbarLayout_animationMode = 0x00004361;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x00004362;
        public static final int SnackbarLayout_backgroundTint = 0x00004363;
        public static final int SnackbarLayout_backgroundTintMode = 0x00004364;
        public static final int SnackbarLayout_elevation = 0x00004365;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x00004366;
        public static final int Spinner_android_entries = 0x00004367;
        public static final int Spinner_android_popupBackground = 0x00004368;
        public static final int Spinner_android_prompt = 0x00004369;
        public static final int Spinner_android_dropDownWidth = 0x0000436a;
        public static final int Spinner_popupTheme = 0x0000436b;
        public static final int State_android_id = 0x0000436c;
        public static final int State_constraints = 0x0000436d;
        public static final int StateListDrawable_android_dither = 0x0000436e;
        public static final int StateListDrawable_android_visible = 0x0000436f;
        public static final int StateListDrawable_android_variablePadding = 0x00004370;
        public static final int StateListDrawable_android_constantSize = 0x00004371;
        public static final int StateListDrawable_android_enterFadeDuration = 0x00004372;
        public static final int StateListDrawable_android_exitFadeDuration = 0x00004373;
        public static final int StateListDrawableItem_android_drawable = 0x00004374;
        public static final int StateSet_defaultState = 0x00004375;
        public static final int SubsamplingScaleImageView_assetName = 0x00004376;
        public static final int SubsamplingScaleImageView_panEnabled = 0x00004377;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00004378;
        public static final int SubsamplingScaleImageView_src = 0x00004379;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x0000437a;
        public static final int SubsamplingScaleImageView_zoomEnabled = 0x0000437b;
        public static final int SwitchCompat_android_textOn = 0x0000437c;
        public static final int SwitchCompat_android_textOff = 0x0000437d;
        public static final int SwitchCompat_android_thumb = 0x0000437e;
        public static final int SwitchCompat_showText = 0x0000437f;
        public static final int SwitchCompat_splitTrack = 0x00004380;
        public static final int SwitchCompat_switchMinWidth = 0x00004381;
        public static final int SwitchCompat_switchPadding = 0x00004382;
        public static final int SwitchCompat_switchTextAppearance = 0x00004383;
        public static final int SwitchCompat_thumbTextPadding = 0x00004384;
        public static final int SwitchCompat_thumbTint = 0x00004385;
        public static final int SwitchCompat_thumbTintMode = 0x00004386;
        public static final int SwitchCompat_track = 0x00004387;
        public static final int SwitchCompat_trackTint = 0x00004388;
        public static final int SwitchCompat_trackTintMode = 0x00004389;
        public static final int SwitchMaterial_useMaterialThemeColors = 0x0000438a;
        public static final int SynthesizedImageView_synthesized_default_image = 0x0000438b;
        public static final int SynthesizedImageView_synthesized_image_bg = 0x0000438c;
        public static final int SynthesizedImageView_synthesized_image_gap = 0x0000438d;
        public static final int SynthesizedImageView_synthesized_image_size = 0x0000438e;
        public static final int TCHeartLayout_animLength = 0x0000438f;
        public static final int TCHeartLayout_animLengthRand = 0x00004390;
        public static final int TCHeartLayout_anim_duration = 0x00004391;
        public static final int TCHeartLayout_bezierFactor = 0x00004392;
        public static final int TCHeartLayout_heart_height = 0x00004393;
        public static final int TCHeartLayout_heart_width = 0x00004394;
        public static final int TCHeartLayout_initX = 0x00004395;
        public static final int TCHeartLayout_initY = 0x00004396;
        public static final int TCHeartLayout_xPointFactor = 0x00004397;
        public static final int TCHeartLayout_xRand = 0x00004398;
        public static final int TSeekBar_img = 0x00004399;
        public static final int TSeekBar_textcolor = 0x0000439a;
        public static final int TSeekBar_textsize = 0x0000439b;
        public static final int TabItem_android_icon = 0x0000439c;
        public static final int TabItem_android_layout = 0x0000439d;
        public static final int TabItem_android_text = 0x0000439e;
        public static final int TabLayout_tabBackground = 0x0000439f;
        public static final int TabLayout_tabContentStart = 0x000043a0;
        public static final int TabLayout_tabGravity = 0x000043a1;
        public static final int TabLayout_tabIconTint = 0x000043a2;
        public static final int TabLayout_tabIconTintMode = 0x000043a3;
        public static final int TabLayout_tabIndicator = 0x000043a4;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x000043a5;
        public static final int TabLayout_tabIndicatorAnimationMode = 0x000043a6;
        public static final int TabLayout_tabIndicatorColor = 0x000043a7;
        public static final int TabLayout_tabIndicatorFullWidth = 0x000043a8;
        public static final int TabLayout_tabIndicatorGravity = 0x000043a9;
        public static final int TabLayout_tabIndicatorHeight = 0x000043aa;
        public static final int TabLayout_tabInlineLabel = 0x000043ab;
        public static final int TabLayout_tabMaxWidth = 0x000043ac;
        public static final int TabLayout_tabMinWidth = 0x000043ad;
        public static final int TabLayout_tabMode = 0x000043ae;
        public static final int TabLayout_tabPadding = 0x000043af;
        public static final int TabLayout_tabPaddingBottom = 0x000043b0;
        public static final int TabLayout_tabPaddingEnd = 0x000043b1;
        public static final int TabLayout_tabPaddingStart = 0x000043b2;
        public static final int TabLayout_tabPaddingTop = 0x000043b3;
        public static final int TabLayout_tabRippleColor = 0x000043b4;
        public static final int TabLayout_tabSelectedTextColor = 0x000043b5;
        public static final int TabLayout_tabTextAppearance = 0x000043b6;
        public static final int TabLayout_tabTextColor = 0x000043b7;
        public static final int TabLayout_tabUnboundedRipple = 0x000043b8;
        public static final int TemplateTitle_backText = 0x000043b9;
        public static final int TemplateTitle_canBack = 0x000043ba;
        public static final int TemplateTitle_moreImg = 0x000043bb;
        public static final int TemplateTitle_moreText = 0x000043bc;
        public static final int TemplateTitle_titleText = 0x000043bd;
        /**
         * The TextAppearance fields are not in numeric order. textColor through shadowRadius hold
         * 0x000043c1 to 0x000043c7, while textSize, typeface and textStyle below hold the lower
         * 0x000043be to 0x000043c0. The group as a whole still covers 0x000043be to 0x000043cd
         * with no gap.
         */
        public static final int TextAppearance_android_textColor = 0x000043c1;
        public static final int TextAppearance_android_textColorHint = 0x000043c2;
        public static final int TextAppearance_android_textColorLink = 0x000043c3;
        public static final int TextAppearance_android_shadowColor = 0x000043c4;
        public static final int TextAppearance_android_shadowDx = 0x000043c5;
        public static final int TextAppearance_android_shadowDy = 0x000043c6;
        public static final int TextAppearance_android_shadowRadius = 0x000043c7;
        public static final int TextAppearance_android_textSize = 0x000043be;
        public static final int TextAppearance_android_typeface = 0x000043bf;
        public static final int TextAppearance_android_textStyle = 0x000043c0;
        public static final int TextAppearance_android_fontFamily = 0x000043c8;
        public static final int TextAppearance_android_textFontWeight = 0x000043c9;
        public static final int TextAppearance_fontFamily = 0x000043ca;
        public static final int TextAppearance_fontVariationSettings = 0x000043cb;
        public static final int TextAppearance_textAllCaps = 0x000043cc;
        public static final int TextAppearance_textLocale = 0x000043cd;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x000043ce;
        /**
         * Also listed out of numeric order: enabled is 0x000043cf, textColorHint 0x000043d0,
         * maxWidth 0x000043d1, minWidth 0x000043d2 and hint 0x000043d3. Refer to these fields by
         * name, never by position.
         */
        public static final int TextInputLayout_android_textColorHint = 0x000043d0;
        public static final int TextInputLayout_android_enabled = 0x000043cf;
        public static final int TextInputLayout_android_hint = 0x000043d3;
        public static final int TextInputLayout_android_maxWidth = 0x000043d1;
        public static final int TextInputLayout_android_minWidth = 0x000043d2;
        public static final int TextInputLayout_boxBackgroundColor = 0x000043d4;
        public static final int TextInputLayout_boxBackgroundMode = 0x000043d5;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x000043d6;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x000043d7;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x000043d8;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x000043d9;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x000043da;
        public static final int TextInputLayout_boxStrokeColor = 0x000043db;
        public static final int TextInputLayout_boxStrokeErrorColor = 0x000043dc;
        public static final int TextInputLayout_boxStrokeWidth = 0x000043dd;
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x000043de;
        public static final int TextInputLayout_counterEnabled = 0x000043df;
        public static final int TextInputLayout_counterMaxLength = 0x000043e0;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x000043e1;
        public static final int TextInputLayout_counterOverflowTextColor = 0x000043e2;
        public static final int TextInputLayout_counterTextAppearance = 0x000043e3;
        public static final int TextInputLayout_counterTextColor = 0x000043e4;
        public static final int TextInputLayout_endIconCheckable = 0x000043e5;
        public static final int TextInputLayout_endIconContentDescription = 0x000043e6;
        public static final int TextInputLayout_endIconDrawable = 0x000043e7;
        public static final int TextInputLayout_endIconMode = 0x000043e8;
        public static final int TextInputLayout_endIconTint = 0x000043e9;
        public static final int TextInputLayout_endIconTintMode = 0x000043ea;
        public static final int TextInputLayout_errorContentDescription = 0x000043eb;
        public static final int TextInputLayout_errorEnabled = 0x000043ec;
        public static final int TextInputLayout_errorIconDrawable = 0x000043ed;
        public static final int TextInputLayout_errorIconTint = 0x000043ee;
        public static final int TextInputLayout_errorIconTintMode = 0x000043ef;
        public static final int TextInputLayout_errorTextAppearance = 0x000043f0;
        public static final int TextInputLayout_errorTextColor = 0x000043f1;
        /**
         * Last and highest value in the class. A field added after it needs a number not already
         * used above, since two equal values would collide as case labels in any switch that tests
         * both.
         */
        public static final int TextInputLayout_expandedHintEnabled = 0x000043f2;
    }
}
