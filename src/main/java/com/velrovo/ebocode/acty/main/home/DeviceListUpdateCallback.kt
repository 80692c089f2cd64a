/*
 * Mirrors a device list into the UI. A non-null list replaces meViewModel.deviceList and triggers
 * a full adapter refresh, while null leaves the old list in place. The empty view shows for null
 * or empty input.
 */
package com.velrovo.ebocode.acty.main.home

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

internal class DeviceListUpdateCallback(
    private val homeFragment: HomeFragmentKt
) : (Collection<DeviceWrapInfo>?) -> Unit {
    override fun invoke(devices: Collection<DeviceWrapInfo>?) {
        devices?.let {
            homeFragment.meViewModel.deviceList.clear()
            homeFragment.meViewModel.deviceList.addAll(it)
            homeFragment.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        homeFragment.viewBinding.emptyView.visibility = if (devices != null && devices.isNotEmpty()) View.GONE else View.VISIBLE
        // The page indicator shows only with two or more devices: null or one device gives GONE,
        // two gives VISIBLE.
        homeFragment.viewBinding.circleIndicator3.visibility = if ((devices?.size ?: 0) <= 1) View.GONE else View.VISIBLE
    }
}
