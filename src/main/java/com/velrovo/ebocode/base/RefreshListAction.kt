/*
 * Reacts to a DeviceEvent. For type 0 it disconnects the device with the event's udid and posts a
 * false MainEvents toggle. When that udid also matches DeviceSettingsHelper.deviceName, it first
 * pushes state 1 to LiveStates. Any other type makes the activity reload its settings.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.device.DeviceSettingsHelper
import ebo.app.LiveStates
import app.util2.Logger2
import event.DeviceEvent
import functions.NullaryInvoker

internal class RefreshListAction(val fromJson: DeviceEvent, val activity : EboBaseActivity<*>) : Function0<Unit>, NullaryInvoker {
    override fun invoke() {
        if (fromJson.type == 0) {
            if (fromJson.udid.equals(DeviceSettingsHelper.deviceName)) {
                // postValue hands the value to the main thread, so this line may run from a
                // background thread.
                LiveStates.stateLive.postValue(1)
                DeviceHelper.disconnectDevice(fromJson.udid)
                MainEvents.postToggle(false)
                Logger2.i("清理刷新")
            } else {
                DeviceHelper.disconnectDevice(fromJson.udid)
                MainEvents.postToggle(false)
                Logger2.i("列表刷新")
            }
        } else {
            activity.onSettingsChanged()
        }
    }
}
