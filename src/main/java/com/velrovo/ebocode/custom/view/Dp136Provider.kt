/*
 * Converts 136 dp to a Float pixel size: density 2 gives 272.5.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context

class Dp136Provider(
  private val context: Context
) : () -> Float {
  override fun invoke(): Float = 136 * context.resources.displayMetrics.density + 0.5f
}
