/*
 * Holds only named int constants, sorted into nine nested static classes (styleable, style,
 * string, id, color, dimen, attr, anim, array). Callers read them as R2.<class>.<name>. Nothing
 * here runs: there are no methods, no mutable state and no call order to respect. Every field is a
 * public static final int set from a literal, so Java treats it as a constant variable that can be
 * a switch case label or an annotation element, and it resolves each use to the literal at compile
 * time. A changed value therefore reaches a using class only when that class is recompiled.
 */
package cn.alrano.m;

/**
 * Final outer holder whose only members are the nine nested classes. No class outside this one can
 * extend it, and its sole job is to give each constant a two-level qualified name. The value
 * ranges of the nested classes do not overlap: anim 1–133, array 134–161, attr 585–1848, color
 * 1872–2249, dimen 4063–4141, id 7194–0x2224, string 12778–13255, style 0x39a0–0x3b2c and
 * styleable 15357–0x43f2. Because of that, constants from two different classes can share one
 * switch without a duplicate-label error.
 */
public final class R2 {

  /**
   * Constants named as a group prefix, an underscore, then a member name, for example ActionBar_
   * plus background. The prefix is all the grouping there is, because the class holds one flat
   * list of fields. Within a group the values are mostly consecutive, but they do not always
   * follow the order in which the names are listed. Several groups below show this, so look each
   * constant up by name and never derive one from a neighbour by adding an offset.
   */
  public static final class styleable {
    /**
     * The first group runs from 15357 to 15385 in 29 entries, and here the values rise by exactly
     * one in the same order as the names.
     */
    public static final int ActionBar_background=15357;
    public static final int ActionBar_backgroundSplit=15358;
    public static final int ActionBar_backgroundStacked=15359;
    public static final int ActionBar_contentInsetEnd=15360;
    public static final int ActionBar_contentInsetEndWithActions=15361;
    public static final int ActionBar_contentInsetLeft=15362;
    public static final int ActionBar_contentInsetRight=15363;
    public static final int ActionBar_contentInsetStart=15364;
    public static final int ActionBar_contentInsetStartWithNavigation=15365;
    public static final int ActionBar_customNavigationLayout=15366;
    public static final int ActionBar_displayOptions=15367;
    public static final int ActionBar_divider=15368;
    public static final int ActionBar_elevation=15369;
    public static final int ActionBar_height=15370;
    public static final int ActionBar_hideOnContentScroll=15371;
    public static final int ActionBar_homeAsUpIndicator=15372;
    public static final int ActionBar_homeLayout=15373;
    public static final int ActionBar_icon=15374;
    public static final int ActionBar_indeterminateProgressStyle=15375;
    public static final int ActionBar_itemPadding=15376;
    public static final int ActionBar_logo=15377;
    public static final int ActionBar_navigationMode=15378;
    public static final int ActionBar_popupTheme=15379;
    public static final int ActionBar_progressBarPadding=15380;
    public static final int ActionBar_progressBarStyle=15381;
    public static final int ActionBar_subtitle=15382;
    public static final int ActionBar_subtitleTextStyle=15383;
    public static final int ActionBar_title=15384;
    public static final int ActionBar_titleTextStyle=15385;
    /**
     * Two one-entry groups sit between longer runs. The next group always starts one above the
     * previous value: 15385, then 15386, then 15387, then 15388 for ActionMode_background.
     */
    public static final int ActionBarLayout_android_layout_gravity=15386;
    public static final int ActionMenuItemView_android_minWidth=15387;
    public static final int ActionMode_background=15388;
    public static final int ActionMode_backgroundSplit=15389;
    public static final int ActionMode_closeItemLayout=15390;
    public static final int ActionMode_height=15391;
    public static final int ActionMode_subtitleTextStyle=15392;
    public static final int ActionMode_titleTextStyle=15393;
    /**
     * Two-entry group at 15394 and 15395. The member names match
     * attr.expandActivityOverflowButtonDrawable (673) and attr.initialActivityCount (825), but
     * those are separate constants with unrelated values, so one cannot stand in for the other.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=15394;
    public static final int ActivityChooserView_initialActivityCount=15395;
    /**
     * Among the AlertDialog_ entries, the android_ member comes first and takes the lowest value,
     * 15396. The rest follow by one up to singleChoiceItemLayout at 15403.
     */
    public static final int AlertDialog_android_layout=15396;
    public static final int AlertDialog_buttonIconDimen=15397;
    public static final int AlertDialog_buttonPanelSideLayout=15398;
    public static final int AlertDialog_listItemLayout=15399;
    public static final int AlertDialog_listLayout=15400;
    public static final int AlertDialog_multiChoiceItemLayout=15401;
    public static final int AlertDialog_showTitle=15402;
    public static final int AlertDialog_singleChoiceItemLayout=15403;
    /**
     * First group whose listed order differs from its value order. Traced by value: android_dither
     * 15404, android_visible 15405, android_variablePadding 15406, android_constantSize 15407,
     * android_enterFadeDuration 15408, android_exitFadeDuration 15409. The listing, however, puts
     * constantSize first.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize=15407;
    public static final int AnimatedStateListDrawableCompat_android_dither=15404;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=15408;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=15409;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding=15406;
    public static final int AnimatedStateListDrawableCompat_android_visible=15405;
    /**
     * Listing puts android_drawable (15411) before android_id (15410), so the id member holds the
     * lower value even though it appears second.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable=15411;
    public static final int AnimatedStateListDrawableItem_android_id=15410;
    /**
     * Values by rank: android_drawable 15412, android_toId 15413, android_fromId 15414,
     * android_reversible 15415. toId sits below fromId in value although it is listed last of the
     * pair.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable=15412;
    public static final int AnimatedStateListDrawableTransition_android_fromId=15414;
    public static final int AnimatedStateListDrawableTransition_android_reversible=15415;
    public static final int AnimatedStateListDrawableTransition_android_toId=15413;
    /**
     * The two android_ members are swapped relative to the listing. touchscreenBlocksFocus is
     * 15417 and keyboardNavigationCluster is 15418, while background stays lowest at 15416.
     */
    public static final int AppBarLayout_android_background=15416;
    public static final int AppBarLayout_android_keyboardNavigationCluster=15418;
    public static final int AppBarLayout_android_touchscreenBlocksFocus=15417;
    public static final int AppBarLayout_elevation=15419;
    public static final int AppBarLayout_expanded=15420;
    public static final int AppBarLayout_liftOnScroll=15421;
    public static final int AppBarLayout_liftOnScrollTargetViewId=15422;
    public static final int AppBarLayout_statusBarForeground=15423;
    /**
     * AppBarLayoutStates_ and AppBarLayout_Layout_ are separate prefixes from AppBarLayout_, even
     * though all three begin with the same word. Their values follow on at 15424–15427 and
     * 15428–15430. A search by the shorter prefix would therefore also match these.
     */
    public static final int AppBarLayoutStates_state_collapsed=15424;
    public static final int AppBarLayoutStates_state_collapsible=15425;
    public static final int AppBarLayoutStates_state_liftable=15426;
    public static final int AppBarLayoutStates_state_lifted=15427;
    public static final int AppBarLayout_Layout_layout_scrollEffect=15428;
    public static final int AppBarLayout_Layout_layout_scrollFlags=15429;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator=15430;
    /**
     * Four-entry group, 15431–15434, with the android_src member lowest. The next group starts at
     * 15435 in the same pattern.
     */
    public static final int AppCompatImageView_android_src=15431;
    public static final int AppCompatImageView_srcCompat=15432;
    public static final int AppCompatImageView_tint=15433;
    public static final int AppCompatImageView_tintMode=15434;
    public static final int AppCompatSeekBar_android_thumb=15435;
    public static final int AppCompatSeekBar_tickMark=15436;
    public static final int AppCompatSeekBar_tickMarkTint=15437;
    public static final int AppCompatSeekBar_tickMarkTintMode=15438;
    /**
     * Listed order and value order disagree across this whole group. android_textAppearance is
     * listed last yet holds the lowest value, 15439. After it come drawableTop 15440,
     * drawableBottom 15441, drawableLeft 15442, drawableRight 15443, drawableStart 15444 and
     * drawableEnd 15445.
     */
    public static final int AppCompatTextHelper_android_drawableBottom=15441;
    public static final int AppCompatTextHelper_android_drawableEnd=15445;
    public static final int AppCompatTextHelper_android_drawableLeft=15442;
    public static final int AppCompatTextHelper_android_drawableRight=15443;
    public static final int AppCompatTextHelper_android_drawableStart=15444;
    public static final int AppCompatTextHelper_android_drawableTop=15440;
    public static final int AppCompatTextHelper_android_textAppearance=15439;
    /**
     * Same member name as the entry at 15439, but a different group and a different value, 15446.
     * Constants with the same suffix in two groups are never interchangeable. The remaining
     * members rise by one to textLocale at 15466.
     */
    public static final int AppCompatTextView_android_textAppearance=15446;
    public static final int AppCompatTextView_autoSizeMaxTextSize=15447;
    public static final int AppCompatTextView_autoSizeMinTextSize=15448;
    public static final int AppCompatTextView_autoSizePresetSizes=15449;
    public static final int AppCompatTextView_autoSizeStepGranularity=15450;
    public static final int AppCompatTextView_autoSizeTextType=15451;
    public static final int AppCompatTextView_drawableBottomCompat=15452;
    public static final int AppCompatTextView_drawableEndCompat=15453;
    public static final int AppCompatTextView_drawableLeftCompat=15454;
    public static final int AppCompatTextView_drawableRightCompat=15455;
    public static final int AppCompatTextView_drawableStartCompat=15456;
    public static final int AppCompatTextView_drawableTint=15457;
    public static final int AppCompatTextView_drawableTintMode=15458;
    public static final int AppCompatTextView_drawableTopCompat=15459;
    public static final int AppCompatTextView_firstBaselineToTopHeight=15460;
    public static final int AppCompatTextView_fontFamily=15461;
    public static final int AppCompatTextView_fontVariationSettings=15462;
    public static final int AppCompatTextView_lastBaselineToBottomHeight=15463;
    public static final int AppCompatTextView_lineHeight=15464;
    public static final int AppCompatTextView_textAllCaps=15465;
    public static final int AppCompatTextView_textLocale=15466;
    /**
     * Only the first two entries are swapped: windowAnimationStyle is 15468 and windowIsFloating
     * is 15467. From actionBarDivider at 15469 the values follow the listing by one through
     * windowNoTitle at 15591, the longest run in this class.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle=15468;
    public static final int AppCompatTheme_android_windowIsFloating=15467;
    public static final int AppCompatTheme_actionBarDivider=15469;
    public static final int AppCompatTheme_actionBarItemBackground=15470;
    public static final int AppCompatTheme_actionBarPopupTheme=15471;
    public static final int AppCompatTheme_actionBarSize=15472;
    public static final int AppCompatTheme_actionBarSplitStyle=15473;
    public static final int AppCompatTheme_actionBarStyle=15474;
    public static final int AppCompatTheme_actionBarTabBarStyle=15475;
    public static final int AppCompatTheme_actionBarTabStyle=15476;
    public static final int AppCompatTheme_actionBarTabTextStyle=15477;
    public static final int AppCompatTheme_actionBarTheme=15478;
    public static final int AppCompatTheme_actionBarWidgetTheme=15479;
    public static final int AppCompatTheme_actionButtonStyle=15480;
    public static final int AppCompatTheme_actionDropDownStyle=15481;
    public static final int AppCompatTheme_actionMenuTextAppearance=15482;
    public static final int AppCompatTheme_actionMenuTextColor=15483;
    public static final int AppCompatTheme_actionModeBackground=15484;
    public static final int AppCompatTheme_actionModeCloseButtonStyle=15485;
    public static final int AppCompatTheme_actionModeCloseDrawable=15486;
    public static final int AppCompatTheme_actionModeCopyDrawable=15487;
    public static final int AppCompatTheme_actionModeCutDrawable=15488;
    public static final int AppCompatTheme_actionModeFindDrawable=15489;
    public static final int AppCompatTheme_actionModePasteDrawable=15490;
    public static final int AppCompatTheme_actionModePopupWindowStyle=15491;
    public static final int AppCompatTheme_actionModeSelectAllDrawable=15492;
    public static final int AppCompatTheme_actionModeShareDrawable=15493;
    public static final int AppCompatTheme_actionModeSplitBackground=15494;
    public static final int AppCompatTheme_actionModeStyle=15495;
    public static final int AppCompatTheme_actionModeWebSearchDrawable=15496;
    public static final int AppCompatTheme_actionOverflowButtonStyle=15497;
    public static final int AppCompatTheme_actionOverflowMenuStyle=15498;
    public static final int AppCompatTheme_activityChooserViewStyle=15499;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle=15500;
    public static final int AppCompatTheme_alertDialogCenterButtons=15501;
    public static final int AppCompatTheme_alertDialogStyle=15502;
    public static final int AppCompatTheme_alertDialogTheme=15503;
    public static final int AppCompatTheme_autoCompleteTextViewStyle=15504;
    public static final int AppCompatTheme_borderlessButtonStyle=15505;
    public static final int AppCompatTheme_buttonBarButtonStyle=15506;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle=15507;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle=15508;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle=15509;
    public static final int AppCompatTheme_buttonBarStyle=15510;
    public static final int AppCompatTheme_buttonStyle=15511;
    public static final int AppCompatTheme_buttonStyleSmall=15512;
    public static final int AppCompatTheme_checkboxStyle=15513;
    public static final int AppCompatTheme_checkedTextViewStyle=15514;
    /**
     * Still inside the run that began at 15469. colorAccent is 15515, and each later color member
     * is one higher, through colorSwitchThumbNormal at 15524.
     */
    public static final int AppCompatTheme_colorAccent=15515;
    public static final int AppCompatTheme_colorBackgroundFloating=15516;
    public static final int AppCompatTheme_colorButtonNormal=15517;
    public static final int AppCompatTheme_colorControlActivated=15518;
    public static final int AppCompatTheme_colorControlHighlight=15519;
    public static final int AppCompatTheme_colorControlNormal=15520;
    public static final int AppCompatTheme_colorError=15521;
    public static final int AppCompatTheme_colorPrimary=15522;
    public static final int AppCompatTheme_colorPrimaryDark=15523;
    public static final int AppCompatTheme_colorSwitchThumbNormal=15524;
    public static final int AppCompatTheme_controlBackground=15525;
    public static final int AppCompatTheme_dialogCornerRadius=15526;
    public static final int AppCompatTheme_dialogPreferredPadding=15527;
    public static final int AppCompatTheme_dialogTheme=15528;
    public static final int AppCompatTheme_dividerHorizontal=15529;
    public static final int AppCompatTheme_dividerVertical=15530;
    public static final int AppCompatTheme_dropDownListViewStyle=15531;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight=15532;
    public static final int AppCompatTheme_editTextBackground=15533;
    public static final int AppCompatTheme_editTextColor=15534;
    public static final int AppCompatTheme_editTextStyle=15535;
    public static final int AppCompatTheme_homeAsUpIndicator=15536;
    public static final int AppCompatTheme_imageButtonStyle=15537;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator=15538;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated=15539;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated=15540;
    public static final int AppCompatTheme_listDividerAlertDialog=15541;
    public static final int AppCompatTheme_listMenuViewStyle=15542;
    public static final int AppCompatTheme_listPopupWindowStyle=15543;
    public static final int AppCompatTheme_listPreferredItemHeight=15544;
    public static final int AppCompatTheme_listPreferredItemHeightLarge=15545;
    public static final int AppCompatTheme_listPreferredItemHeightSmall=15546;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd=15547;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft=15548;
    public static final int AppCompatTheme_listPreferredItemPaddingRight=15549;
    public static final int AppCompatTheme_listPreferredItemPaddingStart=15550;
    public static final int AppCompatTheme_panelBackground=15551;
    public static final int AppCompatTheme_panelMenuListTheme=15552;
    public static final int AppCompatTheme_panelMenuListWidth=15553;
    public static final int AppCompatTheme_popupMenuStyle=15554;
    public static final int AppCompatTheme_popupWindowStyle=15555;
    public static final int AppCompatTheme_radioButtonStyle=15556;
    public static final int AppCompatTheme_ratingBarStyle=15557;
    public static final int AppCompatTheme_ratingBarStyleIndicator=15558;
    public static final int AppCompatTheme_ratingBarStyleSmall=15559;
    public static final int AppCompatTheme_searchViewStyle=15560;
    public static final int AppCompatTheme_seekBarStyle=15561;
    public static final int AppCompatTheme_selectableItemBackground=15562;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless=15563;
    public static final int AppCompatTheme_spinnerDropDownItemStyle=15564;
    public static final int AppCompatTheme_spinnerStyle=15565;
    public static final int AppCompatTheme_switchStyle=15566;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu=15567;
    public static final int AppCompatTheme_textAppearanceListItem=15568;
    public static final int AppCompatTheme_textAppearanceListItemSecondary=15569;
    public static final int AppCompatTheme_textAppearanceListItemSmall=15570;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader=15571;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle=15572;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle=15573;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu=15574;
    public static final int AppCompatTheme_textColorAlertDialogListItem=15575;
    public static final int AppCompatTheme_textColorSearchUrl=15576;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle=15577;
    public static final int AppCompatTheme_toolbarStyle=15578;
    public static final int AppCompatTheme_tooltipForegroundColor=15579;
    public static final int AppCompatTheme_tooltipFrameBackground=15580;
    public static final int AppCompatTheme_viewInflaterClass=15581;
    /**
     * Last five window members of the long run: windowActionBar 15582 through windowNoTitle 15591.
     * The next group starts at 15592, directly after.
     */
    public static final int AppCompatTheme_windowActionBar=15582;
    public static final int AppCompatTheme_windowActionBarOverlay=15583;
    public static final int AppCompatTheme_windowActionModeOverlay=15584;
    public static final int AppCompatTheme_windowFixedHeightMajor=15585;
    public static final int AppCompatTheme_windowFixedHeightMinor=15586;
    public static final int AppCompatTheme_windowFixedWidthMajor=15587;
    public static final int AppCompatTheme_windowFixedWidthMinor=15588;
    public static final int AppCompatTheme_windowMinWidthMajor=15589;
    public static final int AppCompatTheme_windowMinWidthMinor=15590;
    public static final int AppCompatTheme_windowNoTitle=15591;
    /**
     * 18-entry group from 15592 to 15609. Its last member name drops the shared sub-prefix its
     * neighbours carry. It still belongs to the group by prefix and by value (15609), so a filter
     * on the longer sub-prefix would skip it.
     */
    public static final int BJLiveMaterialRefreshLayout_bjlive_isLoadMore=15592;
    public static final int BJLiveMaterialRefreshLayout_bjlive_overlay=15593;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_arrow_height=15594;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_arrow_width=15595;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_backgroud_color=15596;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_colors=15597;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_max_value=15598;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_show_arrow=15599;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_show_circle_backgroud=15600;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_size_type=15601;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_stoke_width=15602;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_text_color=15603;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_text_size=15604;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_text_visibility=15605;
    public static final int BJLiveMaterialRefreshLayout_bjlive_progress_value=15606;
    public static final int BJLiveMaterialRefreshLayout_bjlive_wave_color=15607;
    public static final int BJLiveMaterialRefreshLayout_bjlive_wave_height_type=15608;
    public static final int BJLiveMaterialRefreshLayout_wave_show=15609;
    /**
     * Eleven entries, 15610–15620, one per name in listing order.
     */
    public static final int BJYBaseThemeConfigs_base_theme_blackboard_color=15610;
    public static final int BJYBaseThemeConfigs_base_theme_bottom_menu_text_color=15611;
    public static final int BJYBaseThemeConfigs_base_theme_brand_container_color=15612;
    public static final int BJYBaseThemeConfigs_base_theme_dialog_negative_bg_color=15613;
    public static final int BJYBaseThemeConfigs_base_theme_dialog_negative_text_color=15614;
    public static final int BJYBaseThemeConfigs_base_theme_dialog_positive_text_color=15615;
    public static final int BJYBaseThemeConfigs_base_theme_live_product_color=15616;
    public static final int BJYBaseThemeConfigs_base_theme_room_bg_color=15617;
    public static final int BJYBaseThemeConfigs_base_theme_window_assistant_text_color=15618;
    public static final int BJYBaseThemeConfigs_base_theme_window_bg_color=15619;
    public static final int BJYBaseThemeConfigs_base_theme_window_main_text_color=15620;
    /**
     * A cluster of small groups, two to ten entries each, running without gaps from 15621 to
     * 15654. Each group begins one above the previous group's last value.
     */
    public static final int BJYChatMessageView_position=15621;
    public static final int BJYChatMessageView_state_checked=15622;
    public static final int BJYCheckImageView_bjlive_check_img=15623;
    public static final int BJYCheckImageView_bjlive_is_checked=15624;
    public static final int BJYCheckImageView_bjlive_state_checked_img=15625;
    public static final int BJYCheckImageView_bjlive_uncheck_img=15626;
    public static final int BJYDotProgressView_bjlive_dot_color=15627;
    public static final int BJYDotProgressView_bjlive_dot_count=15628;
    public static final int BJYDotProgressView_bjlive_dot_radius=15629;
    /**
     * One-entry group at 15630. Its member name starts with a capital letter, unlike its
     * neighbours, and it is spelled exactly as used.
     */
    public static final int BJYDragLayout_BJYUserParentContainer=15630;
    public static final int BJYDrawableTextView_bjy_base_drawableBottomHeight=15631;
    public static final int BJYDrawableTextView_bjy_base_drawableBottomWidth=15632;
    public static final int BJYDrawableTextView_bjy_base_drawableHeight=15633;
    public static final int BJYDrawableTextView_bjy_base_drawableLeftHeight=15634;
    public static final int BJYDrawableTextView_bjy_base_drawableLeftWidth=15635;
    public static final int BJYDrawableTextView_bjy_base_drawableRightHeight=15636;
    public static final int BJYDrawableTextView_bjy_base_drawableRightWidth=15637;
    public static final int BJYDrawableTextView_bjy_base_drawableTopHeight=15638;
    public static final int BJYDrawableTextView_bjy_base_drawableTopWidth=15639;
    public static final int BJYDrawableTextView_bjy_base_drawableWidth=15640;
    /**
     * One-entry group, 15641, between the drawable-size group ending at 15640 and the ring group
     * starting at 15642.
     */
    public static final int BJYEllipsizeTextView_saveWordLength=15641;
    public static final int BJYProgressCircleView_bjlive_progressBgColor=15642;
    public static final int BJYProgressCircleView_bjlive_progressColor=15643;
    public static final int BJYProgressCircleView_bjlive_ringRadius=15644;
    public static final int BJYProgressCircleView_bjlive_ringWidth=15645;
    public static final int BJYProgressCircleView_bjlive_viewportSize=15646;
    public static final int BJYStateButton_btnBgType=15647;
    public static final int BJYStateButton_btnStateColor=15648;
    public static final int BJYStateButton_btnStateType=15649;
    public static final int BJYStateButton_btnUnStateColor=15650;
    public static final int BJYStateTextView_bjlive_bgType=15651;
    public static final int BJYStateTextView_bjlive_stateTextColor=15652;
    public static final int BJYStateTextView_bjlive_stateType=15653;
    public static final int BJYStateTextView_bjlive_unStateTextColor=15654;
    /**
     * Twelve-entry group, 15655–15666, in listing order. Its horizontalOffset and verticalOffset
     * members share names with attr.horizontalOffset (794) and attr.verticalOffset (1752), which
     * are separate constants.
     */
    public static final int Badge_backgroundColor=15655;
    public static final int Badge_badgeGravity=15656;
    public static final int Badge_badgeRadius=15657;
    public static final int Badge_badgeTextColor=15658;
    public static final int Badge_badgeWidePadding=15659;
    public static final int Badge_badgeWithTextRadius=15660;
    public static final int Badge_horizontalOffset=15661;
    public static final int Badge_horizontalOffsetWithText=15662;
    public static final int Badge_maxCharacterCount=15663;
    public static final int Badge_number=15664;
    public static final int Badge_verticalOffset=15665;
    public static final int Badge_verticalOffsetWithText=15666;
    /**
     * Three entries, 15667–15669.
     */
    public static final int BallPulseFooter_srlAnimatingColor=15667;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle=15668;
    public static final int BallPulseFooter_srlNormalColor=15669;
    /**
     * Eight-entry group ending at 15677. The next listed group starts at 16125, so the values jump
     * by 448 here. No arithmetic should span groups.
     */
    public static final int Banner_banner_auto_loop=15670;
    public static final int Banner_banner_indicator_gravity=15671;
    public static final int Banner_banner_indicator_height=15672;
    public static final int Banner_banner_indicator_margin=15673;
    public static final int Banner_banner_indicator_marginBottom=15674;
    public static final int Banner_banner_indicator_marginLeft=15675;
    public static final int Banner_banner_indicator_marginRight=15676;
    public static final int Banner_banner_indicator_marginTop=15677;
        /**
         * From here the indentation deepens. That changes nothing in Java, and the fields stay
         * members of styleable. The first five android_ members are listed visibility 16129,
         * paddingLeft 16125, paddingRight 16127, paddingStart 16134, paddingTop 16126, which is
         * neither rising nor name order.
         */
        public static final int ConstraintLayout_Layout_android_visibility = 16129;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 16125;
        public static final int ConstraintLayout_Layout_android_paddingRight = 16127;
        public static final int ConstraintLayout_Layout_android_paddingStart = 16134;
        public static final int ConstraintLayout_Layout_android_paddingTop = 16126;
        /**
         * From barrierAllowsGoneWidgets at 16137 the values follow the listing by one, through
         * layout_optimizationLevel at 16213.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 16137;
        public static final int ConstraintLayout_Layout_barrierDirection = 16138;
        public static final int ConstraintLayout_Layout_barrierMargin = 16139;
        public static final int ConstraintLayout_Layout_chainUseRtl = 16140;
        public static final int ConstraintLayout_Layout_constraintSet = 16141;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 16142;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 16143;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 16144;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 16145;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 16146;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 16147;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 16148;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 16149;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 16150;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 16151;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 16152;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 16153;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 16154;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 16155;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 16156;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 16157;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 16158;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 16159;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 16160;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 16161;
        public static final int ConstraintLayout_Layout_layoutDescription = 16162;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 16163;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 16164;
        /**
         * The _creator members are interleaved with the anchor members alphabetically.
         * Baseline_creator is 16165 and Baseline_toBaselineOf is 16166, so each creator sits one
         * below its neighbour of the same side.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 16165;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 16166;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 16167;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 16168;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 16169;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 16170;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 16171;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 16172;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 16173;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 16174;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 16175;
        /**
         * Three Guide members, begin 16176, end 16177 and percent 16178, each one apart. The same
         * three suffixes recur in the two groups below with different values.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 16176;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 16177;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 16178;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 16179;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 16180;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 16181;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 16182;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 16183;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 16184;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 16185;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 16186;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 16187;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 16188;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 16189;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 16190;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 16191;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 16192;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 16193;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 16194;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 16195;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 16196;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 16197;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 16198;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 16199;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 16200;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 16201;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 16202;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 16203;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 16204;
        /**
         * The two absolute-position members, 16205 and 16206, come right before the six goneMargin
         * members, 16207–16212.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 16205;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 16206;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 16207;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 16208;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 16209;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 16210;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 16211;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 16212;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 16213;
        /**
         * A different prefix, ConstraintLayout_placeholder_, not ConstraintLayout_Layout_. Its
         * values 16214 and 16215 sit just past the preceding group's 16213.
         */
        public static final int ConstraintLayout_placeholder_content = 16214;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 16215;
        /**
         * android_ members spread over 16216–16244, and the listing does not follow value order.
         * alpha, listed first, is 16231. orientation, listed mid-way, is the lowest at 16216.
         * elevation is the highest at 16244.
         */
        public static final int ConstraintSet_android_alpha = 16231;
        public static final int ConstraintSet_android_elevation = 16244;
        public static final int ConstraintSet_android_id = 16217;
        public static final int ConstraintSet_android_layout_height = 16220;
        public static final int ConstraintSet_android_layout_marginBottom = 16224;
        public static final int ConstraintSet_android_layout_marginEnd = 16242;
        public static final int ConstraintSet_android_layout_marginLeft = 16221;
        public static final int ConstraintSet_android_layout_marginRight = 16223;
        public static final int ConstraintSet_android_layout_marginStart = 16241;
        public static final int ConstraintSet_android_layout_marginTop = 16222;
        public static final int ConstraintSet_android_layout_width = 16219;
        public static final int ConstraintSet_android_maxHeight = 16226;
        public static final int ConstraintSet_android_maxWidth = 16225;
        public static final int ConstraintSet_android_minHeight = 16228;
        public static final int ConstraintSet_android_minWidth = 16227;
        public static final int ConstraintSet_android_orientation = 16216;
        public static final int ConstraintSet_android_pivotX = 16229;
        public static final int ConstraintSet_android_pivotY = 16230;
        public static final int ConstraintSet_android_rotation = 16238;
        public static final int ConstraintSet_android_rotationX = 16239;
        public static final int ConstraintSet_android_rotationY = 16240;
        public static final int ConstraintSet_android_scaleX = 16236;
        public static final int ConstraintSet_android_scaleY = 16237;
        public static final int ConstraintSet_android_transformPivotX = 16232;
        public static final int ConstraintSet_android_transformPivotY = 16233;
        public static final int ConstraintSet_android_translationX = 16234;
        public static final int ConstraintSet_android_translationY = 16235;
        public static final int ConstraintSet_android_translationZ = 16243;
        public static final int ConstraintSet_android_visibility = 16218;
        /**
         * From animate_relativeTo at 16245 the values follow the listing by one through
         * transitionPathRotate at 16327.
         */
        public static final int ConstraintSet_animate_relativeTo = 16245;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 16246;
        public static final int ConstraintSet_barrierDirection = 16247;
        public static final int ConstraintSet_barrierMargin = 16248;
        public static final int ConstraintSet_chainUseRtl = 16249;
        public static final int ConstraintSet_constraint_referenced_ids = 16250;
        public static final int ConstraintSet_constraint_referenced_tags = 16251;
        public static final int ConstraintSet_deriveConstraintsFrom = 16252;
        public static final int ConstraintSet_drawPath = 16253;
        public static final int ConstraintSet_flow_firstHorizontalBias = 16254;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 16255;
        public static final int ConstraintSet_flow_firstVerticalBias = 16256;
        public static final int ConstraintSet_flow_firstVerticalStyle = 16257;
        public static final int ConstraintSet_flow_horizontalAlign = 16258;
        public static final int ConstraintSet_flow_horizontalBias = 16259;
        public static final int ConstraintSet_flow_horizontalGap = 16260;
        public static final int ConstraintSet_flow_horizontalStyle = 16261;
        public static final int ConstraintSet_flow_lastHorizontalBias = 16262;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 16263;
        public static final int ConstraintSet_flow_lastVerticalBias = 16264;
        public static final int ConstraintSet_flow_lastVerticalStyle = 16265;
        public static final int ConstraintSet_flow_maxElementsWrap = 16266;
        public static final int ConstraintSet_flow_verticalAlign = 16267;
        public static final int ConstraintSet_flow_verticalBias = 16268;
        public static final int ConstraintSet_flow_verticalGap = 16269;
        public static final int ConstraintSet_flow_verticalStyle = 16270;
        public static final int ConstraintSet_flow_wrapMode = 16271;
        /**
         * The layout_ members here mirror those of ConstraintLayout_Layout_, but each suffix gets
         * its own value per group. layout_constrainedHeight is 16163 in that group, 16272 here and
         * 16066 in Constraint_ below, so always use the constant of the matching prefix.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 16272;
        public static final int ConstraintSet_layout_constrainedWidth = 16273;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 16274;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 16275;
        public static final int ConstraintSet_layout_constraintBottom_creator = 16276;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 16277;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 16278;
        public static final int ConstraintSet_layout_constraintCircle = 16279;
        public static final int ConstraintSet_layout_constraintCircleAngle = 16280;
        public static final int ConstraintSet_layout_constraintCircleRadius = 16281;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 16282;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 16283;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 16284;
        public static final int ConstraintSet_layout_constraintGuide_begin = 16285;
        public static final int ConstraintSet_layout_constraintGuide_end = 16286;
        public static final int ConstraintSet_layout_constraintGuide_percent = 16287;
        public static final int ConstraintSet_layout_constraintHeight_default = 16288;
        public static final int ConstraintSet_layout_constraintHeight_max = 16289;
        public static final int ConstraintSet_layout_constraintHeight_min = 16290;
        public static final int ConstraintSet_layout_constraintHeight_percent = 16291;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 16292;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 16293;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 16294;
        public static final int ConstraintSet_layout_constraintLeft_creator = 16295;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 16296;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 16297;
        public static final int ConstraintSet_layout_constraintRight_creator = 16298;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 16299;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 16300;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 16301;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 16302;
        public static final int ConstraintSet_layout_constraintTag = 16303;
        public static final int ConstraintSet_layout_constraintTop_creator = 16304;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 16305;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 16306;
        public static final int ConstraintSet_layout_constraintVertical_bias = 16307;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 16308;
        public static final int ConstraintSet_layout_constraintVertical_weight = 16309;
        public static final int ConstraintSet_layout_constraintWidth_default = 16310;
        public static final int ConstraintSet_layout_constraintWidth_max = 16311;
        public static final int ConstraintSet_layout_constraintWidth_min = 16312;
        public static final int ConstraintSet_layout_constraintWidth_percent = 16313;
        public static final int ConstraintSet_layout_editor_absoluteX = 16314;
        public static final int ConstraintSet_layout_editor_absoluteY = 16315;
        public static final int ConstraintSet_layout_goneMarginBottom = 16316;
        public static final int ConstraintSet_layout_goneMarginEnd = 16317;
        public static final int ConstraintSet_layout_goneMarginLeft = 16318;
        public static final int ConstraintSet_layout_goneMarginRight = 16319;
        public static final int ConstraintSet_layout_goneMarginStart = 16320;
        public static final int ConstraintSet_layout_goneMarginTop = 16321;
        /**
         * Six motion-related members, 16322–16327, close this group. They sit after the goneMargin
         * run, which ends at 16321.
         */
        public static final int ConstraintSet_motionProgress = 16322;
        public static final int ConstraintSet_motionStagger = 16323;
        public static final int ConstraintSet_pathMotionArc = 16324;
        public static final int ConstraintSet_pivotAnchor = 16325;
        public static final int ConstraintSet_transitionEasing = 16326;
        public static final int ConstraintSet_transitionPathRotate = 16327;
        /**
         * Listed after ConstraintSet_ but valued lower, 16013–16122. Declaration order across
         * groups is not numeric order either.
         */
        public static final int Constraint_android_alpha = 16026;
        public static final int Constraint_android_elevation = 16039;
        public static final int Constraint_android_id = 16014;
        public static final int Constraint_android_layout_height = 16017;
        public static final int Constraint_android_layout_marginBottom = 16021;
        public static final int Constraint_android_layout_marginEnd = 16037;
        public static final int Constraint_android_layout_marginLeft = 16018;
        public static final int Constraint_android_layout_marginRight = 16020;
        public static final int Constraint_android_layout_marginStart = 16036;
        public static final int Constraint_android_layout_marginTop = 16019;
        public static final int Constraint_android_layout_width = 16016;
        public static final int Constraint_android_maxHeight = 16023;
        public static final int Constraint_android_maxWidth = 16022;
        public static final int Constraint_android_minHeight = 16025;
        public static final int Constraint_android_minWidth = 16024;
        /**
         * Lowest value of the Constraint_ group, 16013, though it is listed sixteenth. The
         * android_ members span 16013–16039 in an order unrelated to the listing, as in the
         * ConstraintSet_ group above.
         */
        public static final int Constraint_android_orientation = 16013;
        public static final int Constraint_android_rotation = 16033;
        public static final int Constraint_android_rotationX = 16034;
        public static final int Constraint_android_rotationY = 16035;
        public static final int Constraint_android_scaleX = 16031;
        public static final int Constraint_android_scaleY = 16032;
        public static final int Constraint_android_transformPivotX = 16027;
        public static final int Constraint_android_transformPivotY = 16028;
        public static final int Constraint_android_translationX = 16029;
        public static final int Constraint_android_translationY = 16030;
        public static final int Constraint_android_translationZ = 16038;
        public static final int Constraint_android_visibility = 16015;
        /**
         * From animate_relativeTo at 16040 the values rise by one with the listing through
         * visibilityMode at 16122. That puts the end of this group three below the start of
         * ConstraintLayout_Layout_ at 16125.
         */
        public static final int Constraint_animate_relativeTo = 16040;
        public static final int Constraint_barrierAllowsGoneWidgets = 16041;
        public static final int Constraint_barrierDirection = 16042;
        public static final int Constraint_barrierMargin = 16043;
        public static final int Constraint_chainUseRtl = 16044;
        public static final int Constraint_constraint_referenced_ids = 16045;
        public static final int Constraint_constraint_referenced_tags = 16046;
        public static final int Constraint_drawPath = 16047;
        public static final int Constraint_flow_firstHorizontalBias = 16048;
        public static final int Constraint_flow_firstHorizontalStyle = 16049;
        public static final int Constraint_flow_firstVerticalBias = 16050;
        public static final int Constraint_flow_firstVerticalStyle = 16051;
        public static final int Constraint_flow_horizontalAlign = 16052;
        public static final int Constraint_flow_horizontalBias = 16053;
        public static final int Constraint_flow_horizontalGap = 16054;
        public static final int Constraint_flow_horizontalStyle = 16055;
        public static final int Constraint_flow_lastHorizontalBias = 16056;
        public static final int Constraint_flow_lastHorizontalStyle = 16057;
        public static final int Constraint_flow_lastVerticalBias = 16058;
        public static final int Constraint_flow_lastVerticalStyle = 16059;
        public static final int Constraint_flow_maxElementsWrap = 16060;
        public static final int Constraint_flow_verticalAlign = 16061;
        public static final int Constraint_flow_verticalBias = 16062;
        public static final int Constraint_flow_verticalGap = 16063;
        public static final int Constraint_flow_verticalStyle = 16064;
        public static final int Constraint_flow_wrapMode = 16065;
        public static final int Constraint_layout_constrainedHeight = 16066;
        public static final int Constraint_layout_constrainedWidth = 16067;
        public static final int Constraint_layout_constraintBaseline_creator = 16068;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 16069;
        public static final int Constraint_layout_constraintBottom_creator = 16070;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 16071;
        public static final int Constraint_layout_constraintBottom_toTopOf = 16072;
        public static final int Constraint_layout_constraintCircle = 16073;
        public static final int Constraint_layout_constraintCircleAngle = 16074;
        public static final int Constraint_layout_constraintCircleRadius = 16075;
        public static final int Constraint_layout_constraintDimensionRatio = 16076;
        public static final int Constraint_layout_constraintEnd_toEndOf = 16077;
        public static final int Constraint_layout_constraintEnd_toStartOf = 16078;
        public static final int Constraint_layout_constraintGuide_begin = 16079;
        public static final int Constraint_layout_constraintGuide_end = 16080;
        public static final int Constraint_layout_constraintGuide_percent = 16081;
        public static final int Constraint_layout_constraintHeight_default = 16082;
        public static final int Constraint_layout_constraintHeight_max = 16083;
        public static final int Constraint_layout_constraintHeight_min = 16084;
        public static final int Constraint_layout_constraintHeight_percent = 16085;
        public static final int Constraint_layout_constraintHorizontal_bias = 16086;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 16087;
        public static final int Constraint_layout_constraintHorizontal_weight = 16088;
        public static final int Constraint_layout_constraintLeft_creator = 16089;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 16090;
        public static final int Constraint_layout_constraintLeft_toRightOf = 16091;
        public static final int Constraint_layout_constraintRight_creator = 16092;
        public static final int Constraint_layout_constraintRight_toLeftOf = 16093;
        public static final int Constraint_layout_constraintRight_toRightOf = 16094;
        public static final int Constraint_layout_constraintStart_toEndOf = 16095;
        public static final int Constraint_layout_constraintStart_toStartOf = 16096;
        public static final int Constraint_layout_constraintTag = 16097;
        public static final int Constraint_layout_constraintTop_creator = 16098;
        public static final int Constraint_layout_constraintTop_toBottomOf = 16099;
        public static final int Constraint_layout_constraintTop_toTopOf = 16100;
        public static final int Constraint_layout_constraintVertical_bias = 16101;
        public static final int Constraint_layout_constraintVertical_chainStyle = 16102;
        public static final int Constraint_layout_constraintVertical_weight = 16103;
        public static final int Constraint_layout_constraintWidth_default = 16104;
        public static final int Constraint_layout_constraintWidth_max = 16105;
        public static final int Constraint_layout_constraintWidth_min = 16106;
        public static final int Constraint_layout_constraintWidth_percent = 16107;
        public static final int Constraint_layout_editor_absoluteX = 16108;
        public static final int Constraint_layout_editor_absoluteY = 16109;
        public static final int Constraint_layout_goneMarginBottom = 16110;
        public static final int Constraint_layout_goneMarginEnd = 16111;
        public static final int Constraint_layout_goneMarginLeft = 16112;
        public static final int Constraint_layout_goneMarginRight = 16113;
        public static final int Constraint_layout_goneMarginStart = 16114;
        public static final int Constraint_layout_goneMarginTop = 16115;
        public static final int Constraint_motionProgress = 16116;
        public static final int Constraint_motionStagger = 16117;
        public static final int Constraint_pathMotionArc = 16118;
        public static final int Constraint_pivotAnchor = 16119;
        public static final int Constraint_transitionEasing = 16120;
        public static final int Constraint_transitionPathRotate = 16121;
        /**
         * The last Constraint_ entry, 16122. The member name matches attr.visibilityMode (1756),
         * which is a separate constant.
         */
        public static final int Constraint_visibilityMode = 16122;
        /**
         * Two entries, 16328 and 16329. They follow directly on ConstraintSet_'s last value,
         * 16327, not on the Constraint_ group listed just above.
         */
        public static final int ContactItemView_contactItemImage = 16328;
        public static final int ContactItemView_contactItemName = 16329;
        /**
         * CoordinatorLayout_Layout_ entries, 16332–16338, are listed before
         * CoordinatorLayout_keylines (16330) and CoordinatorLayout_statusBarBackground (16331),
         * yet hold higher values.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 16332;
        public static final int CoordinatorLayout_Layout_layout_anchor = 16333;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 16334;
        public static final int CoordinatorLayout_Layout_layout_behavior = 16335;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 16336;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 16337;
        public static final int CoordinatorLayout_Layout_layout_keyline = 16338;
        public static final int CoordinatorLayout_keylines = 16330;
        public static final int CoordinatorLayout_statusBarBackground = 16331;
        /**
         * Two entries, 16339 and 16340. The decimal literals in this class end here.
         */
        public static final int CropImageView_aspectRatioX = 16339;
        public static final int CropImageView_aspectRatioY = 16340;
        /**
         * Values switch to hexadecimal literals with leading zeros. Base and padding do not affect
         * the int that results: 0x00004297 is 17047. The following entries keep rising by one in
         * listing order.
         */
        public static final int RecyclerView_spanCount = 0x00004297;
        public static final int RecyclerView_stackFromEnd = 0x00004298;
        /**
         * Five entries, 0x4299–0x429d. The member names match attr.left_bottom_radius (953) and
         * attr.left_top_radius (954), which are separate constants.
         */
        public static final int RoundCornerImageView_left_bottom_radius = 0x00004299;
        public static final int RoundCornerImageView_left_top_radius = 0x0000429a;
        public static final int RoundCornerImageView_radius = 0x0000429b;
        public static final int RoundCornerImageView_right_bottom_radius = 0x0000429c;
        public static final int RoundCornerImageView_right_top_radius = 0x0000429d;
        /**
         * Nine entries, 0x429e–0x42a6. The group prefix is spelled as it stands and must be
         * referenced exactly so.
         */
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
        /**
         * 13 entries, 0x42a9–0x42b5, with the only android_ member lowest.
         */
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
        /**
         * Seven entries, 0x42b6–0x42bc, in listing order.
         */
        public static final int SVGAImageView_antiAlias = 0x000042b6;
        public static final int SVGAImageView_autoPlay = 0x000042b7;
        public static final int SVGAImageView_clearsAfterDetached = 0x000042b8;
        public static final int SVGAImageView_clearsAfterStop = 0x000042b9;
        public static final int SVGAImageView_fillMode = 0x000042ba;
        public static final int SVGAImageView_loopCount = 0x000042bb;
        public static final int SVGAImageView_source = 0x000042bc;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x000042bd;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x000042be;
        /**
         * The four android_ members are listed in value order (focusable 0x42bf, maxWidth 0x42c0,
         * inputType 0x42c1, imeOptions 0x42c2), not alphabetically. This is the opposite of the
         * groups earlier in the class, where name order was kept and values were scrambled.
         */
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
        /**
         * 24 entries, 0x42d0–0x42e7, all with a tl_ member prefix, in listing order.
         */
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
        /**
         * Ten entries, 0x42f2–0x42fb. The plain cornerFamily and cornerSize come first, then their
         * four corner variants each.
         */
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
        /**
         * Eleven entries, 0x42fc–0x4306. The last two, strokeColor and strokeWidth, share names
         * with constants in other groups and in attr, for example attr tl_bar_stroke_color, but
         * are distinct.
         */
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
        /**
         * Three android_ members are out of order: enabled 0x4308, value 0x4309, stepSize 0x430a.
         * stepSize is listed before value but valued above it. From valueFrom at 0x430b the
         * listing and values agree through trackHeight at 0x431d.
         */
        public static final int Slider_android_enabled = 0x00004308;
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
        /**
         * 25 entries, 0x431e–0x4336. Many of the tl_ member names repeat SegmentTabLayout_'s, yet
         * tl_divider_color is 0x431e here, 0x42d3 there and 1661 in attr. Three constants share
         * that suffix.
         */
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
         * These two SmartRefreshLayout_Layout_ entries, 0x435a and 0x435b, are listed before the
         * SmartRefreshLayout_ run they follow numerically. That run spans 0x4337–0x4359.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x0000435a;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x0000435b;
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
         * Three Snackbar_ entries, 0x435c–0x435e. The SnackbarLayout_ group then starts at 0x435f
         * with its one android_ member lowest.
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
        /**
         * The android_ members again follow value order, not name order: entries 0x4367,
         * popupBackground 0x4368, prompt 0x4369, dropDownWidth 0x436a.
         */
        public static final int Spinner_android_entries = 0x00004367;
        public static final int Spinner_android_popupBackground = 0x00004368;
        public static final int Spinner_android_prompt = 0x00004369;
        public static final int Spinner_android_dropDownWidth = 0x0000436a;
        public static final int Spinner_popupTheme = 0x0000436b;
        /**
         * State_, StateListDrawable_, StateListDrawableItem_ and StateSet_ are four distinct
         * prefixes with consecutive values from 0x436c to 0x4375.
         */
        public static final int State_android_id = 0x0000436c;
        public static final int State_constraints = 0x0000436d;
        /**
         * The same six android_ suffixes as AnimatedStateListDrawableCompat_ above, listed in
         * value order from dither at 0x436e to exitFadeDuration at 0x4373. The values are
         * unrelated to those earlier ones: dither is 15404 there.
         */
        public static final int StateListDrawable_android_dither = 0x0000436e;
        public static final int StateListDrawable_android_visible = 0x0000436f;
        public static final int StateListDrawable_android_variablePadding = 0x00004370;
        public static final int StateListDrawable_android_constantSize = 0x00004371;
        public static final int StateListDrawable_android_enterFadeDuration = 0x00004372;
        public static final int StateListDrawable_android_exitFadeDuration = 0x00004373;
        public static final int StateListDrawableItem_android_drawable = 0x00004374;
        public static final int StateSet_defaultState = 0x00004375;
        /**
         * Six entries, 0x4376–0x437b.
         */
        public static final int SubsamplingScaleImageView_assetName = 0x00004376;
        public static final int SubsamplingScaleImageView_panEnabled = 0x00004377;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00004378;
        public static final int SubsamplingScaleImageView_src = 0x00004379;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x0000437a;
        public static final int SubsamplingScaleImageView_zoomEnabled = 0x0000437b;
        /**
         * The three android_ members lead in value order (textOn, textOff, thumb at
         * 0x437c–0x437e). The rest follow alphabetically to trackTintMode at 0x4389.
         */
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
        /**
         * Four entries, 0x438b–0x438e.
         */
        public static final int SynthesizedImageView_synthesized_default_image = 0x0000438b;
        public static final int SynthesizedImageView_synthesized_image_bg = 0x0000438c;
        public static final int SynthesizedImageView_synthesized_image_gap = 0x0000438d;
        public static final int SynthesizedImageView_synthesized_image_size = 0x0000438e;
        /**
         * Ten entries, 0x438f–0x4398. Member names mix camelCase and underscores (animLength
         * beside anim_duration). Both are kept as spelled, and ordering puts animLengthRand before
         * anim_duration.
         */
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
        /**
         * Three entries, 0x4399–0x439b. The lower-case textcolor and textsize also exist in attr
         * as 1618 and 1619, which are different constants.
         */
        public static final int TSeekBar_img = 0x00004399;
        public static final int TSeekBar_textcolor = 0x0000439a;
        public static final int TSeekBar_textsize = 0x0000439b;
        /**
         * Three entries, all android_ members, 0x439c–0x439e, listed in value order.
         */
        public static final int TabItem_android_icon = 0x0000439c;
        public static final int TabItem_android_layout = 0x0000439d;
        public static final int TabItem_android_text = 0x0000439e;
        /**
         * 26 entries, 0x439f–0x43b8, in listing order.
         */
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
        /**
         * Five entries, 0x43b9–0x43bd.
         */
        public static final int TemplateTitle_backText = 0x000043b9;
        public static final int TemplateTitle_canBack = 0x000043ba;
        public static final int TemplateTitle_moreImg = 0x000043bb;
        public static final int TemplateTitle_moreText = 0x000043bc;
        public static final int TemplateTitle_titleText = 0x000043bd;
        /**
         * Listing order here matches neither name nor value order. textSize (0x43be), typeface
         * (0x43bf) and textStyle (0x43c0) hold the lowest values but are listed after the color
         * and shadow members. textColor, listed first, is 0x43c1.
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
        /**
         * The non-android_ members follow at 0x43ca–0x43cd. TextAppearance_fontFamily (0x43ca) and
         * TextAppearance_android_fontFamily (0x43c8) are two separate constants despite the shared
         * suffix.
         */
        public static final int TextAppearance_fontFamily = 0x000043ca;
        public static final int TextAppearance_fontVariationSettings = 0x000043cb;
        public static final int TextAppearance_textAllCaps = 0x000043cc;
        public static final int TextAppearance_textLocale = 0x000043cd;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x000043ce;
        /**
         * Five android_ members, each traced by value: enabled 0x43cf, textColorHint 0x43d0,
         * maxWidth 0x43d1, minWidth 0x43d2, hint 0x43d3. The listing starts with textColorHint and
         * places hint third.
         */
        public static final int TextInputLayout_android_textColorHint = 0x000043d0;
        public static final int TextInputLayout_android_enabled = 0x000043cf;
        public static final int TextInputLayout_android_hint = 0x000043d3;
        public static final int TextInputLayout_android_maxWidth = 0x000043d1;
        public static final int TextInputLayout_android_minWidth = 0x000043d2;
        /**
         * From boxBackgroundColor at 0x43d4 the values follow the listing by one.
         */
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
         * Last styleable constant, 0x43f2. It is the highest value in the class and in the whole
         * outer class.
         */
        public static final int TextInputLayout_expandedHintEnabled = 0x000043f2;
  }


