package cn.alrano.m;

// Generated resource IDs. This section holds the style ID constants for the Material and
// AppCompat themes and widgets.
public final class R2 {

  /**
   * Every field here is a static final int with a literal initializer, so each one is a
   * compile-time constant. javac copies the value into every class that reads it, which lets the
   * field serve as an annotation argument or a switch case label. It also means a changed value
   * reaches already-compiled callers only once they are rebuilt.
   */
  public static final class style {
    /**
     * Values must stay distinct within this class. A switch that uses two of these fields as case
     * labels stops compiling if they share a value, and a lookup by ID cannot tell duplicates
     * apart. Declaration order follows the field names, not the numbers, so never infer one
     * entry's ID from its neighbours.
     */
    public static final int Theme_Material3_Light_Dialog_Alert=0x000039a0;

    public static final int Theme_Material3_Light_Dialog_MinWidth=0x000039a1;

    public static final int Theme_Material3_Light_NoActionBar=0x000039a3;

    public static final int Theme_MaterialComponents=0x000039a4;

    public static final int Theme_MaterialComponents_BottomSheetDialog=0x000039a5;

    public static final int Theme_MaterialComponents_Bridge=0x000039a6;

    public static final int Theme_MaterialComponents_CompactMenu=0x000039a7;

    public static final int Theme_MaterialComponents_DayNight=0x000039a8;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x000039a9;

    public static final int Theme_MaterialComponents_DayNight_Bridge=0x000039aa;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x000039ab;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x000039ac;

    public static final int Theme_MaterialComponents_DayNight_Dialog=0x000039ad;

    /**
     * This field is declared before Dialog_Alert but numbered after it: 0x39b5 against 0x39ae.
     * Field names sort 'W' (0x57) ahead of '_' (0x5F), while the IDs give every DayNight_Dialog_*
     * entry, 0x39ae to 0x39b4, first. Keep entries in name order and take each ID exactly as
     * given.
     */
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

    public static final int Theme_MaterialComponents_Dialog=0x000039b8;

    /**
     * The same split applies here. 0x39c0 follows the Dialog_* entries, which run from 0x39b9 to
     * 0x39bf, even though this field is declared before them.
     */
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

    public static final int Theme_MaterialComponents_Light_Dialog=0x000039c7;

    /**
     * 0x39cf comes after the Light_Dialog_* entries at 0x39c8 to 0x39ce, although the name sorts
     * ahead of them.
     */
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

    public static final int Theme_UMDefault=0x000039d5;

    public static final int Theme_UMDialog=0x000039d6;

    /**
     * A lower-case 'd' sorts after every upper-case letter, so this field comes last among the
     * Theme_ entries. Its value, 0x3a3a, jumps from 0x39d6 on the previous field, so the numbers
     * are not a dense sequence. Never compute an ID as a neighbour plus an offset, and never size
     * an array by assuming consecutive values.
     */
    public static final int Theme_dialog=0x00003a3a;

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
     * ButtonBar (0x3a4c) precedes the Button_* fields by name but follows them by value, since
     * those run from 0x3a47 to 0x3a4b.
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
     * ChipGroup is declared before every Chip_* entry but numbered after all of them: 0x3abc
     * against 0x3ab2 to 0x3abb.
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
     * DayOfWeekLabel (0x3adf) and DayTextView (0x3ae0) sit numerically after Day_Invalid,
     * Day_Selected and Day_Today, which hold 0x3adc to 0x3ade.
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
     * 0x3aef is the highest of the Year entries, while Year_Selected and Year_Today below it hold
     * 0x3aed and 0x3aee.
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
     * This is the highest value in the class. Values span 0x39a0 to 0x3b2c and are all positive
     * ints, so any range check built on those bounds must change whenever an entry outside them is
     * added.
     */
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x00003b2c;

  }
}
