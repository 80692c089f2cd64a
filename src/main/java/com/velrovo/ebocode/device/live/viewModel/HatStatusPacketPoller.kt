/*
 * Every two seconds, builds a new packet from the factory for 40162, encodes it and writes it to
 * port, until the given scope stops being active. It differs from hatStatusPacketSender only in
 * the factory argument and the period.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.IxbeNex.MAVLinkPacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mavlink.MavlinkPacketFactory

internal suspend fun LiveViewModel.hatStatusPacketPoller(coroutineScope: CoroutineScope) {
    while (coroutineScope.isActive) {
        val requiredHatStatus: MAVLinkPacket = MavlinkPacketFactory.create(40162)
        sendPacket(port, requiredHatStatus.encodePacket())
        delay(2000) // 2s发送一次
    }
}
