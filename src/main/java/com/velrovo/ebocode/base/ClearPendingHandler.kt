/*
 * Callback taking a flag: when the flag is true and the activity reports blocking enabled, it
 * resets PushHelper's pushReceived value to false, otherwise it does nothing.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.service.PushHelper

internal class ClearPendingHandler(val activity : EboBaseActivity<*>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (!it) {
            return
        }

        if (activity.isBlockingEnabled()) {
            PushHelper.pushReceived.value = false
        }
    }
}