  /**
   * Constants written in hexadecimal, one per line with blank lines between. The names use
   * underscores for each level of the dotted naming, for example Theme_MaterialComponents_Light.
   */
  public static final class style {
    /**
     * The first three values are 0x39a0, 0x39a1 and then 0x39a3, so this class's values are not
     * gap-free. Nothing should compute one constant from another by offset.
     */
    public static final int Theme_Material3_Light_Dialog_Alert=0x000039a0;

    public static final int Theme_Material3_Light_Dialog_MinWidth=0x000039a1;

    public static final int Theme_Material3_Light_NoActionBar=0x000039a3;

    /**
     * From 0x39a4 the values rise by one through the DayNight_Bridge entries, but see the next
     * note for where listing and values part ways.
     */
    public static final int Theme_MaterialComponents=0x000039a4;

    public static final int Theme_MaterialComponents_BottomSheetDialog=0x000039a5;

    public static final int Theme_MaterialComponents_Bridge=0x000039a6;

    public static final int Theme_MaterialComponents_CompactMenu=0x000039a7;

    public static final int Theme_MaterialComponents_DayNight=0x000039a8;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x000039a9;

    public static final int Theme_MaterialComponents_DayNight_Bridge=0x000039aa;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x000039ab;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x000039ac;

    /**
     * Listed order puts DialogWhenLarge (0x39b5) before Dialog_Alert (0x39ae). Values place every
     * Dialog_ variant (0x39ae–0x39b4) first and DialogWhenLarge after them, so a name sort and a
     * value sort give different sequences.
     */
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x000039ad;

    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x000039b5;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x000039ae;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x000039af;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x000039b0;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x000039b1;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x000039b2;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x000039b3;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x000039b4;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x000039b6;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x000039b7;

