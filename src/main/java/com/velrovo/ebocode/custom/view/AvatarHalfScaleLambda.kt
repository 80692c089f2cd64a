/*
 * Gives half of the layout's current item width as a Float.
 */
package com.velrovo.ebocode.custom.view

class AvatarHalfScaleLambda(private val layout: AvatarIconLayout) : () -> Float {
	override operator fun invoke(): Float = .5F * layout.itemWidth
}
