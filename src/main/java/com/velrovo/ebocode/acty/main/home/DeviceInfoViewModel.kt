package com.velrovo.ebocode.acty.main.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceInfoViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The robot of the card; set by DeviceInfoFragment.onCreate before any view callback runs.
     */
    var deviceInfo: DeviceWrapInfo? = null

    /** Wakes a sleeping robot: power_sleep set to 0, as the sleep toggle sends it. */
    fun wakeUp() {
        val camera = deviceInfo?.info?.camera ?: return
        viewModelScope.launch(Dispatchers.IO) {
            camera.sendFrame(40120, DeviceSettingsHelper.buildParamSet(0.0f, DeviceSettings.powerSleep))
        }
    }

    /** Connects the robot again; the value tells whether a connection attempt started. */
    fun reConnectDevice(device: DeviceWrapInfo): LiveData<Boolean> {
        return MutableLiveData(DeviceHelper.connectDevice(device.info.getUDID()))
    }

    /** Stops the robot's video stream. */
    suspend fun cameraStop() {
        CameraStopCoroutine(this).invoke(viewModelScope)
    }
}
