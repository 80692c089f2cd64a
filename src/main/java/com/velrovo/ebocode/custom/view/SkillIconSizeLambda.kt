/*
 * Converts 34 dp to rounded pixels: density 3 gives 102.
 */
package com.velrovo.ebocode.custom.view

class SkillIconSizeLambda(private val layout: SettingSkillIconLayout) : () -> Int {
	override operator fun invoke(): Int = (34 * layout.resources.displayMetrics.density + 0.5f).toInt()
}
