package cn.alrano.m;

/**
 * Holds only compile-time int constants. Each field is static final and set from a literal, so
 * javac copies the number into every class that reads it. A class compiled against an older copy
 * keeps the old number until it is rebuilt, so after changing any value, recompile every class
 * that uses it. The same property lets these names appear as switch case labels and annotation
 * arguments.
 */
public final class R2 {

  /**
   * Each name is the group name, an underscore, then the attribute name. Groups are listed in
   * character-code order of the group name. So ActionBar comes before ActionBarLayout, which comes
   * before ActionMenuItemView, and AppBarLayoutStates sits between AppBarLayout and
   * AppBarLayout_Layout because 'S' sorts below '_'.
   */
  public static final class styleable {
    /**
     * Values start here at 15357 and run without gaps or repeats to 15677 at the end of the class:
     * 321 fields and 321 distinct numbers. A switch over these constants therefore cannot get
     * duplicate case labels. A new field needs a number outside that range, or the rest must be
     * renumbered to stay distinct. Numbering does not restart per group: the first ActionBar
     * attribute is 15357, not 0, and the next group carries on at 15386. So a value is not the
     * attribute's position within its group.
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
    public static final int ActionBarLayout_android_layout_gravity=15386;
    public static final int ActionMenuItemView_android_minWidth=15387;
    public static final int ActionMode_background=15388;
    public static final int ActionMode_backgroundSplit=15389;
    public static final int ActionMode_closeItemLayout=15390;
    public static final int ActionMode_height=15391;
    public static final int ActionMode_subtitleTextStyle=15392;
    public static final int ActionMode_titleTextStyle=15393;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=15394;
    public static final int ActivityChooserView_initialActivityCount=15395;
    public static final int AlertDialog_android_layout=15396;
    public static final int AlertDialog_buttonIconDimen=15397;
    public static final int AlertDialog_buttonPanelSideLayout=15398;
    public static final int AlertDialog_listItemLayout=15399;
    public static final int AlertDialog_listLayout=15400;
    public static final int AlertDialog_multiChoiceItemLayout=15401;
    public static final int AlertDialog_showTitle=15402;
    public static final int AlertDialog_singleChoiceItemLayout=15403;
    /**
     * Within a group, names prefixed android_ are listed first, but their numbers need not follow
     * the listing order. Here dither, listed second, gets the lowest number (15404), and
     * constantSize, listed first, gets 15407. Don't infer a value from its position in the list.
     * Only the group's block as a whole, 15404 to 15409, is contiguous.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize=15407;
    public static final int AnimatedStateListDrawableCompat_android_dither=15404;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=15408;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=15409;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding=15406;
    public static final int AnimatedStateListDrawableCompat_android_visible=15405;
    /**
     * Same pattern: id is listed second but takes 15410, one below drawable at 15411.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable=15411;
    public static final int AnimatedStateListDrawableItem_android_id=15410;
    /**
     * Numbers here go drawable 15412, toId 15413, fromId 15414, reversible 15415, which differs
     * from the listing order.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable=15412;
    public static final int AnimatedStateListDrawableTransition_android_fromId=15414;
    public static final int AnimatedStateListDrawableTransition_android_reversible=15415;
    public static final int AnimatedStateListDrawableTransition_android_toId=15413;
    /**
     * touchscreenBlocksFocus takes 15417, below keyboardNavigationCluster at 15418, though it is
     * listed after it.
     */
    public static final int AppBarLayout_android_background=15416;
    public static final int AppBarLayout_android_keyboardNavigationCluster=15418;
    public static final int AppBarLayout_android_touchscreenBlocksFocus=15417;
    /**
     * After the android_ entries, the other attributes take consecutive numbers in listing order,
     * from elevation at 15419 to statusBarForeground at 15423.
     */
    public static final int AppBarLayout_elevation=15419;
    public static final int AppBarLayout_expanded=15420;
    public static final int AppBarLayout_liftOnScroll=15421;
    public static final int AppBarLayout_liftOnScrollTargetViewId=15422;
    public static final int AppBarLayout_statusBarForeground=15423;
    /**
     * A separate group whose attribute names begin with state_. Its numbers continue straight on
     * from the group above, 15424 to 15427.
     */
    public static final int AppBarLayoutStates_state_collapsed=15424;
    public static final int AppBarLayoutStates_state_collapsible=15425;
    public static final int AppBarLayoutStates_state_liftable=15426;
    public static final int AppBarLayoutStates_state_lifted=15427;
    public static final int AppBarLayout_Layout_layout_scrollEffect=15428;
    public static final int AppBarLayout_Layout_layout_scrollFlags=15429;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator=15430;
    /**
     * android_src comes first in both listing and numbering (15431). The other three follow in
     * listing order up to 15434.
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
     * Numbering in this group runs textAppearance 15439, drawableTop 15440, drawableBottom 15441,
     * then Left, Right and Start, and End last at 15445. This order is unrelated to the
     * alphabetical listing, so each value has to be read from its own line.
     */
    public static final int AppCompatTextHelper_android_drawableBottom=15441;
    public static final int AppCompatTextHelper_android_drawableEnd=15445;
    public static final int AppCompatTextHelper_android_drawableLeft=15442;
    public static final int AppCompatTextHelper_android_drawableRight=15443;
    public static final int AppCompatTextHelper_android_drawableStart=15444;
    public static final int AppCompatTextHelper_android_drawableTop=15440;
    public static final int AppCompatTextHelper_android_textAppearance=15439;
    /**
     * Here the single android_ entry is also the lowest number (15446). The rest rise by one per
     * line to textLocale at 15466.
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
     * windowIsFloating, 15467, comes before windowAnimationStyle, 15468. From actionBarDivider on,
     * numbers rise by one per line to windowNoTitle at 15591, which makes 125 entries in this
     * group, the largest block in the class.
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
     * Groups starting BJ come before Badge because uppercase 'J' has a lower character code than
     * lowercase 'a'. The order is by character code, not case-insensitive.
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
    /**
     * This attribute has no bjlive_ prefix. It sorts last in its group only because its name
     * starts with 'w', and it still takes the next number, 15609.
     */
    public static final int BJLiveMaterialRefreshLayout_wave_show=15609;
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
     * The attribute part of this name starts with uppercase letters and is used exactly as
     * written. Any code reading it must match the case.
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
     * Badge, BallPulseFooter and Banner follow the BJ groups by the character-code rule. Their
     * numbers continue the single running sequence from 15655.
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
    public static final int BallPulseFooter_srlAnimatingColor=15667;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle=15668;
    public static final int BallPulseFooter_srlNormalColor=15669;
    public static final int Banner_banner_auto_loop=15670;
    public static final int Banner_banner_indicator_gravity=15671;
    public static final int Banner_banner_indicator_height=15672;
    public static final int Banner_banner_indicator_margin=15673;
    public static final int Banner_banner_indicator_marginBottom=15674;
    public static final int Banner_banner_indicator_marginLeft=15675;
    public static final int Banner_banner_indicator_marginRight=15676;
    /**
     * Highest value in the class. The next free number above every existing constant is 15678.
     */
    public static final int Banner_banner_indicator_marginTop=15677;
  }
}
