package com.velrovo.ebocode.custom.view

import android.content.Context
import functions.NullaryInvoker

class Dp375Provider(
  private val context: Context
) : NullaryInvoker<Float> {
  /**
   * No truncation happens here, so density 3 yields 1125.5.
   */
  override fun invoke(): Float = 375 * context.resources.displayMetrics.density + 0.5f
}
