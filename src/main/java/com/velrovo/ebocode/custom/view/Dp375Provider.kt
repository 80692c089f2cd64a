/*
 * Converts 375 dp to a Float pixel size: density 2 gives 750.5.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context

class Dp375Provider(
  private val context: Context
) : () -> Float {
  override fun invoke(): Float = 375 * context.resources.displayMetrics.density + 0.5f
}
