/*
 * Returns 80% of the default display's height in pixels, so 2400 yields 1920.0. If the window
 * service or display is null, the point stays zero and the result is 0.
 */
package com.velrovo.ebocode.dialog.ad

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import kotlin.jvm.internal.Lambda

internal class FullScreenHeightRatioProvider(private val context: Context) :
    Lambda<Float>(0), () -> Float {
  override fun invoke(): Float {
    val point = Point()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.apply {
      defaultDisplay?.getSize(point)
    }
    return point.y.times(0.8F)
  }
}
