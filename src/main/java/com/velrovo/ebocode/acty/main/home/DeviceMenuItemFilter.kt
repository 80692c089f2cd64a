/*
 * Predicate that accepts a device menu item only when its action code is 6 or 7, and rejects every
 * other item.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.device.DeviceInfoItem

object DeviceMenuItemFilter:Function1<DeviceInfoItem, Boolean> {
    override fun invoke(item:DeviceInfoItem): Boolean {
        val action = item.action
        return action == 6 ||
                action == 7
    }
}
