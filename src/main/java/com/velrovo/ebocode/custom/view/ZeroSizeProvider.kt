/*
 * Multiplies the layout's itemWidth by zero, so finite widths yield 0.
 */
package com.velrovo.ebocode.custom.view


class ZeroSizeProvider(
  private val layout: UserProfilePictureLayout
) : () -> Float {
  override fun invoke(): Float = layout.itemWidth * 0f
}
