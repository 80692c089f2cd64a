/*
 * Moves the activity's shared observer onto the retryLive of each new device info, detaching it
 * from the LiveData bound before; null info, status or retryLive leaves the old binding.
 */
package com.velrovo.ebocode.device

import androidx.lifecycle.LiveData
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.ContextRefHolder

class ObserverRebindHandler(private val activity: BaseDeviceActivity2<*>) :
    (DeviceWrapInfo?) -> Unit {
    private var boundLive: LiveData<Int>? = null

    override fun invoke(info: DeviceWrapInfo?) {
        info?.status?.let {
            it.retryLive?.let { liveData ->
                boundLive?.removeObserver(activity.observerLazy.value)
                // Removing first keeps a repeat call with the same LiveData from registering
                // twice.
                liveData.removeObserver(activity.observerLazy.value)
                liveData.observe(activity, activity.observerLazy.value)
                boundLive = liveData
            }
        }
    }
}
