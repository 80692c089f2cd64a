package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.device.DeviceInfoItem
import packet.CommonPacket

object DeviceTypeListProvider : () -> List<DeviceInfoItem> {
    /**
     * The final order comes from MultiTypeComparator(0). The add order only settles ties, since
     * sortWith is stable.
     */
    override fun invoke(): List<DeviceInfoItem> {
        return mutableListOf<DeviceInfoItem>().apply {
            add(CommonPacket.itemOf(3))
            add(CommonPacket.itemOf(6))
            add(CommonPacket.itemOf(2))
            add(CommonPacket.itemOf(7))
            add(CommonPacket.itemOf(4))
            add(CommonPacket.itemOf(1))
            add(CommonPacket.itemOf(5))
            if (size > 1) {
                sortWith(MultiTypeComparator(0))
            }
        }
    }
}