    /**
     * Same split as above: Dialog 0x39b8, the Dialog_ variants 0x39b9–0x39bf, then DialogWhenLarge
     * 0x39c0, although the listing puts DialogWhenLarge second.
     */
    public static final int Theme_MaterialComponents_Dialog=0x000039b8;

    public static final int Theme_MaterialComponents_DialogWhenLarge=0x000039c0;

    public static final int Theme_MaterialComponents_Dialog_Alert=0x000039b9;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x000039ba;

    public static final int Theme_MaterialComponents_Dialog_Bridge=0x000039bb;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x000039bc;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x000039bd;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x000039be;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x000039bf;

    public static final int Theme_MaterialComponents_Light=0x000039c1;

    public static final int Theme_MaterialComponents_Light_BarSize=0x000039c2;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x000039c3;

    public static final int Theme_MaterialComponents_Light_Bridge=0x000039c4;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x000039c5;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x000039c6;

    /**
     * Third instance of the split: Light_Dialog 0x39c7, its variants 0x39c8–0x39ce, and
     * Light_DialogWhenLarge 0x39cf.
     */
    public static final int Theme_MaterialComponents_Light_Dialog=0x000039c7;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x000039cf;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x000039c8;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x000039c9;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x000039ca;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x000039cb;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x000039cc;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x000039cd;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x000039ce;

