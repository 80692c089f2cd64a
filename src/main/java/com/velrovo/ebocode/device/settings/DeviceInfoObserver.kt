/*
 * Reacts to each device-info update for the settings screen. When info is present, it sets the
 * activity's isVoiceSet and remoteSettings flags, the ipcSetting row, the unbind button, the Wi-Fi
 * name and two click listeners. It then moves the activity's backListener onto the update's
 * retryLive. The only state kept between calls is the last retryLive observed.
 */
package com.velrovo.ebocode.device.settings

import android.view.View
import androidx.lifecycle.LiveData
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.ebo.intl.R
import app.util2.VersionUtils

class DeviceInfoObserver(private val activity: EboSettingActivity) : Function1<DeviceWrapInfo?, Unit> {
    /**
     * The retryLive currently observed, kept so the next update can detach backListener from it.
     */
    private var boundLive: LiveData<Int>? = null

    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        // When info is null the views are left as they were, but a non-null status can still
        // supply a retryLive below.
        if (deviceWrapInfo?.info != null) {
            val eboInfo = deviceWrapInfo.info
            val hasNewFirmware = deviceWrapInfo.hasNewFirmware()
            activity.isVoiceSet = hasNewFirmware
            activity.remoteSettings = hasNewFirmware
            // Taken only when new firmware is reported and the comparison of versionIpc with
            // "v1.3.0" returns zero or more. The row is then shown but disabled; otherwise it is
            // removed from the layout.
            if (hasNewFirmware && VersionUtils.compareFirmwareVersion(eboInfo?.versionIpc,
                    "v1.3.0") >= 0
            ) {
                activity.viewBinding.ipcSetting.isEnabled = false
                activity.viewBinding.ipcSetting.visibility = View.VISIBLE
            } else {
                activity.viewBinding.ipcSetting.visibility = View.GONE
            }

            activity.viewModel11.setDeviceInfo(deviceWrapInfo)
            activity.viewBinding.unBindDeviceBt.visibility = if (deviceWrapInfo.isSuperOwner) View.VISIBLE else View.GONE
            // The listener is set even when the button is gone for a user who is not the super
            // owner.
            activity.viewBinding.unBindDeviceBt.setOnClickListener(DeviceSettingClickListener(activity.viewBinding.unBindDeviceBt,activity,eboInfo))
            // Null and empty SSIDs both show the txt_unknown string.
            if (eboInfo?.wifiSsid.isNullOrEmpty())
                activity.viewBinding.wifiSsidTv.text = activity.getString(R.string.txt_unknown)
            else
                activity.viewBinding.wifiSsidTv.text = eboInfo?.wifiSsid
            activity.viewBinding.constraintLayout0.setOnClickListener(DeviceSettingClickListener(activity.viewBinding.constraintLayout0, eboInfo, activity))
        }



        // Removing before observing keeps backListener registered only once on this retryLive when
        // updates repeat. A new retryLive first takes it off the one observed before.
        deviceWrapInfo?.status?.retryLive?.let {
            boundLive?.removeObserver(activity.backListener)
            it.removeObserver(activity.backListener)
            it.observe(activity,activity.backListener)
            boundLive = it
        }
    }


}
