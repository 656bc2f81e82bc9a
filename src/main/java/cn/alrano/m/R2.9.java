package cn.alrano.m;

// Resource ID constants; the nested attr class holds the attribute IDs.
public final class R2 {

   /**
    * Every value in this class is a literal, and the values rise by exactly one per field in the
    * order listed, from 585 to 1077 with no gaps and no repeats. That makes 1077 − 585 + 1 = 493
    * constants. A name's offset from the first entry is its value minus 585. For example,
    * dialogTheme is 611 − 585 = 26, and md_negative_color is 1077 − 585 = 492. Anything that
    * assumes these offsets depends on keeping the run unbroken.
    */
   public static final class attr {

      /**
       * Each field is static final int with a constant initializer, so it is a compile-time
       * constant. The Java compiler copies the number into every class that reads it. If you
       * change a value here, classes compiled against the old number keep using it until they are
       * recompiled too.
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

      /**
       * divider (614) is its own entry. The divider-prefixed entries that follow run 615 to 625,
       * and md_divider (1067) sits elsewhere. Each name resolves only to its own number.
       */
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

      /**
       * duration (645) and duration_max (646) are adjacent but separate. defaultDuration (598) and
       * fadeDuration (699) are further constants with no numeric link to either.
       */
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

      /**
       * The flow_ entries sit together and take 722 to 740, which is 19 consecutive values. Any
       * other name with the same prefix has to take a number that is not already in this range.
       */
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
       * The fpi_ entries run from 755 to 765, which is 765 − 755 + 1 = 11 values. Their order
       * within the group matches the listing here, not any grouping by meaning.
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

      /**
       * The name height (778) stands alone. It is a different constant from heart_height (776),
       * maxHeight (1044) and the layout_ height entries. Pick by the full name, because their
       * numbers are unrelated apart from their place in the listing.
       */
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

      /**
       * The name icon (797) is a separate constant from the icon-prefixed entries that follow it,
       * 798 to 808, and from md_icon (1069). Their numbers are adjacent only because of the
       * listing order.
       */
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

      public static final int lStar = 870;

      public static final int labelBehavior = 871;

      public static final int labelStyle = 872;

      public static final int labelVisibilityMode = 873;

      public static final int lastBaselineToBottomHeight = 874;

      /**
       * The name layout (875) is distinct from layoutDescription (876), layoutDuringTransition
       * (877), layoutManager (878) and the layout_ entries from 879 onward. All of them share the
       * prefix but each has its own value.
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

      /**
       * The layout_constraint entries span 887 to 926, which is 926 − 887 + 1 = 40 values. Names
       * in this group differ only in their tail, as in layout_constraintLeft_toLeftOf (909) and
       * layout_constraintLeft_toRightOf (910). A wrong choice still compiles and just reads the
       * neighbouring entry.
       */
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

      /**
       * The lottie_ entries take 979 to 990, which is 12 values. As everywhere in this class, each
       * one is a separate constant. Nothing here links them apart from the shared prefix.
       */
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
       * The matProg_ entries take 993 to 1002, which is 10 values. The next field,
       * materialAlertDialogBodyTextStyle, follows at 1003. The numbering runs straight across the
       * prefix boundary.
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

      /**
       * The materialCalendar entries run from 1012 to 1026, which is 15 consecutive values. Each
       * name differs from the others by a suffix only, so check the exact name when picking one.
       */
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

      /**
       * maxLine (1046) and maxLines (1047) are two different constants with adjacent numbers.
       * Using one in place of the other compiles and yields the other entry's value.
       */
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
       * The md_ entries start at 1056 and continue to the end of the class, so they are the last
       * group listed. In the code shown, no other field has a value above 1077.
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

      /**
       * This is the highest value in the class. Its number, 1077, equals 585 plus the 492 entries
       * listed before it. A value above 1077 does not collide with any field here.
       */
      public static final int md_negative_color = 1077;

   }

}