    public static final int Theme_MaterialComponents_Light_LargeTouch=0x000039d0;

    public static final int Theme_MaterialComponents_Light_NoActionBar=0x000039d1;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x000039d2;

    public static final int Theme_MaterialComponents_NoActionBar=0x000039d3;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x000039d4;

    /**
     * Two entries, 0x39d5 and 0x39d6. The next listed value jumps by 100, to 0x3a3a.
     */
    public static final int Theme_UMDefault=0x000039d5;

    public static final int Theme_UMDialog=0x000039d6;

    /**
     * Lower-case member name listed after the upper-case Theme_ names. Its value 0x3a3a sits one
     * below the first Widget_ entry.
     */
    public static final int Theme_dialog=0x00003a3a;

    /**
     * The Widget_AppCompat_ run begins here at 0x3a3b and rises by one through
     * Widget_AppCompat_Toolbar_Button_Navigation at 0x3a83.
     */
    public static final int Widget_AppCompat_ActionBar=0x00003a3b;

    public static final int Widget_AppCompat_ActionBar_Solid=0x00003a3c;

    public static final int Widget_AppCompat_ActionBar_TabBar=0x00003a3d;

    public static final int Widget_AppCompat_ActionBar_TabText=0x00003a3e;

    public static final int Widget_AppCompat_ActionBar_TabView=0x00003a3f;

