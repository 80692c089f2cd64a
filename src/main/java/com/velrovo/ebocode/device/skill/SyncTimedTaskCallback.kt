/*
 * Reacts to a device update by requesting the timed-task list again. Nothing happens for a null
 * device or one that is not reconnecting. Otherwise the loading dialog is shown, the view model
 * takes the device and registers listListener on it, and then a type 5 TimedTaskRequestList is
 * packed, encoded and sent.
 */
package com.velrovo.ebocode.device.skill

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import mavlink.messages.TimedTaskRequestList

class SyncTimedTaskCallback(private val act: SkillLibAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(device: DeviceWrapInfo?) {
        device?.apply {
            if (isReconnecting) {
                act.loadingDialog.show()
                act.skillViewModel.apply {
                    deviceHelper = device
                    // The listener is added before the request is sent, so it is already in place
                    // when the device replies.
                    device.addListener(listListener)
                    val msgTimedTaskRequestList = TimedTaskRequestList()
                    msgTimedTaskRequestList.type = 5
                    sendPacket(msgTimedTaskRequestList.pack().encodePacket())
                }
            }
        }
    }
}
