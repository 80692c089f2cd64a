/*
 * Describes the attribute sets of three custom views: each int[] lists identifiers from R$attr in
 * ascending order, and each int beside it is the index of one attribute within that array. When
 * such an array is passed to Android's obtainStyledAttributes, results come back in array order,
 * so an index constant picks one result; for example CustomCircleProgressBar_outside_radius = 4
 * selects 2130969475, which is R$attr.outside_radius. Reordering an array without renumbering its
 * index constants would make each index read a different attribute.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$styleable {
    /**
     * Nine ascending attribute identifiers, the same values as R$attr.direction through
     * R$attr.progress_width.
     */
    public static final int[] CustomCircleProgressBar = new int[]{
            2130968970,
            2130969164,
            2130969387,
            2130969474,
            2130969475,
            2130969525,
            2130969526,
            2130969527,
            2130969528
    };
    /**
     * Indices 0 to 8 follow the array order; max_progress = 2 selects 2130969387, the value of
     * R$attr.max_progress.
     */
    public static final int CustomCircleProgressBar_direction = 0;
    public static final int CustomCircleProgressBar_inside_color = 1;
    public static final int CustomCircleProgressBar_max_progress = 2;
    public static final int CustomCircleProgressBar_outside_color = 3;
    public static final int CustomCircleProgressBar_outside_radius = 4;
    public static final int CustomCircleProgressBar_progress_text_color = 5;
    public static final int CustomCircleProgressBar_progress_text_size = 6;
    public static final int CustomCircleProgressBar_progress_value = 7;
    public static final int CustomCircleProgressBar_progress_width = 8;
    /**
     * Seven consecutive identifiers, 2130968795 to 2130968801, matching the civ_ constants of
     * R$attr.
     */
    public static final int[] CustomCircleView = new int[]{
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
            2130968800,
            2130968801
    };
    /**
     * Each index is the identifier minus 2130968795; civ_fill_color = 6 selects 2130968801.
     */
    public static final int CustomCircleView_civ_border_color = 0;
    public static final int CustomCircleView_civ_border_double_color = 1;
    public static final int CustomCircleView_civ_border_double_width = 2;
    public static final int CustomCircleView_civ_border_overlay = 3;
    public static final int CustomCircleView_civ_border_width = 4;
    public static final int CustomCircleView_civ_circle_background_color = 5;
    public static final int CustomCircleView_civ_fill_color = 6;
    /**
     * Eighteen consecutive identifiers, 2130969577 to 2130969594, matching the sb_ constants of
     * R$attr.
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
    /**
     * Each index equals the identifier minus 2130969577; sb_shadow_offset = 11 selects 2130969588,
     * the value of R$attr.sb_shadow_offset.
     */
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
     * The private constructor leaves the arrays and indices reachable only as static fields.
     */
    private R$styleable() {
    }

}
