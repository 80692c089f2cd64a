/*
 * Handles device info for the task list and ignores null. When the device is reconnecting, it
 * shows loading, wires the device into the view model and sends a timed task list request.
 */
package com.velrovo.ebocode.device.epet

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import mavlink.messages.TimedTaskRequestList

internal class ElectronicPetTaskListLoadObserver(private val activity: ElectronicPetTaskListAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(deviceHelper: DeviceWrapInfo?) {
        if (deviceHelper != null) {
            activity.run {
                if (deviceHelper.isReconnecting) {
                    loadingDialog.show()
                    petViewModel.run {
                        this.deviceHelper = deviceHelper
                        // The listener is added before the request packet is sent.
                        deviceHelper.addListener(deviceListener)
                        TimedTaskRequestList().apply {
                            type = 4
                        }.pack().encodePacket().let {
                            sendPacket(it)
                        }
                    }
                }
                // This line only sets the layout to visible; nothing in this observer hides it
                // again.
                if (petViewModel.isSupportedVersion) {
                    viewBinding.supportedFeatureLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
