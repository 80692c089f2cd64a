/*
 * Converts 10 dp to pixels as a float, adding 0.5 for rounding, so density 2.75 gives 28.0.
 */
package com.velrovo.ebocode.dialog.ad

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class TenDpFloatProvider(private val context: Context) : Lambda<Float>(0), () -> Float {
  override fun invoke(): Float = context.resources.displayMetrics.density.times(10F).plus(0.5F)
}