    public static final int Widget_AppCompat_ActionButton=0x00003a40;

    public static final int Widget_AppCompat_ActionButton_CloseMode=0x00003a41;

    public static final int Widget_AppCompat_ActionButton_Overflow=0x00003a42;

    public static final int Widget_AppCompat_ActionMode=0x00003a43;

    public static final int Widget_AppCompat_ActivityChooserView=0x00003a44;

    public static final int Widget_AppCompat_AutoCompleteTextView=0x00003a45;

    public static final int Widget_AppCompat_Button=0x00003a46;

    /**
     * The listing puts ButtonBar (0x3a4c) and ButtonBar_AlertDialog (0x3a4d) before
     * Button_Borderless (0x3a47). The values again place the Button_ variants first.
     */
    public static final int Widget_AppCompat_ButtonBar=0x00003a4c;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x00003a4d;

    public static final int Widget_AppCompat_Button_Borderless=0x00003a47;

    public static final int Widget_AppCompat_Button_Borderless_Colored=0x00003a48;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x00003a49;

    public static final int Widget_AppCompat_Button_Colored=0x00003a4a;

    public static final int Widget_AppCompat_Button_Small=0x00003a4b;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x00003a4e;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x00003a4f;

    public static final int Widget_AppCompat_CompoundButton_Switch=0x00003a50;

    public static final int Widget_AppCompat_DrawerArrowToggle=0x00003a51;

    public static final int Widget_AppCompat_DropDownItem_Spinner=0x00003a52;

    public static final int Widget_AppCompat_EditText=0x00003a53;

    public static final int Widget_AppCompat_ImageButton=0x00003a54;

    /**
     * The Light_ variants, 0x3a55–0x3a6a, sit inside the Widget_AppCompat_ run rather than in a
     * separate range.
     */
    public static final int Widget_AppCompat_Light_ActionBar=0x00003a55;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x00003a56;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x00003a57;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x00003a58;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x00003a59;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x00003a5a;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x00003a5b;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x00003a5c;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x00003a5d;

    public static final int Widget_AppCompat_Light_ActionButton=0x00003a5e;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x00003a5f;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x00003a60;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x00003a61;

    public static final int Widget_AppCompat_Light_ActivityChooserView=0x00003a62;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x00003a63;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x00003a64;

    public static final int Widget_AppCompat_Light_ListPopupWindow=0x00003a65;

    public static final int Widget_AppCompat_Light_ListView_DropDown=0x00003a66;

    public static final int Widget_AppCompat_Light_PopupMenu=0x00003a67;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x00003a68;

    public static final int Widget_AppCompat_Light_SearchView=0x00003a69;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x00003a6a;

    public static final int Widget_AppCompat_ListMenuView=0x00003a6b;

    public static final int Widget_AppCompat_ListPopupWindow=0x00003a6c;

    public static final int Widget_AppCompat_ListView=0x00003a6d;

    public static final int Widget_AppCompat_ListView_DropDown=0x00003a6e;

    public static final int Widget_AppCompat_ListView_Menu=0x00003a6f;

    public static final int Widget_AppCompat_PopupMenu=0x00003a70;

    public static final int Widget_AppCompat_PopupMenu_Overflow=0x00003a71;

    public static final int Widget_AppCompat_PopupWindow=0x00003a72;

    public static final int Widget_AppCompat_ProgressBar=0x00003a73;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x00003a74;

    public static final int Widget_AppCompat_RatingBar=0x00003a75;

    public static final int Widget_AppCompat_RatingBar_Indicator=0x00003a76;

    public static final int Widget_AppCompat_RatingBar_Small=0x00003a77;

    public static final int Widget_AppCompat_SearchView=0x00003a78;

    public static final int Widget_AppCompat_SearchView_ActionBar=0x00003a79;

    public static final int Widget_AppCompat_SeekBar=0x00003a7a;

    public static final int Widget_AppCompat_SeekBar_Discrete=0x00003a7b;

    public static final int Widget_AppCompat_Spinner=0x00003a7c;

    public static final int Widget_AppCompat_Spinner_DropDown=0x00003a7d;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x00003a7e;

    public static final int Widget_AppCompat_Spinner_Underlined=0x00003a7f;

    public static final int Widget_AppCompat_TextView=0x00003a80;

    public static final int Widget_AppCompat_TextView_SpinnerItem=0x00003a81;

    public static final int Widget_AppCompat_Toolbar=0x00003a82;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x00003a83;

    /**
     * Two Widget_Compat_ entries, 0x3a84 and 0x3a85, then the Widget_Design_ run from 0x3a86 to
     * 0x3a90.
     */
    public static final int Widget_Compat_NotificationActionContainer=0x00003a84;

    public static final int Widget_Compat_NotificationActionText=0x00003a85;

    public static final int Widget_Design_AppBarLayout=0x00003a86;

    public static final int Widget_Design_BottomNavigationView=0x00003a87;

    public static final int Widget_Design_BottomSheet_Modal=0x00003a88;

    public static final int Widget_Design_CollapsingToolbar=0x00003a89;

    public static final int Widget_Design_FloatingActionButton=0x00003a8a;

    public static final int Widget_Design_NavigationView=0x00003a8b;

    public static final int Widget_Design_ScrimInsetsFrameLayout=0x00003a8c;

    public static final int Widget_Design_Snackbar=0x00003a8d;

    public static final int Widget_Design_TabLayout=0x00003a8e;

    public static final int Widget_Design_TextInputEditText=0x00003a8f;

    public static final int Widget_Design_TextInputLayout=0x00003a90;

    /**
     * Widget_Material3_ run begins at 0x3a91 and ends with the Tooltip entry at 0x3b18.
     */
    public static final int Widget_Material3_ActionBar_Solid=0x00003a91;

    public static final int Widget_Material3_ActionMode=0x00003a92;

    public static final int Widget_Material3_AppBarLayout=0x00003a93;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox=0x00003a94;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense=0x00003a95;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox=0x00003a96;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense=0x00003a97;

    public static final int Widget_Material3_Badge=0x00003a98;

    public static final int Widget_Material3_BottomAppBar=0x00003a99;

    public static final int Widget_Material3_BottomNavigationView=0x00003a9a;

    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator=0x00003a9b;

    public static final int Widget_Material3_BottomSheet=0x00003a9c;

    public static final int Widget_Material3_BottomSheet_Modal=0x00003a9d;

    public static final int Widget_Material3_Button=0x00003a9e;

    public static final int Widget_Material3_Button_ElevatedButton=0x00003a9f;

    public static final int Widget_Material3_Button_ElevatedButton_Icon=0x00003aa0;

    public static final int Widget_Material3_Button_Icon=0x00003aa1;

    public static final int Widget_Material3_Button_IconButton=0x00003aa2;

    public static final int Widget_Material3_Button_OutlinedButton=0x00003aa3;

    public static final int Widget_Material3_Button_OutlinedButton_Icon=0x00003aa4;

    public static final int Widget_Material3_Button_TextButton=0x00003aa5;

    public static final int Widget_Material3_Button_TextButton_Dialog=0x00003aa6;

    public static final int Widget_Material3_Button_TextButton_Dialog_Flush=0x00003aa7;

    public static final int Widget_Material3_Button_TextButton_Dialog_Icon=0x00003aa8;

    public static final int Widget_Material3_Button_TextButton_Icon=0x00003aa9;

    public static final int Widget_Material3_Button_TextButton_Snackbar=0x00003aaa;

    public static final int Widget_Material3_Button_TonalButton=0x00003aab;

    public static final int Widget_Material3_Button_TonalButton_Icon=0x00003aac;

    public static final int Widget_Material3_Button_UnelevatedButton=0x00003aad;

    public static final int Widget_Material3_CardView_Elevated=0x00003aae;

    public static final int Widget_Material3_CardView_Filled=0x00003aaf;

    public static final int Widget_Material3_CardView_Outlined=0x00003ab0;

    public static final int Widget_Material3_CheckedTextView=0x00003ab1;

    /**
     * ChipGroup is listed before the Chip_ entries but valued after them. The Chip_ entries span
     * 0x3ab2–0x3abb and ChipGroup is 0x3abc.
     */
    public static final int Widget_Material3_ChipGroup=0x00003abc;

    public static final int Widget_Material3_Chip_Assist=0x00003ab2;

    public static final int Widget_Material3_Chip_Assist_Elevated=0x00003ab3;

    public static final int Widget_Material3_Chip_Filter=0x00003ab4;

    public static final int Widget_Material3_Chip_Filter_Elevated=0x00003ab5;

    public static final int Widget_Material3_Chip_Input=0x00003ab6;

    public static final int Widget_Material3_Chip_Input_Elevated=0x00003ab7;

    public static final int Widget_Material3_Chip_Input_Icon=0x00003ab8;

    public static final int Widget_Material3_Chip_Input_Icon_Elevated=0x00003ab9;

    public static final int Widget_Material3_Chip_Suggestion=0x00003aba;

    public static final int Widget_Material3_Chip_Suggestion_Elevated=0x00003abb;

    public static final int Widget_Material3_CircularProgressIndicator=0x00003abd;

    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall=0x00003abe;

    public static final int Widget_Material3_CircularProgressIndicator_Medium=0x00003abf;

    public static final int Widget_Material3_CircularProgressIndicator_Small=0x00003ac0;

    public static final int Widget_Material3_CollapsingToolbar=0x00003ac1;

    public static final int Widget_Material3_CollapsingToolbar_Large=0x00003ac2;

    public static final int Widget_Material3_CollapsingToolbar_Medium=0x00003ac3;

    public static final int Widget_Material3_CompoundButton_CheckBox=0x00003ac4;

    public static final int Widget_Material3_CompoundButton_RadioButton=0x00003ac5;

    public static final int Widget_Material3_CompoundButton_Switch=0x00003ac6;

    public static final int Widget_Material3_DrawerLayout=0x00003ac7;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary=0x00003ac8;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary=0x00003ac9;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface=0x00003aca;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary=0x00003acb;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary=0x00003acc;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary=0x00003acd;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface=0x00003ace;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary=0x00003acf;

    public static final int Widget_Material3_FloatingActionButton_Large_Primary=0x00003ad0;

    public static final int Widget_Material3_FloatingActionButton_Large_Secondary=0x00003ad1;

    public static final int Widget_Material3_FloatingActionButton_Large_Surface=0x00003ad2;

    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary=0x00003ad3;

    public static final int Widget_Material3_FloatingActionButton_Primary=0x00003ad4;

    public static final int Widget_Material3_FloatingActionButton_Secondary=0x00003ad5;

    public static final int Widget_Material3_FloatingActionButton_Surface=0x00003ad6;

    public static final int Widget_Material3_FloatingActionButton_Tertiary=0x00003ad7;

    public static final int Widget_Material3_Light_ActionBar_Solid=0x00003ad8;

    public static final int Widget_Material3_LinearProgressIndicator=0x00003ad9;

    public static final int Widget_Material3_MaterialCalendar=0x00003ada;

    public static final int Widget_Material3_MaterialCalendar_Day=0x00003adb;

