/*
 * Rounds 1 dp to whole pixels: density 2.75 gives 3.25, then 3.
 */
package com.velrovo.ebocode.custom.view


class Px1Provider(
  private val layout: UserProfilePictureLayout
) : () -> Int {
  override fun invoke(): Int =
      (1 * layout.resources.displayMetrics.density + 0.5f).toInt()
}
