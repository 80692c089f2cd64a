/*
 * Reads the integer "extra_type" from the intent, 0 when absent.
 */
package com.velrovo.ebocode.login

class TypeExtraProvider(
    private val activity: SignEmailPhonePwActivity
) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("extra_type", 0)
    }
}
