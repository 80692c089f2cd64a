/*
 * Returns the layout's itemWidth, read at each call, times 1.3: 100 gives 130.
 */
package com.velrovo.ebocode.custom.view


class ScaledSizeProvider(
  private val layout: UserProfilePictureLayout
) : () -> Float {
  override fun invoke(): Float = layout.itemWidth * 1.3f
}
