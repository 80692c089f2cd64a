package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SecuritySensitivityViewModel(app: Application) : BaseViewModel(app) {

    val sensitivityLive = MutableLiveData<Any>()

    /** Sensitivity read from the device (DeviceMessageCallback type 13 posts it here). */
    val sensitivity = MutableLiveData<Int>()

    /** Told once whether a sensitivity set was acknowledged. */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    /** Registered on the device; parses the replies into [sensitivity] and [resultCallback]. */
    val deviceListener = com.velrovo.ebocode.acty.add.DeviceMessageCallback(13, this)
    val sensitivityTask: com.velrovo.ebocode.acty.add.DeviceMessageCallback
        get() = deviceListener

    var deviceHelper: DeviceWrapInfo? = null

    /**
     * Returns false when there is no camera. True means the frame was only queued on IO.
     */
    fun sendSensitivityData(data: ByteArray): Boolean {
        val camera = deviceHelper?.info?.camera
        ?: return false

        viewModelScope.launch(Dispatchers.IO) {
            camera.sendFrame(101, data)
        }
        return true
    }

    override fun release() {
        deviceHelper?.removeListener(deviceListener)
    }
}
