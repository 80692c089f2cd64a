/*
 * Builds a new list on each call from seven DeviceItemFactory.create results, then sorts it with
 * MultiTypeComparator(0), so the final order comes from the comparator, not from the insertion
 * order below.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.device.DeviceInfoItem
import items.DeviceItemFactory

object DeviceTypeListProvider : () -> List<DeviceInfoItem> {
    override fun invoke(): List<DeviceInfoItem> {
        return mutableListOf<DeviceInfoItem>().apply {
            add(DeviceItemFactory.create(3))
            add(DeviceItemFactory.create(6))
            add(DeviceItemFactory.create(2))
            add(DeviceItemFactory.create(7))
            add(DeviceItemFactory.create(4))
            add(DeviceItemFactory.create(1))
            add(DeviceItemFactory.create(5))
            // This guard skips sorting only for fewer than two items, which this fixed seven-item
            // list never has.
            if (size > 1) {
                sortWith(MultiTypeComparator(0))
            }
        }
    }
}
