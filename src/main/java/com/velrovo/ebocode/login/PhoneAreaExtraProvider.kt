/*
 * Reads the "extra_phone_area" string from the activity's intent, or an empty string if missing.
 */
package com.velrovo.ebocode.login

class PhoneAreaExtraProvider(
    private val activity: SignEmailPhonePwActivity
) : () -> String {
    override fun invoke(): String {
        return activity.intent.getStringExtra("extra_phone_area") ?: ""
    }
}
