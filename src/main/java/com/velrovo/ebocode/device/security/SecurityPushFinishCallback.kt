/*
 * Closes the push settings screen whatever the result flag is.
 */
package com.velrovo.ebocode.device.security


class SecurityPushFinishCallback(private val activity: SecurityPushAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) { activity.finish() }
}
