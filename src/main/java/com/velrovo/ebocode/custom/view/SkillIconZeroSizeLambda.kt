/*
 * Rounds zero dp, so the result is 0 for any density.
 */
package com.velrovo.ebocode.custom.view

class SkillIconZeroSizeLambda(private val layout: SettingSkillIconLayout) : () -> Int {
	override operator fun invoke(): Int = (0F * layout.resources.displayMetrics.density + 0.5f).toInt()
}
