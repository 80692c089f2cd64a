/*
 * Keeps the device wrapper and one status listener for the wifi QR screen. The activity attaches
 * the listener, and release() detaches it from whichever wrapper was stored last.
 */
package com.velrovo.ebocode.device.wifi

import android.app.Application
import com.velrovo.ebocode.acty.main.helper.DeviceListenerDispatcher
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel

/**
 * 描述：设置wifi
 */
class SetWifiViewModel(app: Application) : BaseViewModel(app) {

    @JvmField var deviceHelper: DeviceWrapInfo? = null
    val statusListener = DeviceListenerDispatcher(1)

    override fun release() {
        deviceHelper?.removeListener(statusListener)
    }

}
