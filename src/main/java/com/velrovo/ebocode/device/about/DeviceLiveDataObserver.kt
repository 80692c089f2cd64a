package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class DeviceLiveDataObserver(private val activity: DeviceAboutAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(wrapInfo: DeviceWrapInfo?) {
        // Stops without observing if wrapInfo, status or messageLive is null.
        wrapInfo ?: return
        val status = wrapInfo.status ?: return
        val messageLive = status.messageLive ?: return

        // The observer is bound to the activity lifecycle.
        messageLive.observe(activity, FunctionObserver(3, SettingFlagObserver(activity)))
    }
}
