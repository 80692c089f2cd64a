/*
 * Sends timed-task commands for a skill to the device through deviceHelper's camera. It keeps the
 * callbacks that the activity uses to hear the outcome.
 */
package com.velrovo.ebocode.device.skill.viewModle

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.skill.SkillLibObject
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.messages.TimedTaskCmd

class SkillLibSettingViewModel(app: Application) : BaseViewModel(app){
    /**
     * This callback is used once: sendCruiseSetting sets it, and SendSkillResultCoroutine invokes
     * it and then nulls it.
     */
    var onSaveResult: ((Boolean) -> Unit)? = null
    @JvmField var onDeleteResult: ((Boolean) -> Unit)? = null
    @JvmField var onFailureResult: ((Boolean) -> Unit)? = null
    /**
     * This must be set before sending. While it is null, sendPacket returns false and nothing is
     * sent.
     */
    var deviceHelper: DeviceWrapInfo?=null
    val listListener = DeviceMessageCallback(17, this)
    /**
     * The callback is stored before the packet goes out, so an acknowledgement arriving quickly
     * still finds it. A new call replaces any callback that is still pending.
     */
    fun sendCruiseSetting(cruiseTimeBean: SkillLibObject, onResult: ((Boolean) -> Unit)?) {
        onSaveResult = onResult
        val msgTimedTaskSet = TimedTaskCmd()
        msgTimedTaskSet.type = cruiseTimeBean.type.toShort()
        msgTimedTaskSet.id = cruiseTimeBean.id
        msgTimedTaskSet.request = 1
        val buffer = msgTimedTaskSet.pack().encodePacket()
        sendPacket(buffer)
    }

    /**
     * 发送数据
     */
    fun sendPacket(buffer: ByteArray):Boolean {
        // A local copy lets the null check smart-cast the mutable property.
        val helper = deviceHelper
        if (helper != null)
        {
            val camera=helper.info?.camera
            if(camera!=null){
                // Sending runs on the IO dispatcher. The true result only means the send was
                // started, not that it finished.
                viewModelScope.launch(Dispatchers.IO) {
                    camera.sendFrame(101,  buffer)
                }
                return true
            }
        }
        return false
    }

    val skillList = ArrayList<SkillLibObject>()

    /**
     * Detaches listListener from the device helper so that it stops receiving device messages.
     */
    override fun release() {
        deviceHelper?.removeListener(listListener)
    }
    /**
     * The LiveData is created on the first getSkillLiveData call and is then the same instance
     * every time.
     */
    val skillLiveData =  lazy(SkillLiveDataFactory)
    fun getSkillLiveData() = skillLiveData.value
}
