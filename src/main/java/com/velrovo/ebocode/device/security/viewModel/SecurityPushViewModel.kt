package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SecurityPushViewModel(app: Application) : BaseViewModel(app) {

    val pushLive = MutableLiveData<Any>()
    /**
     * Ignores anything that is not a Boolean. A repeat of the current value is dropped, so
     * resultCallback fires only when the push state changes.
     */
    private val pushTask: (Any) -> Unit = listener@{
        if (it !is Boolean) return@listener
        if (pushLive.value == it) return@listener
        pushLive.value = it
        resultCallback?.invoke(it)
        resultCallback = null
    }
    var resultCallback: ((Boolean) -> Unit)? = null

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
        deviceHelper?.removeListener(pushTask)
    }
}
