package com.velrovo.ebocode.acty.main.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel

class DeviceInfoViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The robot of the card; set by DeviceInfoFragment.onCreate before any view callback runs.
     */
    var deviceInfo: DeviceWrapInfo? = null

    /** Connects the robot again; the value tells whether a connection attempt started. */
    fun reConnectDevice(device: DeviceWrapInfo): LiveData<Boolean> {
        return MutableLiveData(DeviceHelper.connectDevice(device.info.getUDID()))
    }

    /** Stops the robot's video stream. */
    suspend fun cameraStop() {
        CameraStopCoroutine(this).invoke(viewModelScope)
    }
}
