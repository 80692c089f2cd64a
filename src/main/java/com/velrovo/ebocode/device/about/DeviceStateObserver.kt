/*
 * Handles each device wrapper emission. The wrapper is stored in the view model, and then either
 * listeners are re-attached (when reconnecting) or the info rows are built. The rows are collected
 * in the view model's entries, sorted and posted through resultLiveData. After either branch, the
 * device info is handed to the report view model, view setup is deferred until resume, and
 * upgrade-stage changes are observed. When the firmware check fails, the logo area collapses to
 * its center view.
 */
package com.velrovo.ebocode.device.about

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.acty.main.home.MultiTypeComparator
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.VersionUtils
import ebo.app.DeviceModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceStateObserver(private val activity: DeviceAboutAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(wrapInfo: DeviceWrapInfo?) {
        // A null wrapper does nothing, and deviceHelper keeps the previous device.
        if (wrapInfo != null) {
            activity.deviceAboutViewModel.also {
                // The wrapper is stored first, so the addListener and info reads below use the new
                // wrapper.
                it.deviceHelper = wrapInfo
                val isReconnecting = wrapInfo.isReconnecting
                val status = wrapInfo.status
                if (isReconnecting) {
                    // The errorLive observer is added with observeForever, so it is not bound to
                    // the activity lifecycle. It is not removed in this method.
                    it.deviceHelper?.addListener(it.deviceChangeListener)
                    status.errorLive.observeForever(it.deviceStateObserver)
                    // A needUpdate status of exactly 1 shows the firmware-upgrading toast.
                    if (status.needUpdate.status == 1) {
                        ToastUtils.showToast(R.string.txt_firmware_upgrading_msg)
                    }
                    if (wrapInfo.hasNewFirmware()) {
                        // Unconfined runs the block on the calling thread until its first
                        // suspension.
                        // New firmware reports its SD card state on request (DeviceMessageCallback type 4).
                        it.sendSdCardStatusPacket()
                    }
                } else {
                    // Rows are built only when info is present. The numbers passed to addItem
                    // differ for each row, and 7 is not used.
                    it.deviceHelper?.info?.let { info ->
                        val modelName = DeviceModels.getAliasName(info.machineVersion)
                            ?: info.machineVersion
                        // If DeviceModels has no alias, the raw machineVersion is shown.
                        it.addItem(R.string.txt_model, 0, modelName)
                        it.addItem(R.string.txt_sn_code, 1, info.machineSnCode)
                        it.addItem(
                            R.string.txt_fsn_code,
                            2,
                            info.machineFsnCode
                        )
                        // This if guards only the next addItem call. The BLE row is skipped when
                        // versionBle is empty, while the other rows are added even if blank.
                        if(info.versionBle.isNotEmpty())
                        it.addItem(
                            R.string.txt_ble_version,
                            3,
                            info.versionBle
                        )
                        it.addItem(
                            R.string.txt_ipc_version,
                            4,
                            info.versionIpc
                        )
                        it.addItem(
                            R.string.txt_mcu_version,
                            5,
                            info.versionMcu
                        )
                        it.addItem(
                            R.string.txt_hardware_version,
                            6,
                            info.versionHardware
                        )
                        it.addItem(R.string.txt_wifi_name, 8, info.wifiSsid)
                        it.addItem(
                            R.string.txt_ip_address,
                            9,
                            info.ipv4Address
                        )
                        it.addItem(
                            R.string.txt_mac_address,
                            10,
                            info.macAddress
                        )
                        // Sorting is skipped for zero or one entry.
                        it.entries.let { list ->
                            if (list.size > 1) list.sortWith(MultiTypeComparator(4))
                        }
                        // postValue hands the list to the main thread later, so observers see it
                        // after this call returns.
                        it.resultLiveData.postValue(it.entries)
                    }
                }

                // cmd is used both by the report view model and by the IPC version check below.
                val cmd = wrapInfo.info

                activity.reportViewModel.info = cmd

                // launchWhenResumed holds InitViewCoroutine until the activity is resumed and
                // suspends it while the activity is below that state.
                activity.lifecycleScope.launchWhenResumed { InitViewCoroutine(activity, wrapInfo) }

                // UpgradeStateHandler receives this wrapper's connect-stage changes for as long as
                // the activity lifecycle allows.
                status.connectStageLive.observe(activity, FunctionObserver(2, UpgradeStateHandler(activity, wrapInfo)))
                // The views are collapsed when hasNewFirmware() is false, or when
                // VersionUtils.isVersionAtLeast rejects versionIpc against "v1.2.2".
                if(!wrapInfo.hasNewFirmware() || !VersionUtils.isVersionAtLeast(cmd.versionIpc,"v1.2.2")){
                    activity.viewBinding.viewLeft.visibility=View.GONE
                    activity.viewBinding.viewRight.visibility=View.GONE
                    activity.viewBinding.viewExtra.visibility=View.GONE
                    // Both horizontal anchors of viewCenter are cleared and then reconnected to
                    // the parent, which centers it horizontally in layoutLogo.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(activity.viewBinding.layoutLogo) // 克隆当前约束

                    constraintSet.clear(activity.viewBinding.viewCenter.id, ConstraintSet.LEFT)
                    constraintSet.clear(activity.viewBinding.viewCenter.id, ConstraintSet.RIGHT)

                    constraintSet.connect(activity.viewBinding.viewCenter.id,  ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    constraintSet.connect(activity.viewBinding.viewCenter.id,  ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                    constraintSet.applyTo(activity.viewBinding.layoutLogo)
                }

            }
        }
    }
}
