package com.velrovo.ebocode.custom.view

import functions.NullaryInvoker

class ZeroSizeProvider(
  private val layout: UserProfilePictureLayout
) : NullaryInvoker<Float> {
  /**
   * Any finite item width gives 0f. A NaN or infinite width gives NaN.
   */
  override fun invoke(): Float = UserProfilePictureLayout.itemWidthOf(layout) * 0f
}
