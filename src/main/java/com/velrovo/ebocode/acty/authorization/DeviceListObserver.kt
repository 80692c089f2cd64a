/*
 * Refreshes the authorization list on each device update. It empties the ViewModel's list, refills
 * it with the qualifying devices, toggles the empty view and redraws the whole adapter.
 */
package com.velrovo.ebocode.acty.authorization

import android.annotation.SuppressLint
import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class DeviceListObserver(private val activity: AuthorizationManagementAct) : (Collection<DeviceWrapInfo>) -> Unit {

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(devices: Collection<DeviceWrapInfo>) {
        val binding = activity.viewBinding
        activity.viewModel.devices.clear()
        val filterList =
            devices.filter { it.isEffective() && it.isSuperOwner() && it.hasNewFirmware() }
        if (filterList.isEmpty()) binding.emptyView.visibility = View.VISIBLE
        else {
            activity.viewModel.devices.addAll(filterList)
            binding.emptyView.visibility = View.GONE
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
