/*
 * Prepares the robot for an upgrade. It launches StopCameraAction on an IO scope, waits, then
 * sends the camera a 0x66 frame holding a DomainNameSetMessage with ServerApi.host and port 80.
 * updateBack is only ever called with false, when there is no camera to send through. A successful
 * send does not invoke it here.
 */
package com.velrovo.ebocode.device.about

import kotlinx.coroutines.Dispatchers

import app.task.CoroutineUtils
import com.velrovo.ebocode.acty.main.helper.StopCameraAction
import com.velrovo.ebocode.https.ServerApi
import util.DelayUtils
import coroutine.CoroutineLauncher
import mavlink.messages.DomainNameSetMessage

internal suspend fun SendUpgradePacketCoroutine(
    model: DeviceAboutViewModel,
    updateBack: (Boolean) -> Unit
) {
    val controller = model.deviceHelper
    controller?.let {
        CoroutineLauncher.launch(
            CoroutineUtils.scopeOf(Dispatchers.IO),
            null,
            StopCameraAction(it),
            3
        )
    }
    // The stop-camera launch is not awaited, so this fixed 2000 ms pause is the only ordering
    // between it and the domain message.
    DelayUtils.delay(2000L)
    val packet = DomainNameSetMessage()
    packet.domain_type = 0
    val domain = ServerApi.host
    val domains = domain.toCharArray()
    for (idx in domains.indices)
        packet.domain[idx] = domains[idx].code.toShort()

    packet.port = 80

    val mavPacket = packet.pack()
    var res = false
    model.deviceHelper?.info?.camera?.let {
        val data: ByteArray = mavPacket.encodePacket()
        it.sendFrame(0x66, data)
        res = true
    }
    if (!res) {
        updateBack.invoke(false)
    }
}
