/*
 * Rounds 26 dp to whole pixels: density 2.75 gives 72.0, so 72.
 */
package com.velrovo.ebocode.custom.view


class Px26Provider(
  private val layout: UserProfilePictureLayout
) : () -> Int {
  override fun invoke(): Int =
      (26 * layout.resources.displayMetrics.density + 0.5f).toInt()
}
