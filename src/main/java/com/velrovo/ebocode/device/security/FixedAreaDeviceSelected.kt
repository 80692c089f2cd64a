/*
 * Handles the device chosen on the fixed-area screen. It hands the device info to the view model,
 * starts loading the default range in the background, stops video and sends command 0x32A.
 */
package com.velrovo.ebocode.device.security

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import kotlinx.coroutines.launch
import com.tutk.IOTC.Packet
import coroutine.CoroutineLauncher

class FixedAreaDeviceSelected(private val activity: SecurityFixedAreaAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        // A null wrapper or null info returns early.
        val info = deviceWrapInfo?.info ?: return
        // deviceInfo must be set before the IO launch, because applyDefaultFixedRange runs after
        // it.
        activity.parametersViewModel.let { m -> m.deviceInfo = info; activity.loadingDialog.show(); m.viewModelScope.launch(Dispatchers.IO) { m.applyDefaultFixedRange() } }
        activity.deviceInfo = info
        info.camera.stopVideo()
        // The payload is 8 bytes: the first four hold the 4-byte form of 0, and the rest stay
        // zero.
        info.camera.sendAvData(0x32A, ByteArray(8).also { Packet.intToByteArray_Little(0).copyInto(it, 0, 0, 4) })
    }
}
