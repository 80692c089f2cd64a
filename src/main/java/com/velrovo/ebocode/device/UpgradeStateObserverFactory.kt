/*
 * Builds a new ChangeObserver tagged 4 for the given activity on each call, returned as an
 * Observer of Int.
 */
package com.velrovo.ebocode.device

import androidx.lifecycle.Observer
import com.velrovo.ebocode.base.ChangeObserver
import com.velrovo.ebocode.base.ContextRefHolder

class UpgradeStateObserverFactory(private val activity: BaseDeviceActivity2<*>) :
    () -> Observer<Int> {
    override fun invoke(): Observer<Int> {
        @Suppress("UNCHECKED_CAST")
        return ChangeObserver(4, activity) as Observer<Int>
    }
}