    /**
     * The listing puts DayOfWeekLabel (0x3adf) and DayTextView (0x3ae0) before Day_Invalid
     * (0x3adc), Day_Selected (0x3add) and Day_Today (0x3ade).
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel=0x00003adf;

    public static final int Widget_Material3_MaterialCalendar_DayTextView=0x00003ae0;

    public static final int Widget_Material3_MaterialCalendar_Day_Invalid=0x00003adc;

    public static final int Widget_Material3_MaterialCalendar_Day_Selected=0x00003add;

    public static final int Widget_Material3_MaterialCalendar_Day_Today=0x00003ade;

    public static final int Widget_Material3_MaterialCalendar_Fullscreen=0x00003ae1;

    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton=0x00003ae2;

    public static final int Widget_Material3_MaterialCalendar_HeaderDivider=0x00003ae3;

    public static final int Widget_Material3_MaterialCalendar_HeaderLayout=0x00003ae4;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection=0x00003ae5;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen=0x00003ae6;

    public static final int Widget_Material3_MaterialCalendar_HeaderTitle=0x00003ae7;

    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton=0x00003ae8;

    public static final int Widget_Material3_MaterialCalendar_Item=0x00003ae9;

    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton=0x00003aea;

    public static final int Widget_Material3_MaterialCalendar_MonthTextView=0x00003aeb;

    public static final int Widget_Material3_MaterialCalendar_Year=0x00003aec;

    /**
     * YearNavigationButton (0x3aef) is listed before Year_Selected (0x3aed) and Year_Today
     * (0x3aee), the same name-versus-value split.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton=0x00003aef;

    public static final int Widget_Material3_MaterialCalendar_Year_Selected=0x00003aed;

    public static final int Widget_Material3_MaterialCalendar_Year_Today=0x00003aee;

    public static final int Widget_Material3_MaterialDivider=0x00003af0;

    public static final int Widget_Material3_MaterialDivider_Heavy=0x00003af1;

    public static final int Widget_Material3_MaterialTimePicker=0x00003af2;

    public static final int Widget_Material3_MaterialTimePicker_Button=0x00003af3;

    public static final int Widget_Material3_MaterialTimePicker_Clock=0x00003af4;

    public static final int Widget_Material3_MaterialTimePicker_Display=0x00003af5;

    public static final int Widget_Material3_MaterialTimePicker_Display_Divider=0x00003af6;

    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText=0x00003af7;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText=0x00003af8;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout=0x00003af9;

    public static final int Widget_Material3_MaterialTimePicker_ImageButton=0x00003afa;

    public static final int Widget_Material3_NavigationRailView=0x00003afb;

    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=0x00003afc;

    public static final int Widget_Material3_NavigationView=0x00003afd;

    public static final int Widget_Material3_PopupMenu=0x00003afe;

    public static final int Widget_Material3_PopupMenu_ContextMenu=0x00003aff;

    public static final int Widget_Material3_PopupMenu_ListPopupWindow=0x00003b00;

    public static final int Widget_Material3_PopupMenu_Overflow=0x00003b01;

    public static final int Widget_Material3_Slider=0x00003b02;

    public static final int Widget_Material3_Snackbar=0x00003b03;

    public static final int Widget_Material3_Snackbar_FullWidth=0x00003b04;

    public static final int Widget_Material3_Snackbar_TextView=0x00003b05;

    public static final int Widget_Material3_TabLayout=0x00003b06;

    public static final int Widget_Material3_TabLayout_OnSurface=0x00003b07;

    public static final int Widget_Material3_TabLayout_Secondary=0x00003b08;

    public static final int Widget_Material3_TextInputEditText_FilledBox=0x00003b09;

    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=0x00003b0a;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox=0x00003b0b;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=0x00003b0c;

    public static final int Widget_Material3_TextInputLayout_FilledBox=0x00003b0d;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=0x00003b0e;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x00003b0f;

    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=0x00003b10;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox=0x00003b11;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=0x00003b12;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00003b13;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00003b14;

    public static final int Widget_Material3_Toolbar=0x00003b15;

    public static final int Widget_Material3_Toolbar_OnSurface=0x00003b16;

    public static final int Widget_Material3_Toolbar_Surface=0x00003b17;

    public static final int Widget_Material3_Tooltip=0x00003b18;

    /**
     * Widget_MaterialComponents_ run starts at 0x3b19, one past the Widget_Material3_ run's end.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary=0x00003b19;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x00003b1a;

    public static final int Widget_MaterialComponents_ActionBar_Solid=0x00003b1b;

    public static final int Widget_MaterialComponents_ActionBar_Surface=0x00003b1c;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x00003b1d;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x00003b1e;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x00003b1f;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x00003b20;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x00003b21;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x00003b22;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x00003b23;

    public static final int Widget_MaterialComponents_Badge=0x00003b24;

    public static final int Widget_MaterialComponents_BottomAppBar=0x00003b25;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x00003b26;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x00003b27;

    public static final int Widget_MaterialComponents_BottomNavigationView=0x00003b28;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x00003b29;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x00003b2a;

    public static final int Widget_MaterialComponents_BottomSheet=0x00003b2b;

    /**
     * Last style constant, 0x3b2c. Similar names elsewhere hold other values:
     * Widget_Design_BottomSheet_Modal is 0x3a88 and Widget_Material3_BottomSheet_Modal is 0x3a9d.
     */
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x00003b2c;

  }


  /**
   * Decimal constants from 12778 to 13255. The listing is not in value order: it starts at 13071,
   * runs up to 13255, then drops back to 12778 and rises to 13070.
   */
  public static final class string {
        /**
         * Listed first but numerically follows the last entry of this class,
         * lp_override_role_teacher_or_assistant_has_permission at 13070. Its name sorts with the
         * lp_ entries.
         */
        public static final int lp_recorder_hint = 13071;
        public static final int m3_ref_typeface_brand_display_regular = 13072;
        public static final int m3_ref_typeface_brand_medium = 13073;
        public static final int m3_ref_typeface_brand_regular = 13074;
        public static final int m3_ref_typeface_plain_medium = 13075;
        public static final int m3_ref_typeface_plain_regular = 13076;
        /**
         * Five m3_sys_motion_easing_ entries, 13077–13081, parallel five material_motion_easing_
         * entries at 13110–13114. They have the same suffixes but are separate constants.
         */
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
         * Short lower-case names that follow are kept exactly as spelled. Their values continue by
         * one from 13096.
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
        /**
         * The material_ run ends at 13123 with material_timepicker_text_input_mode_description.
         * The next entry takes 13124.
         */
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
        /**
         * mon (13143) and mmon (13131) are distinct constants. mmon sorts earlier because its
         * second letter precedes o.
         */
        public static final int mon = 13143;
        public static final int moneySymbol = 13144;
        public static final int more_contact_label = 13145;
        public static final int more_conversation_label = 13146;
        public static final int more_group_label = 13147;
        public static final int move_out_backlist = 13148;
        public static final int move_owner = 13149;
        public static final int move_up_to_cancel = 13150;
        /**
         * A run of 105 entries sharing one prefix, 13151–13255, each one above the last in listing
         * order.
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
         * The listing restarts lower here at 12778. From this entry the values rise by one,
         * without a break, to 13070 at the end of the class.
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
        /**
         * kun (12835) and kun2 (12836) are adjacent but unrelated beyond their names. The digit in
         * a name carries no meaning the code relies on.
         */
        public static final int kun = 12835;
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
         * Nine entries, 12846–12854, sharing the library_roundedimageview_ prefix. Like every
         * other field here, they hold only the identifying number, not the text.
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
         * A run of 184 entries sharing the live_ prefix, 12860–13043, in listing order.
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
        /**
         * live_me (12955) sorts after live_max_screen (12954) and before live_media_* (12956),
         * because the listing compares character by character.
         */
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
        /**
         * Four entries sharing the live_playback_generate_now prefix, 12996–12999. The shortest
         * name comes first, then _negative, _positive and _tip.
         */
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
        /**
         * Last live_ entry, 13043. The short name after it continues at 13044.
         */
        public static final int live_white_board_1 = 13043;
        public static final int liwu = 13044;
        public static final int load_msg_error = 13045;
        public static final int loading_more = 13046;
        public static final int location_message = 13047;
        public static final int location_prefix = 13048;
        public static final int location_recv = 13049;
        public static final int lockrotation = 13050;
        /**
         * Six login_ entries, 13051–13056, follow login itself. Then logout and logout_hint take
         * 13057 and 13058.
         */
        public static final int login = 13051;
        public static final int login_failure_failed = 13052;
        public static final int login_password = 13053;
        public static final int login_phoneNo = 13054;
        public static final int login_third = 13055;
        public static final int login_tip = 13056;
        public static final int logout = 13057;
        public static final int logout_hint = 13058;
        /**
         * The lp_ entries, 13059–13070, close the class. Their successor by value,
         * lp_recorder_hint 13071, is the entry listed first.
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
        public static final int lp_override_role_teacher_or_assistant_has_permission = 13070;

  }


  /**
   * Decimal literals from 7194 up to 8101, then hexadecimal literals from 0x2011 to 0x2224. The
   * switch of base changes nothing about the field type.
   */
  public static final class id {
        /**
         * First run of the id class, starting at 7194 and rising by one with the listing through
         * 7318.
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
        public static final int bjy_base_live_countdown_text_container=7213;
        public static final int bjy_base_question_options_line_1=7214;
        public static final int bjy_base_question_options_line_2=7215;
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
         * Mixed-case names are ordered with upper-case letters ahead of lower-case ones at the
         * same position: blackList 7319, blackTranslucenceCoverLayer 7320, blocking 7321.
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
         * btnCancel through btnSwitch (7350–7354) come before btn_background (7355), so here
         * upper-case letters sort ahead of the underscore.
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
         * button is 7370 and button1 to button5 are 7371–7375. The name digits and the values rise
         * together here, but no code should rely on that pattern.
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
        /**
         * child_1 to child_5 take 7447–7451, then chip (7452), chip1 to chip3 (7453–7455) and
         * chip_group (7456).
         */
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
         * 16 entries sharing the ci prefix, 7461–7476, each one above the last.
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
         * country_name is 7604 and country_name1 to country_name5 follow at 7605–7609. The same
         * pattern repeats for country_number at 7610–7615.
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
         * Nine cover_player_controller_ entries, 7617–7625, then cover_view_stub at 7626.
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
        public static final int dialog_Group=7666;
        public static final int dialog_base_content=7667;
        public static final int dialog_base_edit=7668;
        public static final int dialog_base_title=7669;
        public static final int dialog_base_title_container=7670;
        /**
         * Last entry of the decimal run, 7671. The next field jumps to 8101.
         */
        public static final int dialog_button=7671;
        /**
         * A field named id inside the class named id, referenced as R2.id.id. Java allows a field
         * to share its enclosing class's name because fields and types live in separate
         * namespaces.
         */
        public static final int id=8101;
		/**
		 * Hex run begins, tab-indented. 0x2011 is 8209, which is 108 above the preceding 8101.
		 * Values then rise by one with the listing through 0x2224.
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
		 * iv (0x2044) and the camelCase ivX names (0x2045–0x2057) come before iv_add (0x2058), the
		 * same upper-case-before-underscore order as the btn names above.
		 */
		public static final int iv = 0x2044;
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
		 * The iv_ run, 0x2058–0x2103, in listing order.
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
		 * iv_star1 to iv_star5 take 0x20e2–0x20e6, five consecutive values.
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
		 * ivedio (0x2104) and ivscreen (0x2105) sort after every iv_ name because lower-case
		 * letters come after the underscore.
		 */
		public static final int ivedio = 0x2104;
		public static final int ivscreen = 0x2105;
		public static final int jcameraview = 0x2106;
		public static final int join_type_bar = 0x2107;
		public static final int jumpToEnd = 0x2108;
		public static final int jumpToStart = 0x2109;
		public static final int lLayout_bg = 0x210a;
		public static final int lLayout_content = 0x210b;
		public static final int labeled = 0x210c;
		public static final int language_select_btn = 0x210d;
		public static final int laserContainer = 0x210e;
		public static final int last_select_day = 0x210f;
		public static final int last_select_day_ignore_current = 0x2110;
		public static final int lastmonth = 0x2111;
		public static final int lav_record = 0x2112;
		/**
		 * layout here is 0x2113, which is 8467. string.layout is 12843 and attr.layout is 875. The
		 * same simple name in three classes gives three unrelated constants.
		 */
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
		/**
		 * line, line1 and line3 are 0x2136–0x2138. The values are consecutive though the name
		 * digits skip.
		 */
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
		 * llContainer and llPenMenu (0x2165, 0x2166) precede the ll_ run that starts at 0x2167.
		 */
		public static final int llContainer = 0x2165;
		public static final int llPenMenu = 0x2166;
		/**
		 * The ll_ run, 0x2167–0x221d, in listing order.
		 */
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
		 * Seven llayout_ entries, 0x221e–0x2224, end the id class. 0x2224 is its highest value.
		 */
		public static final int llayout_change_psw = 0x221e;
		public static final int llayout_close = 0x221f;
		public static final int llayout_comment = 0x2220;
		public static final int llayout_comment_header = 0x2221;
		public static final int llayout_controlor = 0x2222;
		public static final int llayout_iknow = 0x2223;
		public static final int llayout_item_bottom = 0x2224;
  }

    
    
  /**
   * Decimal constants from 1872 to 2249, one above the other in listing order throughout.
   */
  public static final class color {
        /**
         * 25 entries with the abc_ prefix, 1872–1896.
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
        /**
         * The base_ run, 1922–1997. Digits and letters inside a member name, such as 10p, are part
         * of the name only and do not influence the value.
         */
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
        /**
         * The dark and light variants sit in adjacent pairs, with dark first:
         * blackboard_color_dark 1956 and blackboard_color_light 1957.
         */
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
        /**
         * black (2042), black1 (2043) and black_1a (2044) show the digit sorting before the
         * underscore in this listing.
         */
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
        /**
         * A run of 51 entries sharing one prefix, 2106–2156.
         */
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
        /**
         * color_ names carry what looks like a colour code, but each constant is only its listed
         * number: color_000000 is 2167 and color_00000000 is 2168.
         */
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
        /**
         * color_25CCB8 (2184) and color_25ccb8 (2185) differ only in letter case and are two
         * separate constants. Java names are case-sensitive.
         */
        public static final int color_25CCB8 = 2184;
        public static final int color_25ccb8 = 2185;
        public static final int color_26ceba = 2186;
        public static final int color_282828 = 2187;
        public static final int color_282B2E = 2188;
        public static final int color_282d31 = 2189;
        public static final int color_303030 = 2190;
        public static final int color_332CC7B = 2191;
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
        public static final int color_b8b8b8 = 2243;
        public static final int color_baba = 2244;
        public static final int color_d3d3d3 = 2245;
        public static final int color_dcdcdc = 2246;
        public static final int color_e0e0e0 = 2247;
        public static final int color_e64f46 = 2248;
        /**
         * Last color constant, 2249.
         */
        public static final int color_e64f77 = 2249;
  }

