package com.velrovo.ebocode.device.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the do-not-disturb slot (timed task type 3). The device answers with the stored slot,
 * which reaches [resultCallback] through [pendingSend] (DeviceMessageCallback type 15).
 */
class DisturbSetModel(application: Application) : BaseViewModel(application) {

    /** RDT channel used for the timed-task packets. */
    @JvmField
    val commandType: Int = 101

    var deviceInfo: DeviceInfo? = null

    @JvmField
    val pendingSend = DeviceMessageCallback(15, this)

    @JvmField
    var resultCallback: ((CruiseTimeBean) -> Unit)? = null

    var onTimeItemCallback: ((CruiseTimeBean) -> Unit)?
        get() = resultCallback
        set(value) {
            resultCallback = value
        }

    /** Sends an encoded TimedTaskSet on [type] in the background. */
    fun sendPacket(type: Int, bytes: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            DisturbPacketTask(this@DisturbSetModel, type, bytes).run()
        }
    }
}
