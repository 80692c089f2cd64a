/*
 * Keeps the e-pet timed-task state for one device and turns it into timed-task messages sent over
 * the device's camera link. The default task bean and the result LiveData are built lazily on
 * first read, and settingsBean, getTimeBean and getCurrentTask all return that same instance. Each
 * save method stores its caller's callback before sending, so a later save replaces an earlier
 * callback that has not yet run. deviceHelper must be set before sending or checking the version,
 * because both read it on every call.
 */
package com.velrovo.ebocode.device.epet.viewModel

import kotlinx.coroutines.Dispatchers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.Logger2
import app.util2.VersionUtils
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.epet.ElectronicCustomTimeBean
import com.velrovo.ebocode.device.epet.ElectronicTimeBean
import com.zenlero.lib.base.BaseViewModel
import ebo.app.DeviceModels
import kotlinx.coroutines.launch
import mavlink.messages.TimedTaskRequestList
import mavlink.messages.TimedTaskSet

class ElectronicPetViewModel(application: Application) : BaseViewModel(application) {

    val defaultTimeHolder = lazy { ElectronicTimeBean() }

    /**
     * Starts at -1; in this class only requestTimedTaskList posts to it, with 1 for a device that
     * fails isSupportedVersion.
     */
    val resultLiveDataHolder: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(-1) }

    /**
     * Set by the save methods; each new save overwrites any callback still waiting for its reply.
     */
    var cruiseCallback: ((Boolean) -> Unit)? = null
    var customCallback: ((Boolean) -> Unit)? = null

    val resultLiveData: MutableLiveData<Int>
        get() = resultLiveDataHolder.value

    val defaultTime: ElectronicTimeBean
        get() = defaultTimeHolder.value

    /** The default e-pet task being edited; the settings screens read it under these names. */
    val settingsBean: ElectronicTimeBean
        get() = defaultTime

    fun getTimeBean(): ElectronicTimeBean = defaultTime

    fun getCurrentTask(): ElectronicTimeBean = defaultTime

    var deviceHelper: DeviceWrapInfo? = null

    /**
     * release() removes this listener from deviceHelper.
     */
    val deviceListener = DeviceMessageCallback(6, this)

    /** (code, default task) posted when the default task list (type 4) is read or saved. */
    val eventLiveDataHolder = lazy { MutableLiveData<Pair<Int, ElectronicTimeBean>>() }

    val pendingTimeList = ArrayList<ElectronicTimeBean>()

    @JvmField val pendingCustomList = ArrayList<ElectronicCustomTimeBean>()

    fun requestTimedTaskList() {
        // A device that is unsupported gets no request at all, only the posted 1.
        if (!isSupportedVersion) {
            resultLiveData.postValue(1)
            return
        }
        val req = TimedTaskRequestList()
        // Type 6 is the same task type that saveCustomTime writes.
        req.type = 6
        sendPacket(req.pack().encodePacket())
    }

    fun sendPacket(mavlinkPackage: ByteArray?) {
        // Sending runs on Dispatchers.IO, away from the caller's thread. If deviceHelper, info or camera
        // is null, the frame is dropped with no error and no callback.
        viewModelScope.launch(Dispatchers.IO) {
            deviceHelper?.info?.camera?.sendFrame(101, mavlinkPackage)
        }
    }

    fun saveCruiseTime(
        cruiseTimeBean: ElectronicTimeBean,
        callback: ((Boolean) -> Unit)?
    ) {
        cruiseCallback = callback
        val timeSet = TimedTaskSet()
        // Type 4 is the default task list that eventLiveDataHolder reports on.
        timeSet.type = 4
        timeSet.id = cruiseTimeBean.id
        // toShort keeps only the low 16 bits, so a value above 32767, such as 40000, would arrive
        // as -25536; this also applies to days written into wdays.
        timeSet.start_hour = cruiseTimeBean.startHour.toShort()
        timeSet.start_minute = cruiseTimeBean.startMinute.toShort()
        timeSet.end_hour = cruiseTimeBean.endHour.toShort()
        timeSet.end_minute = cruiseTimeBean.endMinute.toShort()
        timeSet.enable = (if (cruiseTimeBean.enable) 1 else 0).toShort()
        timeSet.wdays = cruiseTimeBean.days.toShort()
        // The paramN slots carry the task settings in this order, so code that reads a type-4
        // reply has to map them back the same way.
        timeSet.param1 = cruiseTimeBean.skill
        timeSet.param2 = cruiseTimeBean.play_times
        timeSet.param3 = cruiseTimeBean.play_time
        timeSet.param4 = cruiseTimeBean.interactive_mode
        timeSet.param5 = (if (cruiseTimeBean.active_interaction) 1 else 0)
        timeSet.param6 = (if (cruiseTimeBean.play_together) 1 else 0)
        Logger2.log(
            6,
            "ElectronicPetViewModel",
            "saveTime:$timeSet"
        )
        sendPacket(timeSet.pack().encodePacket())
    }

    fun saveCustomTime(
        mElectronicTimeBean: ElectronicCustomTimeBean, callback: ((Boolean) -> Unit)?
    ) {
        customCallback = callback
        val timeSet = TimedTaskSet()
        // Unlike the type-4 save, param2 holds audio_effect instead of play_times, param5 holds
        // laser_switch, and param6 is not set.
        timeSet.type = 6
        timeSet.id = mElectronicTimeBean.id
        timeSet.start_hour = mElectronicTimeBean.startHour.toShort()
        timeSet.start_minute = mElectronicTimeBean.startMinute.toShort()
        timeSet.end_hour = mElectronicTimeBean.endHour.toShort()
        timeSet.end_minute = mElectronicTimeBean.endMinute.toShort()
        timeSet.enable = (if (mElectronicTimeBean.enable) 1 else 0).toShort()
        timeSet.wdays = mElectronicTimeBean.days.toShort()
        timeSet.param1 = mElectronicTimeBean.skill
        timeSet.param2 = mElectronicTimeBean.audio_effect
        timeSet.param3 = mElectronicTimeBean.play_time

            timeSet.param4 = mElectronicTimeBean.interactive_mode

        timeSet.param5 = (if (mElectronicTimeBean.laser_switch) 1 else 0)
        Logger2.log(
            6,
            "ElectronicCustomTimeBean",
            "saveTime:$timeSet"
        )
        sendPacket(timeSet.pack().encodePacket())
    }

    // Timed tasks need a matching device model with firmware v2.4.28 or newer
    val isSupportedVersion: Boolean
        get() {
            // Copied into a local so that the null check still holds for the reads that follow.
            val deviceHelper1 = deviceHelper
            if (deviceHelper1 != null) {
                val info = deviceHelper1.info
                val deviceTypeId = DeviceModels.getDeviceTypeId(info.machineVersion)
                if (DeviceModels.isAir(deviceTypeId)) {
                    return VersionUtils.isVersionAtLeast(
                        info.versionIpc,
                        "v2.4.28"
                    )
                }
            }
            // Returns false when there is no helper or the model check fails, whatever the
            // firmware version.
            return false
        }

    override fun release() {
        deviceHelper?.removeListener(deviceListener)
    }

}
