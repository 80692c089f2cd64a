/*
 * Supplies a fresh SkillLibObject with default values on every call.
 */
package com.velrovo.ebocode.device.skill

object DefaultSkillLibFactory:() -> SkillLibObject {
    override fun invoke(): SkillLibObject {
        return SkillLibObject()
    }
}
