/*
 * Reads the result_key boolean extra from the activity's intent, giving false when it is missing.
 */
package com.velrovo.ebocode.acty.settings

class ResultFlagProvider(private val act: AccountLogoutResultActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return act.intent.getBooleanExtra("result_key", false)
    }
}
