/*
 * Rebuilds the activity's device list from a collection. It keeps only items that are effective,
 * super-owned and have new firmware, then toggles the empty view and refreshes the list's adapter.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.databinding.ActivityProblemDeviceBinding

class ProblemDeviceListConsumer(private val activity: ProblemDeviceAct) : (Collection<DeviceWrapInfo>) -> Unit {
    override fun invoke(data: Collection<DeviceWrapInfo>): Unit {
        // Cleared first, so an empty or fully filtered input leaves the list empty and the empty
        // view shown.
        activity.devices.clear()
        val tempList = mutableListOf<DeviceWrapInfo>()
        for (item in data) {
            if (item.isEffective && item.isSuperOwner && item.hasNewFirmware()) {
                tempList.add(item)
            }
        }
        val binding = activity.mViewBinding as ActivityProblemDeviceBinding
        if (tempList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE)
        } else {
            activity.devices.addAll(tempList)
            binding.emptyView.setVisibility(View.GONE)
        }
        // When no adapter is set, nothing is refreshed.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
