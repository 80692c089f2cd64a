/*
 * Reads the extra_type flag, and gives 0 when the intent lacks it.
 */
package com.velrovo.ebocode.acty.settings

class TypeExtraReader(
    private val activity: ChangeOrSettingPhonePassword2ActivityKt
) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("extra_type", 0)
    }
}
