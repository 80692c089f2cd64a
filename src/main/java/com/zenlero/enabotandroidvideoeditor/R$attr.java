/*
 * Holds the integer identifiers of custom view attributes as decimal constants, in three groups:
 * settings for a circular progress bar, the civ_ circle view settings and the sb_ switch settings.
 * The same numbers reappear, in the same order, inside the arrays of R$styleable, so an
 * attribute's value here and its slot there have to stay in step.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$attr {
    /**
     * These nine values are, in this order, the entries of R$styleable.CustomCircleProgressBar;
     * for example direction, 2130968970, is entry 0 there and outside_radius, 2130969475, is entry
     * 4.
     */
    public static final int direction = 2130968970;
    public static final int inside_color = 2130969164;
    public static final int max_progress = 2130969387;
    public static final int outside_color = 2130969474;
    public static final int outside_radius = 2130969475;
    public static final int progress_text_color = 2130969525;
    public static final int progress_text_size = 2130969526;
    public static final int progress_value = 2130969527;
    public static final int progress_width = 2130969528;
    /**
     * The seven civ_ values run from 2130968795 to 2130968801 with no gaps and form
     * R$styleable.CustomCircleView in the same order.
     */
    public static final int civ_border_color = 2130968795;
    public static final int civ_border_double_color = 2130968796;
    public static final int civ_border_double_width = 2130968797;
    public static final int civ_border_overlay = 2130968798;
    public static final int civ_border_width = 2130968799;
    public static final int civ_circle_background_color = 2130968800;
    public static final int civ_fill_color = 2130968801;
    /**
     * The eighteen sb_ values climb by one from 2130969577 to 2130969594 and make up
     * R$styleable.SwitchButton; sb_checked, 2130969580, is entry 3 there.
     */
    public static final int sb_background = 2130969577;
    public static final int sb_border_width = 2130969578;
    public static final int sb_button_color = 2130969579;
    public static final int sb_checked = 2130969580;
    public static final int sb_checked_color = 2130969581;
    public static final int sb_checkline_color = 2130969582;
    public static final int sb_checkline_width = 2130969583;
    public static final int sb_effect_duration = 2130969584;
    public static final int sb_enable_effect = 2130969585;
    public static final int sb_shadow_color = 2130969586;
    public static final int sb_shadow_effect = 2130969587;
    public static final int sb_shadow_offset = 2130969588;
    public static final int sb_shadow_radius = 2130969589;
    public static final int sb_show_indicator = 2130969590;
    public static final int sb_uncheck_color = 2130969591;
    public static final int sb_uncheckcircle_color = 2130969592;
    public static final int sb_uncheckcircle_radius = 2130969593;
    public static final int sb_uncheckcircle_width = 2130969594;

    /**
     * The private constructor leaves the class usable only through its static fields.
     */
    private R$attr() {
    }
}
