/*
 * Identifies layout resources as hex int constants: the edit activities and the preview activity,
 * a choose fragment, item_edit_ rows, single and two-button dialogs, a progress dialog, a toast,
 * an action bar, and the publish, save and text panels. The private constructor leaves the class
 * static-only.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$layout {
  private R$layout() {}

  public static final int single_ok_dialog = 0x7f0c018a;
  public static final int layout_dialog_progress = 0x7f0c0121;
  public static final int layout_toast = 0x7f0c0132;
  public static final int activity_edit = 0x7f0c0048;
  public static final int activity_edit_clip = 0x7f0c0049;
  public static final int activity_edit_clip_single = 0x7f0c004a;
  public static final int fragment_edit_choose = 0x7f0c00ef;
  public static final int layout_actionbar = 0x7f0c011d;
  /**
   * The eight item_edit_ rows from choose_media to filter run 0x7f0c0108 to 0x7f0c010f, and
   * item_edit_music continues at 0x7f0c0110 though it is declared after a dialog; file order does
   * not affect values.
   */
  public static final int item_edit_choose_media = 0x7f0c0108;
  public static final int item_edit_chosen_media = 0x7f0c0109;
  public static final int item_edit_clip_add_transition = 0x7f0c010a;
  public static final int item_edit_clip_frame = 0x7f0c010b;
  public static final int item_edit_clip_item = 0x7f0c010c;
  public static final int item_edit_clip_transition = 0x7f0c010d;
  public static final int item_edit_effects = 0x7f0c010e;
  public static final int item_edit_filter = 0x7f0c010f;
  public static final int single_ok_cannel_dialog = 0x7f0c0189;
  public static final int item_edit_music = 0x7f0c0110;
  public static final int activity_edit_preview = 0x7f0c004e;
  /**
   * The publish, save and text panels are adjacent layouts, 0x7f0c0124 to 0x7f0c0126.
   */
  public static final int layout_edit_publish = 0x7f0c0124;
  public static final int layout_edit_publish_save = 0x7f0c0125;
  public static final int layout_edit_text = 0x7f0c0126;

}
