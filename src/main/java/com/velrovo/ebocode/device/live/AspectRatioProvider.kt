/*
 * Reports the display's aspect ratio as long side over short side, so the value is at least 1 in
 * either orientation.
 */
package com.velrovo.ebocode.device.live

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

// ==========================================
// 屏幕宽高比计算提供者
// ==========================================
class AspectRatioProvider(
    private val activity: DeviceLiveActivity
) : () -> Float {
    override fun invoke(): Float {
        val point = Point()
        val context = activity as Context
        val windowManager = context.getSystemService("window") as WindowManager
        windowManager.defaultDisplay.getSize(point)
        // A 1080 by 2340 display gives 2340 / 1080 ≈ 2.17 whether held upright or sideways.
        val rotation = if (point.x <= point.y) {
            point.y.toFloat() / point.x
        } else {
            point.x.toFloat() / point.y
        }
        return rotation
    }
}
