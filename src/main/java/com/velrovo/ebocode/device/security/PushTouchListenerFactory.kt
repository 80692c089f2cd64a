/*
 * Creates a new SecurityPushTouchListener for the push activity on each call.
 */
package com.velrovo.ebocode.device.security

import android.view.View

class PushTouchListenerFactory(private val activity: SecurityPushAct) : () -> View.OnTouchListener {
    override fun invoke(): View.OnTouchListener = SecurityPushTouchListener(activity)
}
