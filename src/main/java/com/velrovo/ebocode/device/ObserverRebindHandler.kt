package com.velrovo.ebocode.device

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.ContextRefHolder

class ObserverRebindHandler(private val activity: BaseDeviceActivity2<*>) :
    (DeviceWrapInfo?) -> Unit {
    override fun invoke(info: DeviceWrapInfo?) {
        info?.status?.let {
            it.retryLive?.let { liveData ->
                liveData.removeObserver(activity.observerLazy.value)
                liveData.observe(activity, activity.observerLazy.value)
            }
        }
    }
}
