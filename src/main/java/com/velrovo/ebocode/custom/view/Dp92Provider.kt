/*
 * Converts 92 dp to a Float pixel size: density 2 gives 184.5.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context

class Dp92Provider(
  private val context: Context
) : () -> Float {
  override fun invoke(): Float = 92 * context.resources.displayMetrics.density + 0.5f
}
