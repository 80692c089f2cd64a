package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.HelperBootstrap

public fun DeviceInfoFragment.observeDeviceInfo() {
    deviceWrapInfo.status.apply {
        // All observers use this fragment as lifecycle owner, so they stop with it.
        sessionLive.observe(this@observeDeviceInfo) {
            DeviceHelper.refreshOnPermission(deviceInfo = deviceWrapInfo)
        }
        stateLive.observe(this@observeDeviceInfo) { entryCheckResult ->
            requireContext().handleBatteryThresholdDialog(entryCheckResult) {
                viewModel.loadPanoramicTimes()
            }
        }
        messageLive.observe(this@observeDeviceInfo) {
            // Only the value 1 counts as charging; any other value shows not charging.
            binding!!.batteryView.isCharging = it.power_state.is_charging == 1
            binding!!.batteryView.setPower(it.power_state.power.toInt())
        }
        retryLive.observe(this@observeDeviceInfo) { state ->
            handleDeviceState(state)
        }
        needUpdateLive.observe(this@observeDeviceInfo) { info ->
            binding!!.batteryView.setTypeAndUpgrade(info.type, info.isNeedUpgrade)
            upgradeMsgNotice("Device:${deviceWrapInfo.info.udid}, ${info.type.friendly} version ${info.version}")
            viewModel.fetchWifiName()
        }
        resultLive.observe(this@observeDeviceInfo) { info ->
            refreshSystemSpeedInfo(info)
        }
    }

    HelperBootstrap.startupState.observe(this) {
        // Both speeds are labelled in KB/s, upload first, then download.
        binding!!.networkSpeedFromTo.text =
            "${it.uploadSpeeds.toSpeed("KB/s")} - ${it.downloadSpeeds.toSpeed("KB/s")}"
    }
}
