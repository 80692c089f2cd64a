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
    /**
     * Ignores anything that is not an Int. An unchanged value is skipped, so resultCallback waits
     * for a sensitivity different from the current one.
     */
    val sensitivityTask: (Any) -> Unit = listener@{
        if (it !is Int) return@listener
        if (sensitivityLive.value != it){
            sensitivityLive.value = it
            resultCallback?.invoke(it)
            resultCallback = null
        }
    }
    var resultCallback: ((Int) -> Unit)? = null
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
        deviceHelper?.removeListener(sensitivityTask)
    }
}