  /**
   * Decimal constants from 4063 to 4141. The numbers inside member names are unrelated to the
   * values.
   */
  public static final class dimen {
        /**
         * Six text_size_ entries, 4063–4068, in alphabetical order (large, medium, micro, middle,
         * small, xlarge), not in size order.
         */
        public static final int text_size_large=4063;
        public static final int text_size_medium=4064;
        public static final int text_size_micro=4065;
        public static final int text_size_middle=4066;
        public static final int text_size_small=4067;
        public static final int text_size_xlarge=4068;
        /**
         * Names sort as text, not as numbers. textsize_10 is 4069, textsize_26 is 4083 and
         * textsize_9 comes last at 4084.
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
        /**
         * Also sorted as text: _12 is 4125, _17 is 4129, _2 is 4130, _3 is 4131 and _30 is 4132.
         * Neither the name order nor the values follow the numeric suffix.
         */
        public static final int video_check_padding_12=4125;
        public static final int video_check_padding_14=4126;
        public static final int video_check_padding_15=4127;
        public static final int video_check_padding_16=4128;
        public static final int video_check_padding_17=4129;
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
        /**
         * The class ends with xian at 4140 and xian1 at 4141.
         */
        public static final int xian=4140;
        public static final int xian1=4141;
  }


  /**
   * Decimal constants from 585, with a blank line between early entries. The listing jumps from
   * 1077 straight to 1563.
   */
  public static final class attr {

      /**
       * Eight custom entries, 585–592, end with customStringValue. customNavigationLayout (590)
       * sorts among them by name.
       */
      public static final int customColorDrawableValue = 585;

      public static final int customColorValue = 586;

      public static final int customDimension = 587;

      public static final int customFloatValue = 588;

      public static final int customIntegerValue = 589;

      public static final int customNavigationLayout = 590;

      public static final int customPixelDimension = 591;

      public static final int customStringValue = 592;

      public static final int dayInvalidStyle = 593;

      public static final int daySelectedStyle = 594;

      public static final int dayStyle = 595;

      public static final int dayTodayStyle = 596;

      /**
       * dayTodayStyle is 596 and day_text_size is 597, so in this stretch the underscore sorts
       * after upper-case letters.
       */
      public static final int day_text_size = 597;

      public static final int defaultDuration = 598;

      public static final int defaultItemCount = 599;

      public static final int defaultQueryHint = 600;

      public static final int defaultState = 601;

      public static final int default_image = 602;

      public static final int default_status = 603;

      public static final int deltaPolarAngle = 604;

      public static final int deltaPolarRadius = 605;

      public static final int deltaX = 606;

      public static final int deltaY = 607;

      public static final int deriveConstraintsFrom = 608;

      public static final int dialogCornerRadius = 609;

      public static final int dialogPreferredPadding = 610;

      public static final int dialogTheme = 611;

      public static final int direction = 612;

      public static final int displayOptions = 613;

      public static final int divider = 614;

      public static final int dividerColor = 615;

      public static final int dividerDrawable = 616;

      public static final int dividerDrawableHorizontal = 617;

      public static final int dividerDrawableVertical = 618;

      public static final int dividerHorizontal = 619;

      public static final int dividerInsetEnd = 620;

      public static final int dividerInsetStart = 621;

      public static final int dividerPadding = 622;

      public static final int dividerThickness = 623;

      public static final int dividerVertical = 624;

      public static final int dividerWidth = 625;

      public static final int dotsColor = 626;

      public static final int dragDirection = 627;

      public static final int dragScale = 628;

      public static final int dragThreshold = 629;

      public static final int drawPath = 630;

      public static final int drawableBottomCompat = 631;

      public static final int drawableEndCompat = 632;

      public static final int drawableLeftCompat = 633;

      public static final int drawableRightCompat = 634;

      public static final int drawableSize = 635;

      public static final int drawableStartCompat = 636;

      public static final int drawableTint = 637;

      public static final int drawableTintMode = 638;

      public static final int drawableTopCompat = 639;

      public static final int drawerArrowStyle = 640;

      public static final int drawerLayoutCornerSize = 641;

      public static final int drawerLayoutStyle = 642;

      public static final int dropDownListViewStyle = 643;

      public static final int dropdownListPreferredItemHeight = 644;

      public static final int duration = 645;

      public static final int duration_max = 646;

      public static final int dynamicColorThemeOverlay = 647;

      public static final int editTextBackground = 648;

      public static final int editTextColor = 649;

      public static final int editTextStyle = 650;

      public static final int elevation = 651;

      public static final int elevationOverlayAccentColor = 652;

      public static final int elevationOverlayColor = 653;

      public static final int elevationOverlayEnabled = 654;

      public static final int enable = 655;

      public static final int enableEdgeToEdge = 656;

      public static final int endIconCheckable = 657;

      public static final int endIconContentDescription = 658;

      public static final int endIconDrawable = 659;

      public static final int endIconMode = 660;

      public static final int endIconTint = 661;

      public static final int endIconTintMode = 662;

      public static final int enforceMaterialTheme = 663;

      public static final int enforceTextAppearance = 664;

      public static final int ensureMinTouchTargetSize = 665;

      public static final int errorContentDescription = 666;

      public static final int errorEnabled = 667;

      public static final int errorIconDrawable = 668;

      public static final int errorIconTint = 669;

      public static final int errorIconTintMode = 670;

      public static final int errorTextAppearance = 671;

      public static final int errorTextColor = 672;

      public static final int expandActivityOverflowButtonDrawable = 673;

      public static final int expandText = 674;

      public static final int expanded = 675;

      public static final int expandedHintEnabled = 676;

      public static final int expandedTitleGravity = 677;

      public static final int expandedTitleMargin = 678;

      public static final int expandedTitleMarginBottom = 679;

      public static final int expandedTitleMarginEnd = 680;

      public static final int expandedTitleMarginStart = 681;

      public static final int expandedTitleMarginTop = 682;

      public static final int expandedTitleTextAppearance = 683;

      public static final int expandedTitleTextColor = 684;

      public static final int extendMotionSpec = 685;

      public static final int extendedFloatingActionButtonPrimaryStyle = 686;

      public static final int extendedFloatingActionButtonSecondaryStyle = 687;

      public static final int extendedFloatingActionButtonStyle = 688;

      public static final int extendedFloatingActionButtonSurfaceStyle = 689;

      public static final int extendedFloatingActionButtonTertiaryStyle = 690;

      public static final int extraMultilineHeightEnabled = 691;

      public static final int fabAlignmentMode = 692;

      public static final int fabAnimationMode = 693;

      public static final int fabCradleMargin = 694;

      public static final int fabCradleRoundedCornerRadius = 695;

      public static final int fabCradleVerticalOffset = 696;

      public static final int fabCustomSize = 697;

      public static final int fabSize = 698;

      public static final int fadeDuration = 699;

      public static final int failureImage = 700;

      public static final int failureImageScaleType = 701;

      public static final int fastScrollEnabled = 702;

      public static final int fastScrollHorizontalThumbDrawable = 703;

      public static final int fastScrollHorizontalTrackDrawable = 704;

      public static final int fastScrollVerticalThumbDrawable = 705;

      public static final int fastScrollVerticalTrackDrawable = 706;

      public static final int fillMode = 707;

      public static final int firstBaselineToTopHeight = 708;

      public static final int fixAspectRatio = 709;

      public static final int flexDirection = 710;

      public static final int flexWrap = 711;

      public static final int floatingActionButtonLargePrimaryStyle = 712;

      public static final int floatingActionButtonLargeSecondaryStyle = 713;

      public static final int floatingActionButtonLargeStyle = 714;

      public static final int floatingActionButtonLargeSurfaceStyle = 715;

      public static final int floatingActionButtonLargeTertiaryStyle = 716;

      public static final int floatingActionButtonPrimaryStyle = 717;

      public static final int floatingActionButtonSecondaryStyle = 718;

      public static final int floatingActionButtonStyle = 719;

      public static final int floatingActionButtonSurfaceStyle = 720;

      public static final int floatingActionButtonTertiaryStyle = 721;

      public static final int flow_firstHorizontalBias = 722;

      public static final int flow_firstHorizontalStyle = 723;

      public static final int flow_firstVerticalBias = 724;

      public static final int flow_firstVerticalStyle = 725;

      public static final int flow_horizontalAlign = 726;

      public static final int flow_horizontalBias = 727;

      public static final int flow_horizontalGap = 728;

      public static final int flow_horizontalStyle = 729;

      public static final int flow_lastHorizontalBias = 730;

      public static final int flow_lastHorizontalStyle = 731;

      public static final int flow_lastVerticalBias = 732;

      public static final int flow_lastVerticalStyle = 733;

      public static final int flow_maxElementsWrap = 734;

      public static final int flow_padding = 735;

      public static final int flow_verticalAlign = 736;

      public static final int flow_verticalBias = 737;

      public static final int flow_verticalGap = 738;

      public static final int flow_verticalStyle = 739;

      public static final int flow_wrapMode = 740;

      public static final int font = 741;

      public static final int fontFamily = 742;

      public static final int fontProviderAuthority = 743;

      public static final int fontProviderCerts = 744;

      public static final int fontProviderFetchStrategy = 745;

      public static final int fontProviderFetchTimeout = 746;

      public static final int fontProviderPackage = 747;

      public static final int fontProviderQuery = 748;

      public static final int fontProviderSystemFontFamily = 749;

      public static final int fontStyle = 750;

      public static final int fontVariationSettings = 751;

      public static final int fontWeight = 752;

      public static final int forceApplySystemWindowInsetTop = 753;

      public static final int foregroundInsidePadding = 754;

      /**
       * Eleven fpi_ entries, 755–765.
       */
      public static final int fpi_cornerRadius = 755;

      public static final int fpi_gap = 756;

      public static final int fpi_height = 757;

      public static final int fpi_isSnap = 758;

      public static final int fpi_selectColor = 759;

      public static final int fpi_selectRes = 760;

      public static final int fpi_strokeColor = 761;

      public static final int fpi_strokeWidth = 762;

      public static final int fpi_unselectColor = 763;

      public static final int fpi_unselectRes = 764;

      public static final int fpi_width = 765;

      public static final int framePosition = 766;

      public static final int gapBetweenBars = 767;

      public static final int gestureInsetBottomIgnored = 768;

      public static final int gesture_mode = 769;

      public static final int goIcon = 770;

      public static final int guidelines = 771;

      public static final int hacky_preview = 772;

      public static final int haloColor = 773;

      public static final int haloRadius = 774;

      public static final int headerLayout = 775;

      public static final int heart_height = 776;

      public static final int heart_width = 777;

      public static final int height = 778;

      public static final int helperText = 779;

      public static final int helperTextEnabled = 780;

      public static final int helperTextTextAppearance = 781;

      public static final int helperTextTextColor = 782;

      public static final int hideAnimationBehavior = 783;

      public static final int hideMotionSpec = 784;

      public static final int hideOnContentScroll = 785;

      public static final int hideOnScroll = 786;

      public static final int hideText = 787;

      public static final int hintAnimationEnabled = 788;

      public static final int hintEnabled = 789;

      public static final int hintTextAppearance = 790;

      public static final int hintTextColor = 791;

      public static final int homeAsUpIndicator = 792;

      public static final int homeLayout = 793;

      public static final int horizontalOffset = 794;

      public static final int horizontalOffsetWithText = 795;

      public static final int hoveredFocusedTranslationZ = 796;

      public static final int icon = 797;

      public static final int iconEndPadding = 798;

      public static final int iconGravity = 799;

      public static final int iconLeft = 800;

      public static final int iconMargin = 801;

      public static final int iconPadding = 802;

      public static final int iconRight = 803;

      public static final int iconSize = 804;

      public static final int iconSrc = 805;

      public static final int iconStartPadding = 806;

      public static final int iconTint = 807;

      public static final int iconTintMode = 808;

      public static final int iconifiedByDefault = 809;

      public static final int imageButtonStyle = 810;

      public static final int imageResource = 811;

      public static final int image_radius = 812;

      public static final int img = 813;

      public static final int indeterminateAnimationType = 814;

      public static final int indeterminateProgressStyle = 815;

      public static final int indexBarPressBackground = 816;

      public static final int indexBarTextSize = 817;

      public static final int indicatorColor = 818;

      public static final int indicatorDirectionCircular = 819;

      public static final int indicatorDirectionLinear = 820;

      public static final int indicatorInset = 821;

      public static final int indicatorSize = 822;

      public static final int initX = 823;

      public static final int initY = 824;

      public static final int initialActivityCount = 825;

      public static final int insetForeground = 826;

      public static final int isBottom = 827;

      public static final int isLightTheme = 828;

      public static final int isMaterial3Theme = 829;

      public static final int isMaterialTheme = 830;

      public static final int isPassword = 831;

      public static final int isSwitch = 832;

      /**
       * Here the underscore sorts before the upper-case letter: item_checkCircle_backgroundColor
       * is 833 and itemActiveIndicatorStyle is 836. That is opposite to the dayTodayStyle pair
       * above, so no single collation rule holds across this class.
       */
      public static final int item_checkCircle_backgroundColor = 833;

      public static final int item_checkCircle_borderColor = 834;

      public static final int item_placeholder = 835;

      public static final int itemActiveIndicatorStyle = 836;

      public static final int itemBackground = 837;

      public static final int itemFillColor = 838;

      public static final int itemHorizontalPadding = 839;

      public static final int itemHorizontalTranslationEnabled = 840;

      public static final int itemIconPadding = 841;

      public static final int itemIconSize = 842;

      public static final int itemIconTint = 843;

      public static final int itemMaxLines = 844;

      public static final int itemMinHeight = 845;

      public static final int itemPadding = 846;

      public static final int itemPaddingBottom = 847;

