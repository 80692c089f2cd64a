/*
 * Returns the intent's phone code extra, or an empty string when absent.
 */
package com.velrovo.ebocode.acty.settings

class PhoneCodeExtraReader(
    private val activity: ChangeOrSettingPhonePassword2ActivityKt
) : () -> String {
    override fun invoke(): String {
        return activity.intent.getStringExtra("extra_phone_code") ?: ""
    }
}
