/*
 * Keeps one charge-flag observer attached to the message LiveData of the device most recently
 * emitted. Each emission first detaches the observer added for the previous wrapper.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class DeviceLiveDataObserver(private val activity: DeviceAboutAct) : (DeviceWrapInfo?) -> Unit {
    /**
     * This holds the detach action for the observer added on the last emission. It is null when
     * nothing is attached.
     */
    private var removeFlagObserver: (() -> Unit)? = null

    override fun invoke(wrapInfo: DeviceWrapInfo?) {
        // The observer added for the previous device is removed first.
        removeFlagObserver?.invoke()
        removeFlagObserver = null
        // A null wrapper, status or messageLive ends the call with nothing attached.
        wrapInfo ?: return
        val status = wrapInfo.status ?: return
        val messageLive = status.messageLive ?: return

        // The observer is registered with the activity as its lifecycle owner.
        val flagObserver = FunctionObserver(3, SettingFlagObserver(activity))
        messageLive.observe(activity, flagObserver)
        removeFlagObserver = { messageLive.removeObserver(flagObserver) }
    }
}
