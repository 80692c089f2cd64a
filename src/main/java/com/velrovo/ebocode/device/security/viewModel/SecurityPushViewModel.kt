package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SecurityPushViewModel(app: Application) : BaseViewModel(app) {

    /** Push interval read from the device (DeviceMessageCallback type 12 posts it here). */
    val pet = MutableLiveData<Float>()

    val pushLive: MutableLiveData<Float>
        get() = pet

    /** Told once whether a push-interval set was acknowledged. */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    var onResultCallback: ((Boolean) -> Unit)?
        get() = resultCallback
        set(value) {
            resultCallback = value
        }

    /** Registered on the device; parses the replies into [pet] and [resultCallback]. */
    val deviceListener = com.velrovo.ebocode.acty.add.DeviceMessageCallback(12, this)
    val pushTask: com.velrovo.ebocode.acty.add.DeviceMessageCallback
        get() = deviceListener

    var deviceHelper: DeviceWrapInfo? = null

    /**
     * Returns false when there is no camera. True means the send was queued on IO, not that it was
     * delivered.
     */
    fun sendPushData(data: ByteArray): Boolean {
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
