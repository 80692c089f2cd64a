/*
 * Converts 26 dp to rounded pixels: density 2 gives 52.
 */
package com.velrovo.ebocode.custom.view

class AvatarSizeLambda(private val layout: AvatarIconLayout) : () -> Int {
	override operator fun invoke(): Int = (26 * layout.resources.displayMetrics.density + 0.5f).toInt()
}
