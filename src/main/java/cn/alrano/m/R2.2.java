package cn.alrano.m;

/**
 * Every field below is a static final int with a constant initializer, so each is a compile-time
 * constant. Java copies such values into the code of every class that reads them, so a changed
 * value only takes effect in callers after they are recompiled.
 */
public final class R2 {

    /**
     * Each value here is distinct from every other, so any one constant can serve as a unique
     * switch case label or annotation argument. A new entry must take a value not used anywhere in
     * this class, or two branches would collide.
     */
    public static final class styleable {
        /**
         * Fields are declared in name order, but their values do not follow that order. Code must
         * name the constant it wants and never step from one field's value to the next.
         */
        public static final int ConstraintLayout_Layout_android_visibility = 16129;
        /**
         * The android_* values of this group are 16125, 16126, 16127, 16129 and 16134. They are
         * neither contiguous nor in name order: paddingStart (16134) is declared before paddingTop
         * (16126) but holds a larger value.
         */
        public static final int ConstraintLayout_Layout_android_paddingLeft = 16125;
        public static final int ConstraintLayout_Layout_android_paddingRight = 16127;
        public static final int ConstraintLayout_Layout_android_paddingStart = 16134;
        public static final int ConstraintLayout_Layout_android_paddingTop = 16126;
        /**
         * From here to layout_optimizationLevel the values rise by exactly one per line, from
         * 16137 to 16213. There is a gap of two after paddingStart (16134), so the group as a
         * whole has no fixed offset from its first value.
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
         * These two placeholder entries continue the count directly: 16214 and 16215, one past
         * layout_optimizationLevel (16213).
         */
        public static final int ConstraintLayout_placeholder_content = 16214;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 16215;
        /**
         * The ConstraintSet group fills 16216 to 16327 with no gaps, one value per field, for 112
         * fields. Its android_* entries take 16216 to 16244 in an order unrelated to their names;
         * for example, orientation holds 16216, the lowest value in the group.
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
         * From animate_relativeTo (16245) to transitionPathRotate (16327) the values follow name
         * order, one per line.
         */
        public static final int ConstraintSet_animate_relativeTo = 16245;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 16246;
        public static final int ConstraintSet_barrierDirection = 16247;
        public static final int ConstraintSet_barrierMargin = 16248;
        public static final int ConstraintSet_chainUseRtl = 16249;
        public static final int ConstraintSet_constraint_referenced_ids = 16250;
        public static final int ConstraintSet_constraint_referenced_tags = 16251;
        /**
         * Because deriveConstraintsFrom exists only in this group, the distance to the matching
         * Constraint_* field is not fixed. For animate_relativeTo it is 205 (16245 - 16040), but
         * for drawPath it is 206 (16253 - 16047). Mapping a Constraint_* value to its
         * ConstraintSet_* twin by adding an offset therefore gives the wrong field.
         */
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
        public static final int ConstraintSet_motionProgress = 16322;
        public static final int ConstraintSet_motionStagger = 16323;
        public static final int ConstraintSet_pathMotionArc = 16324;
        public static final int ConstraintSet_pivotAnchor = 16325;
        public static final int ConstraintSet_transitionEasing = 16326;
        public static final int ConstraintSet_transitionPathRotate = 16327;
        /**
         * The Constraint group fills 16013 to 16122 with no gaps, 110 fields in all, and lies
         * below both ConstraintLayout and ConstraintSet even though it is declared after them. The
         * android_* entries, 16013 to 16039, are not in name order.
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
         * orientation holds 16013, the lowest value in the whole class, although it is neither the
         * first Constraint field by name nor the first declared.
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
         * From animate_relativeTo (16040) to visibilityMode (16122) the values follow name order,
         * one per line.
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
         * visibilityMode appears only in the Constraint group and has no ConstraintSet_* or
         * ConstraintLayout_* counterpart. Any code that handles the groups in parallel needs a
         * separate path for it.
         */
        public static final int Constraint_visibilityMode = 16122;
        /**
         * These take 16328 and 16329, directly after the last ConstraintSet value (16327).
         */
        public static final int ContactItemView_contactItemImage = 16328;
        public static final int ContactItemView_contactItemName = 16329;
        /**
         * The CoordinatorLayout_Layout entries hold 16332 to 16338, but the two plain
         * CoordinatorLayout entries declared after them hold the lower values 16330 and 16331.
         * Declaration order here is by name, not by value.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 16332;
        public static final int CoordinatorLayout_Layout_layout_anchor = 16333;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 16334;
        public static final int CoordinatorLayout_Layout_layout_behavior = 16335;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 16336;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 16337;
        public static final int CoordinatorLayout_Layout_layout_keyline = 16338;
        /**
         * keylines (16330) and statusBarBackground (16331) sit between ContactItemView (16329) and
         * CoordinatorLayout_Layout_android_layout_gravity (16332).
         */
        public static final int CoordinatorLayout_keylines = 16330;
        public static final int CoordinatorLayout_statusBarBackground = 16331;
        /**
         * These are the highest values in the class, 16339 and 16340. A new field added after them
         * must use a value above 16340, or one of the unused values inside the
         * ConstraintLayout_Layout range, to stay distinct.
         */
        public static final int CropImageView_aspectRatioX = 16339;
        public static final int CropImageView_aspectRatioY = 16340;
    }
}
