/*
 * Gives 1.3 times the layout's current item width, read per call.
 */
package com.velrovo.ebocode.custom.view

class SkillIconScaleLambda(private val layout: SettingSkillIconLayout) : () -> Float {
	override operator fun invoke(): Float = 1.3F * layout.itemWidth
}
