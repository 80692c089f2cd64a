/*
 * Accepts a skill whose subtype maps to a menu entry of type 9; a subtype with no menu entry is
 * rejected.
 */
package com.velrovo.ebocode.device.skill

object EveryDaySkillFilter : (SkillLibObject) -> Boolean {
    override fun invoke(obj: SkillLibObject): Boolean {
        val item = SkillLibObject.CREATOR.getMenuHash()[obj.subtype]
        return item != null && item.type == 9
    }
}
