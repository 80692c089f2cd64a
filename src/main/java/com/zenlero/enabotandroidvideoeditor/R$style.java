/*
 * Holds five style identifiers, for dialogs, the app theme and a seek bar, behind a private
 * constructor.
 */
package com.zenlero.enabotandroidvideoeditor;

public final class R$style {
  private R$style() {}

  public static final int CustomDialog = 0x7f12011b;
  public static final int AppTheme = 0x7f120007;
  public static final int CustomSeekBar = 0x7f12011d;
  public static final int CustomProgressDialog = 0x7f12011c;
  public static final int mdialog = 0x7f12043a;

}
