/*
 * Holds mipmap image identifiers as hex int constants: launcher icons, the editor's icons for
 * capture, choose, effects, filter, music, preview, publish, text, transitions and watermark
 * controls, two video overlays and a refresh button. Several controls come in state pairs, such as
 * flash off and on or each transition's plain and _selected image, and each pair occupies adjacent
 * values. Only static reads are possible because of the private constructor.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f0e0083;
    public static final int ic_launcher_round = 0x7f0e0084;
    /**
     * From edit_back (0x7f0e003b) to edit_watermark_zoom (0x7f0e0079) the values rise by one in
     * name order; the only value in that span without a constant here is 0x7f0e0051, between
     * edit_filter_icon and edit_music.
     */
    public static final int edit_back = 0x7f0e003b;
    public static final int edit_cancel = 0x7f0e003c;
    public static final int edit_capture_delete = 0x7f0e003d;
    /**
     * Flash off and on are 0x7f0e003e and 0x7f0e003f, and function off and on 0x7f0e0040 and
     * 0x7f0e0041, so each toggle's two images are neighbours.
     */
    public static final int edit_capture_flash_off = 0x7f0e003e;
    public static final int edit_capture_flash_on = 0x7f0e003f;
    public static final int edit_capture_function_off = 0x7f0e0040;
    public static final int edit_capture_function_on = 0x7f0e0041;
    /**
     * The thick and thin capture rings are adjacent, 0x7f0e0042 and 0x7f0e0043.
     */
    public static final int edit_capture_ring_thick = 0x7f0e0042;
    public static final int edit_capture_ring_thin = 0x7f0e0043;
    public static final int edit_capture_switch_camera = 0x7f0e0044;
    public static final int edit_capture_upload_icon = 0x7f0e0045;
    public static final int edit_capture_upload_ok = 0x7f0e0046;
    public static final int edit_choose_capture = 0x7f0e0047;
    public static final int edit_choose_close_popup = 0x7f0e0048;
    public static final int edit_choose_total_time = 0x7f0e0049;
    public static final int edit_confirm = 0x7f0e004a;
    public static final int edit_effect_revert = 0x7f0e004b;
    public static final int edit_effects = 0x7f0e004c;
    /**
     * Only two numbered effects icons exist here, 10 and 11, at 0x7f0e004d and 0x7f0e004e, unlike
     * the fifteen numbered music icons in R$drawable.
     */
    public static final int edit_effects_icon10 = 0x7f0e004d;
    public static final int edit_effects_icon11 = 0x7f0e004e;
    public static final int edit_filter = 0x7f0e004f;
    public static final int edit_filter_icon = 0x7f0e0050;
    public static final int edit_music = 0x7f0e0052;
    public static final int edit_preivew_play = 0x7f0e0053;
    public static final int edit_preview_close = 0x7f0e0054;
    public static final int edit_preview_seekbar_thumb = 0x7f0e0055;
    public static final int edit_publish = 0x7f0e0056;
    public static final int edit_publish_close = 0x7f0e0057;
    public static final int edit_publish_save = 0x7f0e0058;
    public static final int edit_publish_save_seekbar_thumb = 0x7f0e0059;
    /**
     * The left and right selection handles are adjacent, 0x7f0e005a and 0x7f0e005b.
     */
    public static final int edit_select_left = 0x7f0e005a;
    public static final int edit_select_right = 0x7f0e005b;
    public static final int edit_sticker = 0x7f0e005c;
    public static final int edit_text = 0x7f0e005d;
    public static final int edit_text_align_enter = 0x7f0e005e;
    public static final int edit_text_align_left = 0x7f0e005f;
    /**
     * Eleven transitions each take a plain image at one value and its _selected form at the next,
     * for example edit_transition_left 0x7f0e0064 and edit_transition_left_selected 0x7f0e0065;
     * R$string holds txt_editor_ labels under the same eleven transition names.
     */
    public static final int edit_transition_conical = 0x7f0e0060;
    public static final int edit_transition_conical_selected = 0x7f0e0061;
    public static final int edit_transition_down = 0x7f0e0062;
    public static final int edit_transition_down_selected = 0x7f0e0063;
    public static final int edit_transition_left = 0x7f0e0064;
    public static final int edit_transition_left_selected = 0x7f0e0065;
    public static final int edit_transition_linear = 0x7f0e0066;
    public static final int edit_transition_linear_selected = 0x7f0e0067;
    public static final int edit_transition_none = 0x7f0e0068;
    public static final int edit_transition_none_selected = 0x7f0e0069;
    public static final int edit_transition_push = 0x7f0e006a;
    public static final int edit_transition_push_selected = 0x7f0e006b;
    public static final int edit_transition_radial = 0x7f0e006c;
    public static final int edit_transition_radial_selected = 0x7f0e006d;
    public static final int edit_transition_right = 0x7f0e006e;
    public static final int edit_transition_right_selected = 0x7f0e006f;
    public static final int edit_transition_solution = 0x7f0e0070;
    public static final int edit_transition_solution_selected = 0x7f0e0071;
    public static final int edit_transition_spiral = 0x7f0e0072;
    public static final int edit_transition_spiral_selected = 0x7f0e0073;
    public static final int edit_transition_up = 0x7f0e0074;
    public static final int edit_transition_up_selected = 0x7f0e0075;
    /**
     * The four watermark control images (delete, edit, time, zoom) run 0x7f0e0076 to 0x7f0e0079.
     */
    public static final int edit_watermark_delete = 0x7f0e0076;
    public static final int edit_watermark_edit = 0x7f0e0077;
    public static final int edit_watermark_time = 0x7f0e0078;
    public static final int edit_watermark_zoom = 0x7f0e0079;
    /**
     * The black and transparent video overlays are adjacent, 0x7f0e0115 and 0x7f0e0116.
     */
    public static final int video_overlay_black = 0x7f0e0115;
    public static final int video_overlay_trans = 0x7f0e0116;
    public static final int btn_refresh = 0x7f0e0014;

    /**
     * No instances can be created; the class is only a set of static constants.
     */
    private R$mipmap() {
    }

}
