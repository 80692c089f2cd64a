/*
 * Rounds one dp to whole pixels: density 2.75 gives 3.
 */
package com.velrovo.ebocode.custom.view

class AvatarOneDpLambda(private val layout: AvatarIconLayout) : () -> Int {
	override operator fun invoke(): Int = (1F * layout.resources.displayMetrics.density + 0.5f).toInt()
}
