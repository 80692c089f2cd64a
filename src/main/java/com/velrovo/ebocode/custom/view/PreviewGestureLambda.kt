/*
 * Builds a new GestureDetector on each call, handing the preview view to a MultiGestureListener
 * with argument 6.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.GestureDetector
import app.gesture.MultiGestureListener

class PreviewGestureLambda(private val context: Context, private val view: PreviewImageView) : () -> GestureDetector {
	override operator fun invoke(): GestureDetector = GestureDetector(context, MultiGestureListener(6, view))
}
