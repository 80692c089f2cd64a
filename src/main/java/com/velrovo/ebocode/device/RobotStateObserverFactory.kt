/*
 * Builds a new ChangeObserver tagged 3 for the given activity on each call, returned as an
 * Observer of Int.
 */
package com.velrovo.ebocode.device

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.ChangeObserver

class RobotStateObserverFactory(private val activity: BaseDeviceActivity<*>) :
    () -> Observer<Int> {
    override fun invoke(): Observer<Int> {
        @Suppress("UNCHECKED_CAST")
        return ChangeObserver(3, activity) as Observer<Int>
    }
}
