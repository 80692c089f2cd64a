/*
 * Each call creates a GestureDetector that passes gestures to a MultiGestureListener built with
 * mode 1 and the given view.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.view.GestureDetector
import app.gesture.MultiGestureListener

/**
 * 手机手势检测器提供器 用来多个手势事件响应
 */
internal class GestureDetectorProvider(
    private val context: Context,
    private val view: VideoItemTextureView
) : () -> GestureDetector {
    override fun invoke(): GestureDetector {
        return GestureDetector(context, MultiGestureListener(1, view))
    }

}
