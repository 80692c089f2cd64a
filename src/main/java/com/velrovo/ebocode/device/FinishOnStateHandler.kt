/*
 * Closes the given activity when invoked with state 2; null and every other value do nothing.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.ContextRefHolder

class FinishOnStateHandler(private val activity: BaseDeviceActivity2<*>) :
    (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            2 -> {
                activity.finish()
            }
        }
    }
}
