/*
 * Once per second, builds a new packet from the factory for 40112 and writes its encoding to port,
 * until the scope is cancelled. It shares the same structure as hatStatusPacketPoller, with a
 * different argument and a shorter period.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.IxbeNex.MAVLinkPacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mavlink.MavlinkPacketFactory

internal suspend fun LiveViewModel.hatStatusPacketSender(coroutineScope: CoroutineScope) {
    while (coroutineScope.isActive) {
        val requiredHatStatus: MAVLinkPacket = MavlinkPacketFactory.create(40112)
        sendPacket(port, requiredHatStatus.encodePacket())
        delay(1000) // 1s发送一次
    }
}
