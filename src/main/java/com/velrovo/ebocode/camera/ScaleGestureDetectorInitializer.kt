/*
 * Each invoke builds a new ScaleGestureDetector whose listener is a ZoomScaleListener given 1 and
 * the video texture view.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.view.ScaleGestureDetector

class ScaleGestureDetectorInitializer(private val context: Context, private val view: VideoTextureView) : () -> ScaleGestureDetector {
    override fun invoke(): ScaleGestureDetector {
        return ScaleGestureDetector(context, ZoomScaleListener(1, view))
    }
}
