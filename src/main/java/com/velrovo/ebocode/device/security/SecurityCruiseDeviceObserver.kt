/*
 * Sets up the cruise screen when the device arrives. It stores the helper and info on the view
 * model and registers its listener, then shows the loading dialog. Next it clears both cruise
 * lists and requests the timed tasks and range points. Last, it decides whether the settings icon
 * is shown.
 */
package com.velrovo.ebocode.device.security

import android.view.View
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import mavlink.messages.TimedTaskRequestList
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.device.DeviceSettingsHelper
import ebo.app.DeviceModels
import app.util2.VersionUtils

class SecurityCruiseDeviceObserver(private val activity: SecurityCruiseAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        val d = deviceWrapInfo
        activity.securityViewModel.let { sc ->
            sc.deviceHelper = d; sc.deviceInfo = d?.info
            d?.addListener(sc.deviceListener)
        }
        activity.loadingDialog.show()
        activity.securityViewModel.apply {
            // Clearing first means the replies build the lists from empty, because
            // CruiseTimeUpdater appends any id it does not find.
            cruiseTimes.clear()
            pendingCruises.clear()
            // The timed-task list with type 2 is requested; the replies arrive through timeoutTask.
            sendCruiseData(TimedTaskRequestList().apply { type = 2 }.pack().encodePacket())
            // The detection area's corners, bottom last, for the area text (DeviceMessageCallback 228).
            sendCruiseData(listOf(DeviceSettings.securityRangePoint1X, DeviceSettings.securityRangePoint1Y,
                DeviceSettings.securityRangePoint2X, DeviceSettings.securityRangePoint2Y)
                .fold(ByteArray(0)) { all, param -> all + DeviceSettingsHelper.buildParamRequest(param) })
        }
        // The helper is read back from the view model, so a null device keeps the icon unchanged.
        activity.let { act: SecurityCruiseAct ->
            val dh = act.securityViewModel.deviceHelper
            // The settings entry is only shown on models whose firmware supports it
            val id = dh != null && (DeviceModels.isAir(dh.deviceType) && VersionUtils.isVersionAtLeast(dh.info.versionIpc, "v2.4.28") || DeviceModels.isSeVariant(dh.deviceType) && VersionUtils.isVersionAtLeast(dh.info.versionIpc, "v1.4.6"))
            if (id) { act.viewBinding.setIv.visibility = View.VISIBLE }
            val setIv = act.viewBinding.setIv
            // The click listener, with 4 as its third argument, is attached whether or not the
            // icon is visible.
            setIv.setOnClickListener(SecurityCruiseClickListener(setIv, activity, 4))
        }
    }
}