      public static final int itemPaddingTop = 848;

      public static final int itemRippleColor = 849;

      public static final int itemShapeAppearance = 850;

      public static final int itemShapeAppearanceOverlay = 851;

      public static final int itemShapeFillColor = 852;

      public static final int itemShapeInsetBottom = 853;

      public static final int itemShapeInsetEnd = 854;

      public static final int itemShapeInsetStart = 855;

      public static final int itemShapeInsetTop = 856;

      public static final int itemSpacing = 857;

      public static final int itemStrokeColor = 858;

      public static final int itemStrokeWidth = 859;

      public static final int itemTextAppearance = 860;

      public static final int itemTextAppearanceActive = 861;

      public static final int itemTextAppearanceInactive = 862;

      public static final int itemTextColor = 863;

      public static final int itemVerticalPadding = 864;

      public static final int jumpHeight = 865;

      public static final int justifyContent = 866;

      public static final int keyPositionType = 867;

      public static final int keyboardIcon = 868;

      public static final int keylines = 869;

      /**
       * lStar (870) sits between keylines (869) and labelBehavior (871), with the upper-case S
       * sorting before lower-case a.
       */
      public static final int lStar = 870;

      public static final int labelBehavior = 871;

      public static final int labelStyle = 872;

      public static final int labelVisibilityMode = 873;

      public static final int lastBaselineToBottomHeight = 874;

      /**
       * attr.layout, 875. See the id class for the other two constants named layout.
       */
      public static final int layout = 875;

      public static final int layoutDescription = 876;

      public static final int layoutDuringTransition = 877;

      public static final int layoutManager = 878;

      public static final int layout_alignSelf = 879;

      public static final int layout_anchor = 880;

      public static final int layout_anchorGravity = 881;

      public static final int layout_behavior = 882;

      public static final int layout_collapseMode = 883;

      public static final int layout_collapseParallaxMultiplier = 884;

      public static final int layout_constrainedHeight = 885;

      public static final int layout_constrainedWidth = 886;

      public static final int layout_constraintBaseline_creator = 887;

      public static final int layout_constraintBaseline_toBaselineOf = 888;

      public static final int layout_constraintBottom_creator = 889;

      public static final int layout_constraintBottom_toBottomOf = 890;

      public static final int layout_constraintBottom_toTopOf = 891;

      public static final int layout_constraintCircle = 892;

      public static final int layout_constraintCircleAngle = 893;

      public static final int layout_constraintCircleRadius = 894;

      public static final int layout_constraintDimensionRatio = 895;

      public static final int layout_constraintEnd_toEndOf = 896;

      public static final int layout_constraintEnd_toStartOf = 897;

      public static final int layout_constraintGuide_begin = 898;

      public static final int layout_constraintGuide_end = 899;

      public static final int layout_constraintGuide_percent = 900;

      public static final int layout_constraintHeight_default = 901;

      public static final int layout_constraintHeight_max = 902;

      public static final int layout_constraintHeight_min = 903;

      public static final int layout_constraintHeight_percent = 904;

      public static final int layout_constraintHorizontal_bias = 905;

      public static final int layout_constraintHorizontal_chainStyle = 906;

      public static final int layout_constraintHorizontal_weight = 907;

      public static final int layout_constraintLeft_creator = 908;

      public static final int layout_constraintLeft_toLeftOf = 909;

      public static final int layout_constraintLeft_toRightOf = 910;

      public static final int layout_constraintRight_creator = 911;

      public static final int layout_constraintRight_toLeftOf = 912;

      public static final int layout_constraintRight_toRightOf = 913;

      public static final int layout_constraintStart_toEndOf = 914;

      public static final int layout_constraintStart_toStartOf = 915;

      public static final int layout_constraintTag = 916;

      public static final int layout_constraintTop_creator = 917;

      public static final int layout_constraintTop_toBottomOf = 918;

      public static final int layout_constraintTop_toTopOf = 919;

      public static final int layout_constraintVertical_bias = 920;

      public static final int layout_constraintVertical_chainStyle = 921;

      public static final int layout_constraintVertical_weight = 922;

      public static final int layout_constraintWidth_default = 923;

      public static final int layout_constraintWidth_max = 924;

      public static final int layout_constraintWidth_min = 925;

      public static final int layout_constraintWidth_percent = 926;

      public static final int layout_dodgeInsetEdges = 927;

      public static final int layout_editor_absoluteX = 928;

      public static final int layout_editor_absoluteY = 929;

      public static final int layout_flexBasisPercent = 930;

      public static final int layout_flexGrow = 931;

      public static final int layout_flexShrink = 932;

      public static final int layout_goneMarginBottom = 933;

      public static final int layout_goneMarginEnd = 934;

      public static final int layout_goneMarginLeft = 935;

      public static final int layout_goneMarginRight = 936;

      public static final int layout_goneMarginStart = 937;

      public static final int layout_goneMarginTop = 938;

      public static final int layout_insetEdge = 939;

      public static final int layout_keyline = 940;

      public static final int layout_maxHeight = 941;

      public static final int layout_maxWidth = 942;

      public static final int layout_minHeight = 943;

      public static final int layout_minWidth = 944;

      public static final int layout_optimizationLevel = 945;

      public static final int layout_order = 946;

      public static final int layout_scrollEffect = 947;

      public static final int layout_scrollFlags = 948;

      public static final int layout_scrollInterpolator = 949;

      public static final int layout_srlBackgroundColor = 950;

      public static final int layout_srlSpinnerStyle = 951;

      public static final int layout_wrapBefore = 952;

      /**
       * left_bottom_radius (953) and left_top_radius (954) share member names with two styleable
       * constants at 0x4299 and 0x429a. Each is separate.
       */
      public static final int left_bottom_radius = 953;

      public static final int left_top_radius = 954;

      public static final int liftOnScroll = 955;

      public static final int liftOnScrollTargetViewId = 956;

      public static final int limitBoundsTo = 957;

      public static final int lineHeight = 958;

      public static final int lineSpacing = 959;

      public static final int linearProgressIndicatorStyle = 960;

      public static final int listChoiceBackgroundIndicator = 961;

      public static final int listChoiceIndicatorMultipleAnimated = 962;

      public static final int listChoiceIndicatorSingleAnimated = 963;

      public static final int listDividerAlertDialog = 964;

      public static final int listItemLayout = 965;

      public static final int listLayout = 966;

      public static final int listMenuViewStyle = 967;

      public static final int listPopupWindowStyle = 968;

      public static final int listPreferredItemHeight = 969;

      public static final int listPreferredItemHeightLarge = 970;

      public static final int listPreferredItemHeightSmall = 971;

      public static final int listPreferredItemPaddingEnd = 972;

      public static final int listPreferredItemPaddingLeft = 973;

      public static final int listPreferredItemPaddingRight = 974;

      public static final int listPreferredItemPaddingStart = 975;

      public static final int logo = 976;

      public static final int logoDescription = 977;

      public static final int loopCount = 978;

      public static final int lottie_autoPlay = 979;

      public static final int lottie_cacheStrategy = 980;

      public static final int lottie_colorFilter = 981;

      public static final int lottie_enableMergePathsForKitKatAndAbove = 982;

      public static final int lottie_fileName = 983;

      public static final int lottie_imageAssetsFolder = 984;

      public static final int lottie_loop = 985;

      public static final int lottie_progress = 986;

      public static final int lottie_rawRes = 987;

      public static final int lottie_repeatCount = 988;

      public static final int lottie_repeatMode = 989;

      public static final int lottie_scale = 990;

      public static final int lunar_text_size = 991;

      public static final int marginHorizontal = 992;

      /**
       * Ten matProg_ entries, 993–1002.
       */
      public static final int matProg_barColor = 993;

      public static final int matProg_barSpinCycleTime = 994;

      public static final int matProg_barWidth = 995;

      public static final int matProg_circleRadius = 996;

      public static final int matProg_fillRadius = 997;

      public static final int matProg_linearProgress = 998;

      public static final int matProg_progressIndeterminate = 999;

      public static final int matProg_rimColor = 1000;

      public static final int matProg_rimWidth = 1001;

      public static final int matProg_spinSpeed = 1002;

      public static final int materialAlertDialogBodyTextStyle = 1003;

      public static final int materialAlertDialogButtonSpacerVisibility = 1004;

      public static final int materialAlertDialogTheme = 1005;

      public static final int materialAlertDialogTitleIconStyle = 1006;

      public static final int materialAlertDialogTitlePanelStyle = 1007;

      public static final int materialAlertDialogTitleTextStyle = 1008;

      public static final int materialButtonOutlinedStyle = 1009;

      public static final int materialButtonStyle = 1010;

      public static final int materialButtonToggleGroupStyle = 1011;

      public static final int materialCalendarDay = 1012;

      public static final int materialCalendarDayOfWeekLabel = 1013;

      public static final int materialCalendarFullscreenTheme = 1014;

      public static final int materialCalendarHeaderCancelButton = 1015;

      public static final int materialCalendarHeaderConfirmButton = 1016;

      public static final int materialCalendarHeaderDivider = 1017;

      public static final int materialCalendarHeaderLayout = 1018;

      public static final int materialCalendarHeaderSelection = 1019;

      public static final int materialCalendarHeaderTitle = 1020;

      public static final int materialCalendarHeaderToggleButton = 1021;

      public static final int materialCalendarMonth = 1022;

      public static final int materialCalendarMonthNavigationButton = 1023;

      public static final int materialCalendarStyle = 1024;

      public static final int materialCalendarTheme = 1025;

      public static final int materialCalendarYearNavigationButton = 1026;

      public static final int materialCardViewElevatedStyle = 1027;

      public static final int materialCardViewFilledStyle = 1028;

      public static final int materialCardViewOutlinedStyle = 1029;

      public static final int materialCardViewStyle = 1030;

      public static final int materialCircleRadius = 1031;

      public static final int materialClockStyle = 1032;

      public static final int materialDisplayDividerStyle = 1033;

      public static final int materialDividerHeavyStyle = 1034;

      public static final int materialDividerStyle = 1035;

      public static final int materialThemeOverlay = 1036;

      public static final int materialTimePickerStyle = 1037;

      public static final int materialTimePickerTheme = 1038;

      public static final int materialTimePickerTitleStyle = 1039;

      public static final int maxAcceleration = 1040;

      public static final int maxActionInlineWidth = 1041;

      public static final int maxButtonHeight = 1042;

      public static final int maxCharacterCount = 1043;

      public static final int maxHeight = 1044;

      public static final int maxImageSize = 1045;

      public static final int maxLine = 1046;

      public static final int maxLines = 1047;

      public static final int maxVelocity = 1048;

      public static final int maxWidth = 1049;

      public static final int maxZoom = 1050;

      public static final int max_multi_select_size = 1051;

      public static final int max_select_range = 1052;

      public static final int max_year = 1053;

      public static final int max_year_day = 1054;

      public static final int max_year_month = 1055;

      /**
       * 22 md_ entries, 1056–1077. md_negative_color at 1077 is the last value before the jump.
       */
      public static final int md_background_color = 1056;

      public static final int md_btn_negative_selector = 1057;

      public static final int md_btn_neutral_selector = 1058;

      public static final int md_btn_positive_selector = 1059;

      public static final int md_btn_ripple_color = 1060;

      public static final int md_btn_stacked_selector = 1061;

      public static final int md_btnstacked_gravity = 1062;

      public static final int md_buttons_gravity = 1063;

      public static final int md_content_color = 1064;

      public static final int md_content_gravity = 1065;

      public static final int md_dark_theme = 1066;

      public static final int md_divider = 1067;

      public static final int md_divider_color = 1068;

      public static final int md_icon = 1069;

      public static final int md_icon_limit_icon_to_default_size = 1070;

      public static final int md_icon_max_size = 1071;

      public static final int md_item_color = 1072;

      public static final int md_items_gravity = 1073;

      public static final int md_link_color = 1074;

      public static final int md_list_selector = 1075;

      public static final int md_medium_font = 1076;

      public static final int md_negative_color = 1077;

        /**
         * text is 1563, 486 above md_negative_color's 1077. From here the values rise by one
         * through 1848.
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
        public static final int textSize = 1616;
        public static final int textStartPadding = 1617;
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
         * attr tl_ entries, 1658–1693. tl_bar_color here is 1658, while the styleable constant of
         * the same suffix in SegmentTabLayout_ is 0x42d0.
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
        /**
         * Seven vcv_et_ entries, 1745–1751.
         */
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
        public static final int yearSelectedStyle = 1793;
        public static final int yearStyle = 1794;
        public static final int yearTodayStyle = 1795;
        /**
         * 17 year_view_ entries, 1796–1812, after year_view itself.
         */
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
         * 25 zq_ entries, 1815–1839. Their suffixes parallel the tl_ ones (zq_bar_color 1815
         * against tl_bar_color 1658), but the values are independent.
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
         * Last attr constant, 1848.
         */
        public static final int zxing_viewfinder_mask = 1848;
  }

  /**
   * The lowest numbers in the outer class, 1 to 133, one per name in listing order.
   */
  public static final class anim {
        /**
         * a3 is 1 and a5 is 2. The digit in each name has no tie to its value.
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
        /**
         * Six btn_checkbox_ entries (23–28) then six btn_radio_ entries (29–34), each one above
         * the last.
         */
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
        /**
         * push_bottom_in, push_bottom_in2 and push_bottom_in3 are 91–93. push_bottom_out and its
         * numbered forms follow at 94–96.
         */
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
         * Last anim constant, 133. The array class picks up at 134.
         */
        public static final int up_in = 133;
  }

  /**
   * 28 constants, 134–161, continuing one past the anim class's last value.
   */
  public static final class array {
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
        /**
         * Last array constant and last field of the outer class, 161.
         */
        public static final int year_view_week_string_array = 161;
  }

}
