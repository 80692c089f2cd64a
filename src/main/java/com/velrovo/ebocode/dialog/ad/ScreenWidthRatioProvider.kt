/*
 * Gives 0.8 times the default display width in pixels, so 720 yields 576.0. A null window manager
 * or display leaves the result at 0.
 */
package com.velrovo.ebocode.dialog.ad

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import kotlin.jvm.internal.Lambda

internal class ScreenWidthRatioProvider(private val context: Context) :
    Lambda<Float>(0), () -> Float {
  override fun invoke(): Float {
    val point = Point()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.apply {
      defaultDisplay?.getSize(point)
    }
    return point.x.times(0.8F)
  }
}
