package com.velrovo.ebocode.device.security

import android.view.View
import functions.NullaryInvoker

class PushTouchListenerFactory(private val activity: SecurityPushAct) : NullaryInvoker<View.OnTouchListener> {
    /**
     * Each call creates a new listener.
     */
    override fun invoke(): View.OnTouchListener = SecurityPushTouchListener(activity)
}
