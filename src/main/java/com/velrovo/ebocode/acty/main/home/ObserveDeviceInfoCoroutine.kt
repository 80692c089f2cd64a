package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.acty.main.helper.HelperBootstrap
import com.velrovo.ebocode.device.ChargeStatus
import com.velrovo.ebocode.device.SystemMenuInfo

/**
 * Hooks the card's handlers to its robot's status. All observers use this fragment as lifecycle
 * owner, so they stop with it: sessionLive (robot data updated) refreshes the views, stateLive
 * (failed connects in a row) offers the reconnect tips, messageLive (battery) updates the charge
 * icon, retryLive (connection state) switches between live, sleeping and offline, needUpdateLive
 * marks a firmware update, resultLive (the robot's menu info) adjusts the menu rows, and the
 * network speed is shown while live.
 */
public fun DeviceInfoFragment.observeDeviceInfo() {
    val fragment = this
    deviceWrapInfo.status.apply {
        sessionLive.observe(fragment) { RefreshOnPermissionCallback(fragment).invoke(it == true) }
        stateLive.observe(fragment) { BatteryThresholdDialogCallback(fragment).invoke(it ?: 0) }
        messageLive.observe(fragment) { BatteryIconCallback(fragment).invoke(it as ChargeStatus?) }
        retryLive.observe(fragment) { DeviceStateObserver(fragment).invoke(it) }
        needUpdateLive.observe(fragment) { UpgradeStateObserver(fragment).invoke(it) }
        resultLive.observe(fragment) { SystemMenuInfoObserver(fragment).invoke(it as SystemMenuInfo?) }
    }
    HelperBootstrap.startupState.observe(fragment) { NetworkSpeedObserver(fragment).invoke(it as Int?) }
}
