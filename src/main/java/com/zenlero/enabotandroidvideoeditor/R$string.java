/*
 * Gives each text the editor shows an int identifier, all named with the txt_editor_ prefix and
 * written in hex. The first block covers permissions, navigation, export and processing tips,
 * smart editing and menu labels in ascending value order; the second block adds transition and
 * direction labels and a few others whose values fill gaps left in the first. The private
 * constructor makes the class static-only.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$string {
  private R$string() {}

  /**
   * Values in this block rise from 0x7f110245 to 0x7f110292 with gaps, such as between
   * txt_editor_cancel 0x7f11024a and txt_editor_do_not_close_ebo_app 0x7f11024c; those gaps are
   * taken by the constants in the second block.
   */
  public static final int txt_editor_add_sound = 0x7f110245;
  public static final int txt_editor_added_sound = 0x7f110246;
  public static final int txt_editor_album = 0x7f110247;
  public static final int txt_editor_allow_app_to_access = 0x7f110248;
  public static final int txt_editor_camera = 0x7f110249;
  public static final int txt_editor_cancel = 0x7f11024a;
  public static final int txt_editor_do_not_close_ebo_app = 0x7f11024c;
  public static final int txt_editor_done = 0x7f11024d;
  public static final int txt_editor_drafts = 0x7f11024f;
  /**
   * The permission texts include requires_permissions, the enable_ labels for album, camera and
   * microphone (0x7f110256 to 0x7f110258) and go_to_system.
   */
  public static final int txt_editor_ebo_requires_permissions = 0x7f110250;
  public static final int txt_editor_ebo_videos = 0x7f110251;
  public static final int txt_editor_edit = 0x7f110252;
  public static final int txt_editor_editing = 0x7f110253;
  public static final int txt_editor_effects = 0x7f110254;
  public static final int txt_editor_enable = 0x7f110255;
  public static final int txt_editor_enable_album = 0x7f110256;
  public static final int txt_editor_enable_camera = 0x7f110257;
  public static final int txt_editor_enable_microphone = 0x7f110258;
  public static final int txt_editor_export = 0x7f110259;
  public static final int txt_editor_exporting_project = 0x7f11025a;
  public static final int txt_editor_filter = 0x7f11025b;
  public static final int txt_editor_go_to_system = 0x7f11025c;
  /**
   * The hd_best_balance and resolution strings sit apart, 0x7f11025e and 0x7f110279.
   */
  public static final int txt_editor_hardware_not_support = 0x7f11025d;
  public static final int txt_editor_hd_best_balance = 0x7f11025e;
  public static final int txt_editor_hold_to_add_effects = 0x7f11025f;
  public static final int txt_editor_long_press_to_change_order = 0x7f110262;
  public static final int txt_editor_maximum_files_tip = 0x7f110263;
  public static final int txt_editor_media_files = 0x7f110264;
  public static final int txt_editor_microphone = 0x7f110265;
  public static final int txt_editor_music = 0x7f110266;
  public static final int txt_editor_next = 0x7f110267;
  public static final int txt_editor_no_access_for_function = 0x7f110268;
  public static final int txt_editor_no_liked_files = 0x7f110269;
  /**
   * The four no_*_files texts cover media, photo and video in adjacent values, 0x7f11026a to
   * 0x7f11026c, with no_liked_files just before at 0x7f110269.
   */
  public static final int txt_editor_no_media_files = 0x7f11026a;
  public static final int txt_editor_no_photo_files = 0x7f11026b;
  public static final int txt_editor_no_video_files = 0x7f11026c;
  public static final int txt_editor_no_videos_available = 0x7f11026d;
  public static final int txt_editor_ok = 0x7f11026f;
  public static final int txt_editor_original_sound = 0x7f110270;
  public static final int txt_editor_phone = 0x7f110271;
  /**
   * The processing tips (done, miss, stay and the plain tip) occupy 0x7f110273 to 0x7f110276.
   */
  public static final int txt_editor_photos_disable_tip = 0x7f110272;
  public static final int txt_editor_process_done_tip = 0x7f110273;
  public static final int txt_editor_process_miss_tip = 0x7f110274;
  public static final int txt_editor_process_stay_tip = 0x7f110275;
  public static final int txt_editor_process_tip = 0x7f110276;
  public static final int txt_editor_resolution = 0x7f110279;
  public static final int txt_editor_save_video = 0x7f11027b;
  public static final int txt_editor_select_tip = 0x7f11027d;
  public static final int txt_editor_setings_privacy = 0x7f11027f;
  public static final int txt_editor_settings = 0x7f110280;
  /**
   * Four smart editing strings run consecutively, 0x7f110281 to 0x7f110284.
   */
  public static final int txt_editor_smart_editing = 0x7f110281;
  public static final int txt_editor_smart_editing_person = 0x7f110282;
  public static final int txt_editor_smart_editing_pets = 0x7f110283;
  public static final int txt_editor_smart_editing_tip = 0x7f110284;
  public static final int txt_editor_stickers = 0x7f110288;
  public static final int txt_editor_tap_to_edit = 0x7f110289;
  public static final int txt_editor_text = 0x7f11028a;
  public static final int txt_editor_tips = 0x7f11028b;
  public static final int txt_editor_transition = 0x7f11028c;
  public static final int txt_editor_video = 0x7f11028f;
  public static final int txt_editor_volume = 0x7f110291;
  public static final int txt_editor_wave = 0x7f110292;
  /**
   * Each value here lands in a hole of the first block: txt_editor_conical is 0x7f11024b, the
   * value missing between cancel and do_not_close_ebo_app. The eleven transition names conical,
   * down, left, linear, none, push, radial, right, solution, spiral and up match the
   * edit_transition_ images in R$mipmap.
   */
  public static final int txt_editor_conical = 0x7f11024b;
  public static final int txt_editor_down = 0x7f11024e;
  public static final int txt_editor_left = 0x7f110260;
  public static final int txt_editor_linear = 0x7f110261;
  public static final int txt_editor_none = 0x7f11026e;
  public static final int txt_editor_push = 0x7f110277;
  public static final int txt_editor_radial = 0x7f110278;
  public static final int txt_editor_right = 0x7f11027a;
  /**
   * scale and soul, with wave in the first block, are labels that have no edit_transition_ image
   * in R$mipmap.
   */
  public static final int txt_editor_scale = 0x7f11027c;
  public static final int txt_editor_selected = 0x7f11027e;
  public static final int txt_editor_solution = 0x7f110285;
  public static final int txt_editor_soul = 0x7f110286;
  public static final int txt_editor_spiral = 0x7f110287;
  public static final int txt_editor_up = 0x7f11028d;
  /**
   * txt_editor_video (0x7f11028f) and txt_editor_videos (0x7f110290) are separate strings with
   * neighbouring values.
   */
  public static final int txt_editor_upload = 0x7f11028e;
  public static final int txt_editor_videos = 0x7f110290;
}
