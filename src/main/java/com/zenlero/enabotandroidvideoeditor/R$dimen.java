/*
 * Holds six dimension identifiers in hex, for margins, an action bar height and edit popup and
 * clip thumbnail heights.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$dimen {
  private R$dimen() {}

  public static final int activity_horizontal_margin = 0x7f070052;
  public static final int activity_vertical_margin = 0x7f070053;
  public static final int actionbar_height = 0x7f070051;
  public static final int edit_bottom_popup_height = 0x7f070099;
  public static final int edit_clip_bottom_popup_height = 0x7f07009a;
  public static final int edit_clip_thumb_height = 0x7f07009b;
}
