package com.velrovo.ebocode.acty.settings

class EmailCodeExtraReader(
    private val activity: ChangeOrSettingPhonePassword2ActivityKt
) : () -> String {
    override fun invoke(): String {
        // Returns the intent's email code extra, or an empty string when absent.
        return activity.intent.getStringExtra("extra_email_code") ?: ""
    }
}
