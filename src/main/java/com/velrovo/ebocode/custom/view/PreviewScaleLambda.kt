/*
 * Builds a fresh ScaleGestureDetector per call, whose ZoomScaleListener gets 2 and the preview
 * view to handle pinch gestures.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.ScaleGestureDetector
import com.velrovo.ebocode.camera.ZoomScaleListener

class PreviewScaleLambda(private val context: Context, private val view: PreviewImageView) : () -> ScaleGestureDetector {
	override operator fun invoke(): ScaleGestureDetector = ScaleGestureDetector(context, ZoomScaleListener(2, view))
}
