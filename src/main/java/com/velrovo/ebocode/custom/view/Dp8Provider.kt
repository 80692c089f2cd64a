/*
 * Converts 8 dp to a Float pixel size: density 3 gives 24.5.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context

class Dp8Provider(
  private val context: Context
) : () -> Float {
  override fun invoke(): Float = 8 * context.resources.displayMetrics.density + 0.5f
}
