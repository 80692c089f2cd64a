/*
 * Reads the launching intent's security_mode integer extra, giving 0 when absent.
 */
package com.velrovo.ebocode.device.security

class SecurityModeExtraGetter(private val activity: SecurityAIRModeAct) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("security_mode", 0)
}
