package com.velrovo.ebocode.acty.settings

class EmailExtraReader(
    private val activity: ChangeOrSettingPhonePassword2ActivityKt
) : () -> String {
    override fun invoke(): String {
        // Returns the intent's email extra, or an empty string when absent.
        return activity.intent.getStringExtra("extra_email") ?: ""
    }
}
