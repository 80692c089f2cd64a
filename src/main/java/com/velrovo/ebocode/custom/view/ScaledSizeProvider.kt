package com.velrovo.ebocode.custom.view

import functions.NullaryInvoker

class ScaledSizeProvider(
  private val layout: UserProfilePictureLayout
) : NullaryInvoker<Float> {
  /**
   * The result is 1.3 times the item width, so a width of 100 gives 130.
   */
  override fun invoke(): Float = UserProfilePictureLayout.itemWidthOf(layout) * 1.3f
}
