package com.velrovo.ebocode.device.about

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.IxbeNex.MAVLinkPacket
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.ChangeObserver
import com.velrovo.ebocode.device.ChargeStatus
import com.velrovo.ebocode.device.DeviceSystemInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.MavlinkPacketFactory

/**
 * Holds the state for the device "about" screen and starts the SD card status request that leads
 * into the firmware upgrade flow.
 */
class DeviceAboutViewModel(val app: Application) : BaseViewModel(app) {
    @JvmField var deviceController: DeviceSystemInfo? = null

    @Volatile
    var lastCheckTime: Long = 0

    @Volatile
    var lastUpdateTime: Long = 0

    var ipcVersionSupported = false
    var cameraFirmwareVersion = ""
    var serverFirmwareVersion = ""
    val entries = ArrayList<AboutItem>()
    var pendingCallback: ((Boolean) -> Unit)? = null

    /** The pending request, told once when the device reports the upgrade (DeviceMessageCallback type 4, msg 217). */
    var upgradeCallback: ((Boolean) -> Unit)?
        get() = pendingCallback
        set(value) {
            pendingCallback = value
        }

    /** The about rows; [itemsLiveData] publishes the same list after changes. */
    @JvmField
    val items: ArrayList<AboutItem> = entries


    /** SD card space in KB, filled by the message dispatcher. */
    var availableStorage: Long = 0L
    var totalStorage: Long = 0L

    /** The device's system info (errorLive): the about rows and deviceController (ChangeObserver kind 5). */
    @Suppress("UNCHECKED_CAST")
    val deviceStateObserver = ChangeObserver(5, this) as Observer<Any?>

    /** Registered on the device; parses the replies into the fields above. */
    @JvmField
    val listener = DeviceMessageCallback(4, this)

    val deviceChangeListener: DeviceMessageCallback
        get() = listener

    /** Status polling started by the state observer. */
    @JvmField
    var pollingJob: kotlinx.coroutines.Job? = null

    val resultLiveData = MutableLiveData<Any?>()

    @JvmField
    val itemsLiveData = resultLiveData

    @JvmField
    var deviceWrapInfo: DeviceWrapInfo? = null

    var deviceHelper: DeviceWrapInfo?
        get() = deviceWrapInfo
        set(value) {
            deviceWrapInfo = value
        }

    val deviceItem: DeviceWrapInfo?
        get() = deviceWrapInfo

    /** Replaces the value of the row with this label, or adds the row. */
    fun setItem(stringID: Int, leftValue: Int, value: String) {
        val name = app.getString(stringID)
        val exist = entries.firstOrNull { it.leftName == name }
        if (exist != null) {
            exist.rightValue = value
        } else {
            entries.add(AboutItem(name, value, leftValue))
        }
    }

    /**
     * Rows with an empty value are skipped. The first row added for a given label wins, and later
     * rows with the same label are dropped.
     */
    fun addItem(stringID: Int, leftValue: Int, value: String) {
        val item = AboutItem(app.getString(stringID), value, leftValue)
        if (value.isNotEmpty()) {
            val exist = entries.firstOrNull { it.leftName == item.leftName }
            if (exist != null) return
            entries.add(item)
        }
    }

    fun requestSdCardStatus(callback: (Boolean) -> Unit) {
        if (deviceHelper?.isReconnecting == false) {
            callback.invoke(false)
            return
        }
        // With new firmware, the charging flag comes from the last ChargeStatus, and no status
        // counts as not charging. Older firmware is treated as charging, and no helper counts as
        // not charging.
        val charging = deviceHelper?.let {
            if (it.hasNewFirmware()) {
                (it.status.messageLive.value as ChargeStatus?)?.charging ?: false
            } else {
                true
            }
        } ?: false
        // The dock check only applies when the camera version check has set ipcVersionSupported.
        if (!charging && ipcVersionSupported) {
            ToastUtils.showToast(R.string.txt_put_device_on_charge_dock)
            callback.invoke(false)
            return
        }
        // Stored so the state observer and DeviceTokenCallback can report failure later, after
        // this call has returned.
        pendingCallback = callback
        viewModelScope.launch(Dispatchers.IO) { SendUpgradePacketCoroutine(this@DeviceAboutViewModel, callback) }
    }

    /**
     * Detaches the observer and listener registered on the helper and clears the connect stage, so
     * they stop reporting into this ViewModel.
     */
    override fun release() {
        deviceHelper?.status?.errorLive?.removeObserver(deviceStateObserver)
        deviceHelper?.removeListener(deviceChangeListener)
        deviceHelper?.status?.connectStageLive?.postValue(null)
    }

    // Asks the camera for its SD card status
    fun sendSdCardStatusPacket() {
        // Runs on IO. If the helper, info or camera is null, nothing is sent.
        viewModelScope.launch(Dispatchers.IO) {
            val sdCardStatusPacket = MavlinkPacketFactory.create(40156)
            deviceHelper?.info?.camera?.sendFrame(102, sdCardStatusPacket.encodePacket())
        }
    }
}
