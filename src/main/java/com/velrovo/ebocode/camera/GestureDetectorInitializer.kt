/*
 * Each invoke builds a new GestureDetector whose listener is a MultiGestureListener given 2 and
 * the video texture view.
 */
package com.velrovo.ebocode.camera

import android.content.Context
import android.view.GestureDetector
import app.gesture.MultiGestureListener

class GestureDetectorInitializer(private val context: Context, private val view: VideoTextureView) : () -> GestureDetector {
    override fun invoke(): GestureDetector {
        return GestureDetector(context, MultiGestureListener(2, view))
    }
}
