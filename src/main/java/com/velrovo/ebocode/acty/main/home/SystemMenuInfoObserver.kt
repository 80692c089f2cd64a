/*
 * Rebuilds the device menu list from a system menu info update. It shows the sleep button only
 * when the device can use IPC, records the auto-mode flag, adds or removes the items with action 5
 * and action 7, sorts the list and redraws it. A null update is only logged.
 */
package com.velrovo.ebocode.acty.main.home

import android.view.View
import com.velrovo.ebocode.device.DeviceInfoItem
import com.velrovo.ebocode.device.SystemMenuInfo
import items.DeviceItemFactory
import app.util2.Logger2

class SystemMenuInfoObserver(private val deviceInfoFragment: DeviceInfoFragment):Function1<SystemMenuInfo?, Unit> {
    override fun invoke(systemMenuInfo: SystemMenuInfo?) {
        Logger2.log(
            6,
            deviceInfoFragment.logTag,
            "observeLiveData: mSystemMenuInfoLv"
        )
        if (systemMenuInfo != null) {
            deviceInfoFragment.viewBinding.sleepIv.setVisibility(
                if (deviceInfoFragment.deviceWrapInfo.canUseIpc()) View.VISIBLE else View.GONE
            );
            deviceInfoFragment.isShowModeUi =
                systemMenuInfo.showAutoMode;
            // Without the collar flag, only the first item with action 5 is removed. The add
            // branch skips adding when one already exists.
            if (!systemMenuInfo.addCatCollar) {
                val deviceItems: MutableList<DeviceInfoItem> =
                    deviceInfoFragment.deviceItems
                val index: Int = deviceItems.indexOfFirst {   it.action ==
                            5
                }
                if (index != -1) {
                    deviceItems.removeAt(index)
                }
            } else {
                val deviceItems: MutableList<DeviceInfoItem> =
                    deviceInfoFragment.deviceItems
                val catCollarItem: DeviceInfoItem =
                    DeviceItemFactory.create(5)
                val hasCatCollarItem: Boolean =
                    deviceItems.any {  it.action ==
                                5
                    }
                if (!hasCatCollarItem) {
                    deviceItems.add(catCollarItem)
                }
            }
            // Item 7 needs both the showV122 flag and new firmware on the device. Otherwise the
            // first item with action 8 or 7 is removed, at most one per update.
            if (systemMenuInfo.showV122 && deviceInfoFragment.deviceWrapInfo.hasNewFirmware()) {
                val deviceItems: MutableList<DeviceInfoItem> =
                    deviceInfoFragment.deviceItems
                val v122Item: DeviceInfoItem =
                    DeviceItemFactory.create(7)
                val hasV122Item: Boolean =
                    deviceItems.any {
                        it.action == 7
                    }
                if (!hasV122Item) {
                    deviceItems.add(v122Item)
                }
            } else {
                val deviceItems: MutableList<DeviceInfoItem> =
                    deviceInfoFragment.deviceItems
                val index: Int = deviceItems.indexOfFirst {  it.action ==
                            8 ||
                            it.action == 7
                }
                if (index != -1) {
                    deviceItems.removeAt(index)
                }
            }
            val deviceItems: MutableList<DeviceInfoItem> =
                deviceInfoFragment.deviceItems
            // Added items go to the end, so the list is re-sorted with MultiTypeComparator(1).
            // Lists of zero or one item skip the sort.
            if (deviceItems.size > 1) {
                deviceItems.sortWith(
                    MultiTypeComparator(1)
                )
            }
            // Redraws the list after items are added, removed or sorted.
            deviceInfoFragment.viewBinding.recyclerView.getAdapter()?.notifyDataSetChanged();
        }
    }
}
