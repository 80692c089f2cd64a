/*
 * Multiplies the item width by zero, so finite widths give 0.
 */
package com.velrovo.ebocode.custom.view

class SkillIconZeroLambda(private val layout: SettingSkillIconLayout) : () -> Float {
	override operator fun invoke(): Float = 0F * layout.itemWidth
}
