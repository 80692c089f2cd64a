/*
 * Maps view identifiers to hex int constants, one per id name in the editor's layouts: the media
 * choosing screen, filter, music, effects, text, volume, preview, publish and save panels, capture
 * and clip screens, and generic dialog, toast and action bar ids. Names are grouped by screen
 * prefix, and inside a group the values mostly rise with the alphabetical order of the suffix. An
 * id name can repeat in another holder class with a different value, so the class a constant is
 * read from decides which resource is meant.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$id {
  /**
   * The private constructor leaves only static access to the ids.
   */
  private R$id() {}

  /**
   * bottom (0x7f0900a3) and top (0x7f0906b4) sit far apart in value, as do left and right near the
   * end; they are independent ids, not a set.
   */
  public static final int bottom = 0x7f0900a3;
  /**
   * Twenty edit_choose_ ids with values one apart from 0x7f0901e6 (appbar_layout) to 0x7f0901f9
   * (tv_type_video), in alphabetical order of suffix.
   */
  public static final int edit_choose_appbar_layout = 0x7f0901e6;
  public static final int edit_choose_checkbox = 0x7f0901e7;
  public static final int edit_choose_chosen_thumbnail = 0x7f0901e8;
  public static final int edit_choose_close = 0x7f0901e9;
  public static final int edit_choose_collapsing_toolbar_layout = 0x7f0901ea;
  public static final int edit_choose_iv_capture = 0x7f0901eb;
  public static final int edit_choose_iv_close_popup = 0x7f0901ec;
  public static final int edit_choose_iv_thumbnail = 0x7f0901ed;
  public static final int edit_choose_layout = 0x7f0901ee;
  public static final int edit_choose_layout_popup = 0x7f0901ef;
  public static final int edit_choose_popup_recyclerview = 0x7f0901f0;
  public static final int edit_choose_recyclerview = 0x7f0901f1;
  public static final int edit_choose_toolbar = 0x7f0901f2;
  public static final int edit_choose_toolbar_title = 0x7f0901f3;
  public static final int edit_choose_tv_duration = 0x7f0901f4;
  public static final int edit_choose_tv_index = 0x7f0901f5;
  public static final int edit_choose_tv_popup_tip = 0x7f0901f6;
  public static final int edit_choose_tv_start_edit = 0x7f0901f7;
  public static final int edit_choose_tv_total_time = 0x7f0901f8;
  public static final int edit_choose_tv_type_video = 0x7f0901f9;
  /**
   * These three effects ids (0x7f090219 to 0x7f09021b) continue the other edit_effects_ ids
   * declared near the end of the class (close 0x7f090210 through recyclerview 0x7f090218), so all
   * twelve together form one unbroken run.
   */
  public static final int edit_effects_revert = 0x7f090219;
  public static final int edit_effects_title = 0x7f09021a;
  public static final int edit_effects_title_layout = 0x7f09021b;
  /**
   * Seven filter ids, 0x7f09021c to 0x7f090222, from background to title_layout.
   */
  public static final int edit_filter_background = 0x7f09021c;
  public static final int edit_filter_icon = 0x7f09021d;
  public static final int edit_filter_layout = 0x7f09021e;
  public static final int edit_filter_name = 0x7f09021f;
  public static final int edit_filter_recyclerview = 0x7f090220;
  public static final int edit_filter_title = 0x7f090221;
  public static final int edit_filter_title_layout = 0x7f090222;
  /**
   * edit_glsurfaceview (0x7f090223) is a separate id from edit_clip_glsurfaceview (0x7f090205) and
   * edit_preview_surfaceview (0x7f090236), so each screen's surface is found under its own name.
   */
  public static final int edit_glsurfaceview = 0x7f090223;
  /**
   * The main menu uses five consecutive ids, 0x7f090224 to 0x7f090228: four entries (effects,
   * filter, music, text) and layout, which sits alphabetically between them.
   */
  public static final int edit_main_menu_effects = 0x7f090224;
  public static final int edit_main_menu_filter = 0x7f090225;
  public static final int edit_main_menu_layout = 0x7f090226;
  public static final int edit_main_menu_music = 0x7f090227;
  public static final int edit_main_menu_text = 0x7f090228;
  /**
   * Seven music ids, 0x7f090229 to 0x7f09022f, covering item parts, the list, the title and the
   * volume layouts.
   */
  public static final int edit_music_background = 0x7f090229;
  public static final int edit_music_icon = 0x7f09022a;
  public static final int edit_music_name = 0x7f09022b;
  public static final int edit_music_recyclerview = 0x7f09022c;
  public static final int edit_music_title = 0x7f09022d;
  public static final int edit_music_volume_layout = 0x7f09022e;
  public static final int edit_music_volume_title_layout = 0x7f09022f;
  /**
   * Eight preview ids, 0x7f090230 to 0x7f090237, for the checkbox, close, progress texts, index,
   * play button, seek bar and surface.
   */
  public static final int edit_preview_checkbox = 0x7f090230;
  public static final int edit_preview_close = 0x7f090231;
  public static final int edit_preview_current_progress = 0x7f090232;
  public static final int edit_preview_index = 0x7f090233;
  public static final int edit_preview_play = 0x7f090234;
  public static final int edit_preview_seekbar = 0x7f090235;
  public static final int edit_preview_surfaceview = 0x7f090236;
  public static final int edit_preview_total_progress = 0x7f090237;
  /**
   * The publish ids run from 0x7f090238 to 0x7f090244, with the nine save ids (0x7f09023b to
   * 0x7f090243) between edit_publish_popup_layout and edit_publish_title; edit_publish also names
   * a mipmap with the unrelated value 0x7f0e0056.
   */
  public static final int edit_publish = 0x7f090238;
  public static final int edit_publish_close = 0x7f090239;
  public static final int edit_publish_popup_layout = 0x7f09023a;
  public static final int edit_publish_save = 0x7f09023b;
  public static final int edit_publish_save_cancel = 0x7f09023c;
  public static final int edit_publish_save_popup_layout = 0x7f09023d;
  public static final int edit_publish_save_progressbar = 0x7f09023e;
  public static final int edit_publish_save_resolution = 0x7f09023f;
  public static final int edit_publish_save_resolution_tip = 0x7f090240;
  public static final int edit_publish_save_seekbar = 0x7f090241;
  public static final int edit_publish_save_tip1 = 0x7f090242;
  public static final int edit_publish_save_tip2 = 0x7f090243;
  public static final int edit_publish_title = 0x7f090244;
  /**
   * Eleven text-editing ids from 0x7f090246 (align) to 0x7f090250 (time_selected_duration),
   * including the time range seek bar and its frame list.
   */
  public static final int edit_text_align = 0x7f090246;
  public static final int edit_text_color_seekbar = 0x7f090247;
  public static final int edit_text_content = 0x7f090248;
  public static final int edit_text_done = 0x7f090249;
  public static final int edit_text_popup_layout = 0x7f09024a;
  public static final int edit_text_time_close = 0x7f09024b;
  public static final int edit_text_time_frame_layout = 0x7f09024c;
  public static final int edit_text_time_frame_recyclerview = 0x7f09024d;
  public static final int edit_text_time_layout = 0x7f09024e;
  public static final int edit_text_time_range_seekbar = 0x7f09024f;
  public static final int edit_text_time_selected_duration = 0x7f090250;
  /**
   * The transition item's icon and name are adjacent ids, 0x7f090251 and 0x7f090252.
   */
  public static final int edit_transition_icon = 0x7f090251;
  public static final int edit_transition_name = 0x7f090252;
  /**
   * Volume ids mirror each other for added and original sound, such as added_seekbar 0x7f090255
   * and original_seekbar 0x7f09025a; the whole set spans 0x7f090253 to 0x7f09025c.
   */
  public static final int edit_volume_added = 0x7f090253;
  public static final int edit_volume_added_layout = 0x7f090254;
  public static final int edit_volume_added_seekbar = 0x7f090255;
  public static final int edit_volume_added_value = 0x7f090256;
  public static final int edit_volume_layout = 0x7f090257;
  public static final int edit_volume_original = 0x7f090258;
  public static final int edit_volume_original_layout = 0x7f090259;
  public static final int edit_volume_original_seekbar = 0x7f09025a;
  public static final int edit_volume_original_value = 0x7f09025b;
  public static final int edit_volume_title = 0x7f09025c;
  /**
   * edit_watermark (0x7f09025d) is the view id; the mipmap images with edit_watermark_ names are
   * separate resources.
   */
  public static final int edit_watermark = 0x7f09025d;
  public static final int image_title = 0x7f09032a;
  /**
   * layout_actionbar here is a view id, 0x7f0903a1, while R$layout.layout_actionbar is a layout
   * with value 0x7f0c011d; mixing the two classes passes the wrong kind of resource.
   */
  public static final int layout_actionbar = 0x7f0903a1;
  public static final int layout_frame = 0x7f0903a6;
  /**
   * mbContainer and mbMessage are adjacent ids, 0x7f09045b and 0x7f09045c.
   */
  public static final int mbContainer = 0x7f09045b;
  public static final int mbMessage = 0x7f09045c;
  /**
   * Text view ids for dialogs and toasts; their values are scattered, for example tv_left
   * 0x7f09070b and tv_right 0x7f090715.
   */
  public static final int tvText = 0x7f0906ef;
  public static final int tv_left = 0x7f09070b;
  public static final int tv_msg = 0x7f09070f;
  public static final int tv_right = 0x7f090715;
  public static final int tv_title = 0x7f090720;
  public static final int top = 0x7f0906b4;
  /**
   * The capture ids span 0x7f0901d7 to 0x7f0901e5 but are declared out of value order:
   * bottom_layout 0x7f0901d7 follows function 0x7f0901dc, and captured_layout 0x7f0901d8 appears
   * near the end of the class.
   */
  public static final int edit_capture_close = 0x7f0901d9;
  public static final int edit_capture_delete = 0x7f0901da;
  public static final int edit_capture_flash = 0x7f0901db;
  public static final int edit_capture_function = 0x7f0901dc;
  public static final int edit_capture_bottom_layout = 0x7f0901d7;
  public static final int edit_capture_prepare = 0x7f0901dd;
  public static final int edit_capture_progress_bar = 0x7f0901de;
  public static final int edit_capture_start_stop = 0x7f0901df;
  public static final int edit_capture_surfaceview = 0x7f0901e0;
  public static final int edit_capture_switch_camera = 0x7f0901e1;
  public static final int edit_capture_time = 0x7f0901e2;
  public static final int edit_capture_top_layout = 0x7f0901e3;
  public static final int edit_capture_type_video = 0x7f0901e4;
  public static final int edit_capture_upload_ok = 0x7f0901e5;
  /**
   * Twenty-two clip ids, 0x7f0901fa (add) to 0x7f09020f (transition_title), directly after the
   * last edit_choose_ value 0x7f0901f9.
   */
  public static final int edit_clip_add = 0x7f0901fa;
  public static final int edit_clip_bottom_cancel_confirm_layout = 0x7f0901fb;
  public static final int edit_clip_bottom_main_layout = 0x7f0901fc;
  public static final int edit_clip_bottom_transition_layout = 0x7f0901fd;
  public static final int edit_clip_cancel = 0x7f0901fe;
  public static final int edit_clip_confirm = 0x7f0901ff;
  public static final int edit_clip_cover = 0x7f090200;
  public static final int edit_clip_duration = 0x7f090201;
  public static final int edit_clip_frame = 0x7f090202;
  public static final int edit_clip_frame_layout = 0x7f090203;
  public static final int edit_clip_frame_recyclerview = 0x7f090204;
  public static final int edit_clip_glsurfaceview = 0x7f090205;
  public static final int edit_clip_glsurfaceview_layout = 0x7f090206;
  public static final int edit_clip_glsurfaceview_wrap_layout = 0x7f090207;
  public static final int edit_clip_item_recyclerview = 0x7f090208;
  public static final int edit_clip_next = 0x7f090209;
  public static final int edit_clip_range_seekbar = 0x7f09020a;
  public static final int edit_clip_selected_duration = 0x7f09020b;
  public static final int edit_clip_tip = 0x7f09020c;
  public static final int edit_clip_top_layout = 0x7f09020d;
  public static final int edit_clip_transition_recyclerview = 0x7f09020e;
  public static final int edit_clip_transition_title = 0x7f09020f;
  /**
   * edit_back is 0x7f0901d6, one below the first capture id; a mipmap of the same name has the
   * different value 0x7f0e003b.
   */
  public static final int edit_back = 0x7f0901d6;
  /**
   * Dialog button ids in two naming styles (btnSingle, btnCancel and btn_left, btn_right) with
   * unrelated values; each layout must use the exact name declared here.
   */
  public static final int btnSingle = 0x7f0900dd;
  public static final int btn_left = 0x7f0900ee;
  public static final int btn_right = 0x7f0900f4;
  public static final int btnCancel = 0x7f0900c6;
  public static final int edit_effects_recyclerview = 0x7f090218;
  public static final int edit_effects_close = 0x7f090210;
  public static final int edit_effects_name = 0x7f090216;
  public static final int edit_effects_frame_layout = 0x7f090211;
  public static final int edit_effects_frame_recyclerview = 0x7f090212;
  public static final int edit_effects_frame_slide_bar = 0x7f090213;
  public static final int edit_effects_icon = 0x7f090214;
  public static final int edit_effects_layout = 0x7f090215;
  public static final int edit_effects_next = 0x7f090217;
  /**
   * left and right are ids far apart in value, 0x7f0903a8 and 0x7f090544.
   */
  public static final int left = 0x7f0903a8;
  public static final int edit_capture_captured_layout = 0x7f0901d8;
  public static final int right = 0x7f090544;
  public static final int title = 0x7f0906a3;
}
