/*
 * Lists drawable identifiers as hex int constants: backgrounds and selectors for popups,
 * checkboxes, seek bars, toasts and dialogs, a numbered run of music icons and a numbered run of
 * source images. Each name maps to one fixed value, and the private constructor keeps the class a
 * static holder.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$drawable {

    public static final int bg_choose_popup = 0x7f0800a8;
    public static final int bg_choose_start_edit = 0x7f0800a9;
    /**
     * The circle checkbox set spans three adjacent values: bg_circle_checkbox is 0x7f0800aa,
     * bg_circle_checkbox_checked (declared further down) is 0x7f0800ab and the unchecked form is
     * 0x7f0800ac; where a constant sits in the file does not change its value.
     */
    public static final int bg_circle_checkbox = 0x7f0800aa;
    public static final int bg_circle_checkbox_unchecked = 0x7f0800ac;
    public static final int bg_color_white = 0x7f0800b4;
    public static final int bg_main_tab = 0x7f0800bd;
    public static final int bg_preview_seekbar = 0x7f0800be;
    public static final int bg_seekbar_thumb = 0x7f0800c3;
    public static final int bg_select_item_rect = 0x7f0800c4;
    public static final int bg_select_item_round = 0x7f0800c5;
    public static final int bg_toast = 0x7f0800cf;
    public static final int bg_translucent_popup = 0x7f0800d1;
    public static final int ic_launcher_background = 0x7f08021b;
    public static final int ic_launcher_foreground = 0x7f08021c;
    public static final int edit_color_bar = 0x7f0801c7;
    /**
     * Fifteen music icons, suffixes 10 to 24, whose values rise by one per suffix from 0x7f0801cb
     * to 0x7f0801d9; edit_music_icon15 is therefore 0x7f0801d0.
     */
    public static final int edit_music_icon10 = 0x7f0801cb;
    public static final int edit_music_icon11 = 0x7f0801cc;
    public static final int edit_music_icon12 = 0x7f0801cd;
    public static final int edit_music_icon13 = 0x7f0801ce;
    public static final int edit_music_icon14 = 0x7f0801cf;
    public static final int edit_music_icon15 = 0x7f0801d0;
    public static final int edit_music_icon16 = 0x7f0801d1;
    public static final int edit_music_icon17 = 0x7f0801d2;
    public static final int edit_music_icon18 = 0x7f0801d3;
    public static final int edit_music_icon19 = 0x7f0801d4;
    public static final int edit_music_icon20 = 0x7f0801d5;
    public static final int edit_music_icon21 = 0x7f0801d6;
    public static final int edit_music_icon22 = 0x7f0801d7;
    public static final int edit_music_icon23 = 0x7f0801d8;
    public static final int edit_music_icon24 = 0x7f0801d9;
    /**
     * The two publish-save backgrounds are adjacent, 0x7f0800bf for save and 0x7f0800c0 for its
     * cancel variant.
     */
    public static final int bg_publish_save = 0x7f0800bf;
    public static final int bg_publish_save_cancel = 0x7f0800c0;
    public static final int bg_edit_text_color_bar = 0x7f0800b7;
    public static final int bg_circle_checkbox_checked = 0x7f0800ab;
    public static final int anim_loading = 0x7f08008e;
    public static final int mdialog_bg = 0x7f08029b;
    /**
     * Twenty-six source images, suffixes 35 to 60, stepping one value per suffix from 0x7f08038d
     * to 0x7f0803a6; for example source40 is 0x7f08038d plus 5, which is 0x7f080392.
     */
    public static final int source35 = 0x7f08038d;
    public static final int source36 = 0x7f08038e;
    public static final int source37 = 0x7f08038f;
    public static final int source38 = 0x7f080390;
    public static final int source39 = 0x7f080391;
    public static final int source40 = 0x7f080392;
    public static final int source41 = 0x7f080393;
    public static final int source42 = 0x7f080394;
    public static final int source43 = 0x7f080395;
    public static final int source44 = 0x7f080396;
    public static final int source45 = 0x7f080397;
    public static final int source46 = 0x7f080398;
    public static final int source47 = 0x7f080399;
    public static final int source48 = 0x7f08039a;
    public static final int source49 = 0x7f08039b;
    public static final int source50 = 0x7f08039c;
    public static final int source51 = 0x7f08039d;
    public static final int source52 = 0x7f08039e;
    public static final int source53 = 0x7f08039f;
    public static final int source54 = 0x7f0803a0;
    public static final int source55 = 0x7f0803a1;
    public static final int source56 = 0x7f0803a2;
    public static final int source57 = 0x7f0803a3;
    public static final int source58 = 0x7f0803a4;
    public static final int source59 = 0x7f0803a5;
    public static final int source60 = 0x7f0803a6;

    /**
     * The gray dialog pair is adjacent but declared high value first: up is 0x7f0802a0 and down is
     * 0x7f08029f; the two bottom-gray selectors below are likewise neighbours, left 0x7f080361 and
     * right 0x7f080362.
     */
    public static final int mdialog_bg_gray_up = 0x7f0802a0;
    public static final int mdialog_bg_gray_down = 0x7f08029f;
    public static final int selector_color_dialog_bottom_gray_left = 0x7f080361;
    public static final int selector_color_dialog_bottom_gray_right = 0x7f080362;
    /**
     * The private constructor means the constants are only reached statically.
     */
    private R$drawable() {
    }

}
