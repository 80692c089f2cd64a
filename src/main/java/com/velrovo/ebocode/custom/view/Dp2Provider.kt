/*
 * Converts 2 dp using the switch's resources: density 3 gives 6.5.
 */
package com.velrovo.ebocode.custom.view


class Dp2Provider(
  private val compat: SecuritySwitchCompat
) : () -> Float {
  override fun invoke(): Float = 2 * compat.resources.displayMetrics.density + 0.5f
}
