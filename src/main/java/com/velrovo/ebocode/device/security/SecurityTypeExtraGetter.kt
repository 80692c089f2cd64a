/*
 * Reads the launching intent's security_type integer extra, giving 0 when absent.
 */
package com.velrovo.ebocode.device.security

class SecurityTypeExtraGetter(private val activity: SecurityAIRModeAct) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("security_type", 0)
}
