/*
 * Names the color resources the editor refers to, each as an int constant written in decimal, in a
 * final class with a private constructor so it is only read statically. Declaration order does not
 * follow the values and has no effect on them: colorAccent, colorPrimary and colorPrimaryDark
 * (2131099720 to 2131099722) come after colors with much larger values, and the transparent_
 * variants are split across two places in the list.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$color {
    /**
     * app_color and app_color_light hold adjacent values, 2131099678 and 2131099679.
     */
    public static final int app_color = 2131099678;
    public static final int app_color_light = 2131099679;
    public static final int bg_black_d = 2131099684;
    public static final int bg_device_item = 2131099685;
    public static final int bg_line = 2131099687;
    public static final int bg_line1 = 2131099688;
    public static final int bg_main_view = 2131099689;
    public static final int bg_setting_view = 2131099691;
    public static final int black = 2131099692;
    public static final int black_main_iten = 2131099695;
    public static final int dialog_bg_gray = 2131099795;
    public static final int ebo_upgrade_process = 2131099800;
    public static final int ebo_upgrade_process_bg = 2131099801;
    public static final int main_gray = 2131100165;
    public static final int main_item_clors = 2131100166;
    public static final int orange = 2131100337;
    /**
     * The nine pickerview_ colors take the consecutive values 2131100341 through 2131100349, from
     * bgColor_default to wheelview_textcolor_out.
     */
    public static final int pickerview_bgColor_default = 2131100341;
    public static final int pickerview_bgColor_overlay = 2131100342;
    public static final int pickerview_bg_topbar = 2131100343;
    public static final int pickerview_timebtn_nor = 2131100344;
    public static final int pickerview_timebtn_pre = 2131100345;
    public static final int pickerview_topbar_title = 2131100346;
    public static final int pickerview_wheelview_textcolor_center = 2131100347;
    public static final int pickerview_wheelview_textcolor_divider = 2131100348;
    public static final int pickerview_wheelview_textcolor_out = 2131100349;
    public static final int purple = 2131100359;
    public static final int purple2 = 2131100360;
    public static final int red = 2131100362;
    public static final int text_blue = 2131100385;
    public static final int text_orange = 2131100388;
    public static final int text_red = 2131100389;
    public static final int text_setting_gray = 2131100390;
    public static final int text_white_gray = 2131100392;
    /**
     * The transparent family interleaves across the file: transparent is 2131100438,
     * transparent_ban 2131100440, transparent_percent70 2131100442, while transparent_black
     * (2131100441), transparent_red (2131100443), transparent_white (2131100444) and
     * transparent_yellow (2131100445) are declared further down.
     */
    public static final int transparent = 2131100438;
    public static final int transparent_ban = 2131100440;
    public static final int transparent_percent70 = 2131100442;
    public static final int colorAccent = 2131099720;
    public static final int colorPrimary = 2131099721;
    public static final int colorPrimaryDark = 2131099722;
    public static final int white = 2131100453;
    public static final int gray = 2131099810;
    public static final int text_gray = 2131100387;
    public static final int transparent_red = 2131100443;
    public static final int transparent_yellow = 2131100445;
    public static final int text_white = 2131100391;
    public static final int transparent_black = 2131100441;
    public static final int btn_bg_orange = 2131099705;
    public static final int transparent_white = 2131100444;

    /**
     * No instances can be made; callers read the constants directly.
     */
    private R$color() {
    }
}
