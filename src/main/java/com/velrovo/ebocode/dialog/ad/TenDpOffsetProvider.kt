/*
 * Gives 10 dp in pixels plus 0.5, so density 2.0 yields 20.5 and a later truncation rounds to
 * nearest.
 */
package com.velrovo.ebocode.dialog.ad

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class TenDpOffsetProvider(private val context: Context) : Lambda<Float>(0), () -> Float {
  override fun invoke(): Float = context.resources.displayMetrics.density.times(10F).plus(0.5F)
}
