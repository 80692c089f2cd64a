/*
 * Holds the screen state for editing a device's security range and sends that range to the camera.
 * applyFixedRange puts the rectangle's corners in order and sends four parameter-set frames.
 * applyDefaultFixedRange sends four matching parameter requests instead. Both space their frames
 * 100 ms apart on an IO coroutine and send through sendDataToCamera, which needs deviceInfo and
 * its camera set first. Replies arrive through deviceListener, attached only between onResume and
 * onPause, and a true or false reply is passed once to the callback stored by applyFixedRange.
 */
package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import android.graphics.RectF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.lib.base.BaseViewModel
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParametersSetViewModel(app: Application) : BaseViewModel(app) {

    val stateLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()
    val progressLive = MutableLiveData<Any>()


    val rangeRect = RectF()
    val valueLive = MutableLiveData<Any>()
    /**
     * Passes only a Boolean true or false to the pending callback, then clears it so each
     * applyFixedRange caller hears at most one answer; any other value is ignored.
     */
    private val timeoutTask: (Any) -> Unit = {
        if (it == true) {
            resultCallback?.invoke(true)
            resultCallback = null
        }
        if (it == false) {
            resultCallback?.invoke(false)
            resultCallback = null
        }
    }
    var resultCallback: ((Boolean) -> Unit)? = null

    /** Feature switches read from the device (DeviceMessageCallback type 11). */
    val mainSwitch = MutableLiveData<Boolean>()
    val subSwitch = MutableLiveData<Boolean>()
    val extraSwitch = MutableLiveData<Boolean>()

    /** Registered while resumed; parses the replies into rangeRect / valueLive / resultCallback. */
    val deviceListener = com.velrovo.ebocode.acty.add.DeviceMessageCallback(11, this)

    var deviceInfo: DeviceInfo? = null

    fun applyFixedRange(rectF: RectF, result: (Boolean) -> Unit) {
        // Overwrites any callback still pending, so only the latest caller is answered.
        resultCallback = result
        viewModelScope.launch(Dispatchers.IO) {
            // min and max let the rectangle be given in any direction: left 0.8 and right 0.2 make
            // point 1 x = 0.2 (sent as 20) and point 2 x = 0.8 (sent as 80).
            val x1 = min(rectF.left, rectF.right)
            val x2 = max(rectF.left, rectF.right)
            val y1 = min(rectF.top, rectF.bottom)
            val y2 = max(rectF.top, rectF.bottom)

            // Corners are sent as percentages of the frame
            val info1x = DeviceSettingsHelper.buildParamSet(x1 * 100, DeviceSettings.securityRangePoint1X)
            sendDataToCamera(info1x)
            // Each frame waits 100 ms after the one before it, so the four corner values go out in
            // this fixed order.
            delay(100)
            val info1y = DeviceSettingsHelper.buildParamSet(y1 * 100, DeviceSettings.securityRangePoint1Y)
            sendDataToCamera(info1y)
            delay(100)
            val info1xx = DeviceSettingsHelper.buildParamSet(x2 * 100, DeviceSettings.securityRangePoint2X)
            sendDataToCamera(info1xx)
            delay(100)
            val info1yy = DeviceSettingsHelper.buildParamSet(y2 * 100, DeviceSettings.securityRangePoint2Y)
            sendDataToCamera(info1yy)


        }
    }

    fun applyDefaultFixedRange() {
        viewModelScope.launch(Dispatchers.IO) {
            // Asks the device for each of the four stored range values without changing them.
            val info1x = DeviceSettingsHelper.buildParamRequest(DeviceSettings.securityRangePoint1X)
            sendDataToCamera(info1x)
            delay(100)
            val info1y = DeviceSettingsHelper.buildParamRequest(DeviceSettings.securityRangePoint1Y)
            sendDataToCamera(info1y)
            delay(100)
            val info1xx = DeviceSettingsHelper.buildParamRequest(DeviceSettings.securityRangePoint2X)
            sendDataToCamera(info1xx)
            delay(100)
            val info1yy = DeviceSettingsHelper.buildParamRequest(DeviceSettings.securityRangePoint2Y)
            sendDataToCamera(info1yy)
        }
    }



    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        CameraChannel.addListener(deviceListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        CameraChannel.removeListener(deviceListener)
    }

    /**
     * Returns false without sending when deviceInfo or its camera is null; otherwise sends the
     * bytes as frame 101 on the calling thread and returns true.
     */
    fun sendDataToCamera(value: ByteArray): Boolean {
        val camera = deviceInfo?.camera
        ?: return false

        camera.sendFrame(101, value)
        return true
    }


}
