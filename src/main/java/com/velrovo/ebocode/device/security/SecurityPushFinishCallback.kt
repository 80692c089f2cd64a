package com.velrovo.ebocode.device.security

import functions.UnaryInvoker

class SecurityPushFinishCallback(private val activity: SecurityPushAct) : UnaryInvoker<Boolean, Unit> {
    /**
     * The screen closes whatever the result, including a failed save.
     */
    override fun invoke(result: Boolean) { activity.finish() }
}
