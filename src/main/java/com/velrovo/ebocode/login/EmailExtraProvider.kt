/*
 * Reads the "extra_email" string from the activity's intent, giving an empty string when absent.
 */
package com.velrovo.ebocode.login

class EmailExtraProvider(
    private val activity: SignEmailPhonePwActivity
) : () -> String {
    override fun invoke(): String {
        return activity.intent.getStringExtra("extra_email") ?: ""
    }
}
