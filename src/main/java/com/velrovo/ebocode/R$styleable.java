/*
 * Describes the custom XML attributes of several views in two parallel forms: each int array
 * lists, in ascending order, the attribute resource IDs a view reads, and each int constant named
 * View_attr is that attribute's position inside the view's array. An array is the form
 * Context.obtainStyledAttributes accepts, and the matching constant then picks the value out of
 * the returned TypedArray by index. Arrays and index constants must stay aligned; reordering one
 * without the other makes a view read the wrong attribute. The class has no state and a private
 * constructor.
 */
package com.velrovo.ebocode;

public final class R$styleable {
    /**
     * Indices restart at 0 for each view, so a constant only has meaning together with the array
     * named by its prefix; CircleImageView_radius = 3 selects the fourth entry of CircleImageView,
     * 2130969548, and nothing in CircularProgressView.
     */
    public static final int CircleImageView_border_color = 0;
    public static final int CircleImageView_border_width = 1;
    public static final int CircleImageView_circle = 2;
    public static final int CircleImageView_radius = 3;
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_progFirstColor = 3;
    public static final int CircularProgressView_progStartColor = 4;
    public static final int CircularProgressView_progWidth = 5;
    public static final int CircularProgressView_progress = 6;
    public static final int CustomCircleView_civ_border_color = 0;
    public static final int CustomCircleView_civ_border_double_color = 1;
    public static final int CustomCircleView_civ_border_double_width = 2;
    public static final int CustomCircleView_civ_border_overlay = 3;
    public static final int CustomCircleView_civ_border_width = 4;
    public static final int CustomCircleView_civ_circle_background_color = 5;
    public static final int CustomCircleView_civ_fill_color = 6;
    /**
     * MaxNestedScrollView has only two entries, 2130969381 at index 0 for maxHeight and 2130969383
     * at index 1 for maxLimit; the gap between the two IDs does not matter, only their ascending
     * order.
     */
    public static final int MaxNestedScrollView_maxHeight = 0;
    public static final int MaxNestedScrollView_maxLimit = 1;
    public static final int NavView_InnerColor = 0;
    public static final int NavView_OuterColor = 1;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
    /**
     * The last two PagerSlidingTabStrip indices map to entries that are not consecutive with the
     * psts block: selectedTabTextColor = 11 reads 2130969610 and tabTextColor = 12 reads
     * 2130969807.
     */
    public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
    public static final int PagerSlidingTabStrip_tabTextColor = 12;
    public static final int RockerView_areaBackground = 0;
    public static final int RockerView_rockerBackground = 1;
    public static final int RockerView_rockerRadius = 2;
    public static final int RoundProgressBar_max = 0;
    public static final int RoundProgressBar_roundColor = 1;
    public static final int RoundProgressBar_roundProgressColor = 2;
    public static final int RoundProgressBar_roundWidth = 3;
    public static final int RoundProgressBar_style = 4;
    public static final int RoundProgressBar_textColor = 5;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 7;
    /**
     * This index belongs to the one-element ShadowView_Layout array, not to ShadowView, even
     * though ShadowView_Layout_layout_gravity and ShadowView_android_foreground are both 0.
     */
    public static final int ShadowView_Layout_layout_gravity = 0;
    /**
     * Index 0 of ShadowView is its first entry 16843017, which is far smaller than the other IDs
     * and so sorts first; every later ShadowView index is shifted by one because of it, so
     * backgroundColor = 1 reads 2130968649.
     */
    public static final int ShadowView_android_foreground = 0;
    public static final int ShadowView_backgroundColor = 1;
    public static final int ShadowView_cornerRadius = 2;
    public static final int ShadowView_cornerRadiusBL = 3;
    public static final int ShadowView_cornerRadiusBR = 4;
    public static final int ShadowView_cornerRadiusTL = 5;
    public static final int ShadowView_cornerRadiusTR = 6;
    public static final int ShadowView_foregroundColor = 7;
    public static final int ShadowView_shadowColor = 8;
    public static final int ShadowView_shadowDx = 9;
    public static final int ShadowView_shadowDy = 10;
    public static final int ShadowView_shadowMargin = 11;
    public static final int ShadowView_shadowMarginBottom = 12;
    public static final int ShadowView_shadowMarginLeft = 13;
    public static final int ShadowView_shadowMarginRight = 14;
    public static final int ShadowView_shadowMarginTop = 15;
    public static final int ShadowView_shadowRadius = 16;
    public static final int ShadowView_software = 17;
    public static final int SideBar_letterColor = 0;
    public static final int SideBar_letterSize = 1;
    public static final int SideBar_selectColor = 2;
    public static final int SideBar_selectColorBg = 3;
    public static final int SwitchButton_sb_background = 0;
    public static final int SwitchButton_sb_border_width = 1;
    public static final int SwitchButton_sb_button_color = 2;
    public static final int SwitchButton_sb_checked = 3;
    public static final int SwitchButton_sb_checked_color = 4;
    public static final int SwitchButton_sb_checkline_color = 5;
    public static final int SwitchButton_sb_checkline_width = 6;
    public static final int SwitchButton_sb_effect_duration = 7;
    public static final int SwitchButton_sb_enable_effect = 8;
    public static final int SwitchButton_sb_shadow_color = 9;
    public static final int SwitchButton_sb_shadow_effect = 10;
    public static final int SwitchButton_sb_shadow_offset = 11;
    public static final int SwitchButton_sb_shadow_radius = 12;
    public static final int SwitchButton_sb_show_indicator = 13;
    public static final int SwitchButton_sb_uncheck_color = 14;
    public static final int SwitchButton_sb_uncheckcircle_color = 15;
    public static final int SwitchButton_sb_uncheckcircle_radius = 16;
    public static final int SwitchButton_sb_uncheckcircle_width = 17;
    /**
     * The lowercase pickerview prefix matches the lowercase pickerview array below; its seven
     * indices 0 to 6 cover all seven entries.
     */
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
    /**
     * Four attribute IDs for CircleImageView, read through the CircleImageView_ indices 0 to 3
     * above; the array length equals the number of such indices.
     */
    public static final int[] CircleImageView = new int[]{
            2130968684,
            2130968685,
            2130968786,
            2130969548
        };
    public static final int[] CircularProgressView = new int[]{
            2130968646,
            2130968647,
            2130969518,
            2130969519,
            2130969520,
            2130969521,
            2130969522
        };
    public static final int[] CustomCircleView = new int[]{
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
            2130968800,
            2130968801
        };
    public static final int[] MaxNestedScrollView = new int[]{
            2130969381,
            2130969383
        };
    public static final int[] NavView = new int[]{
            2130968576,
            2130968577
        };
    /**
     * Thirteen entries addressed by PagerSlidingTabStrip_ indices 0 to 12; adding an attribute
     * means inserting its ID in sorted position and renumbering every index after it.
     */
    public static final int[] PagerSlidingTabStrip = new int[]{
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969533,
            2130969534,
            2130969535,
            2130969536,
            2130969537,
            2130969538,
            2130969539,
            2130969610,
            2130969807
        };
    /**
     * The first entry 2130968634 precedes the other two, so areaBackground = 0 reads it, while
     * rockerBackground = 1 and rockerRadius = 2 take 2130969568 and 2130969569.
     */
    public static final int[] RockerView = new int[]{
            2130968634,
            2130969568,
            2130969569
        };
    public static final int[] RoundProgressBar = new int[]{
            2130969376,
            2130969572,
            2130969574,
            2130969575,
            2130969760,
            2130969856,
            2130969869,
            2130969875
        };
    /**
     * Eighteen entries matching the ShadowView indices from 0 (android_foreground) to 17
     * (software); ascending order puts 16843017 first.
     */
    public static final int[] ShadowView = new int[]{
            16843017,
            2130968649,
            2130968902,
            2130968903,
            2130968904,
            2130968905,
            2130968906,
            2130969109,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969661
        };
    /**
     * A separate single-entry array; ShadowView_Layout_layout_gravity = 0 reads its only value,
     * 2130969272.
     */
    public static final int[] ShadowView_Layout = new int[]{
            2130969272
        };
    public static final int[] SideBar = new int[]{
            2130969285,
            2130969286,
            2130969606,
            2130969607
        };
    /**
     * Eighteen SwitchButton IDs, consecutive from 2130969577 to 2130969594, so index k reads ID
     * 2130969577 + k; for example sb_effect_duration = 7 reads 2130969584.
     */
    public static final int[] SwitchButton = new int[]{
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594
        };
    public static final int[] pickerview = new int[]{
            2130969973,
            2130969974,
            2130969975,
            2130969976,
            2130969977,
            2130969978,
            2130969979
        };

    /**
     * Private constructor: the class only groups constants and is not meant to be instantiated.
     */
    private R$styleable() { }
}
