/*
 * Returns true only if the skill's subtype has a menu entry and that entry's type is 9; otherwise
 * it returns false.
 */
package com.velrovo.ebocode.device.skill

object EveryDaySkillPredicate : (SkillLibObject) -> Boolean {
    override fun invoke(skillLibObject: SkillLibObject): Boolean {
        val item = SkillLibObject.CREATOR.getMenuHash()[skillLibObject.subtype]
        return item != null && item.type == 9
    }
}
