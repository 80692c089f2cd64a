/*
 * Each call creates a ScaleGestureDetector whose pinch events go to a ZoomScaleListener built with
 * 0 and the view.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.view.ScaleGestureDetector

class ScaleGestureDetectorProvider(  //运动事件  缩放事件
    private val context: Context,
    private val view: VideoItemTextureView
) :
    () -> ScaleGestureDetector {
    override fun invoke(): ScaleGestureDetector {
        return ScaleGestureDetector(context, ZoomScaleListener(0, view))
    }

}
