/*
 * Returns density plus 0.5 with no truncation: density 3 gives 3.5.
 */
package com.velrovo.ebocode.custom.view

class TrackRectDensityLambda(private val view: MyTrackRectView) : () -> Float {
	override operator fun invoke(): Float = 1F * view.resources.displayMetrics.density + 0.5F
}
