/*
 * Shows a per-second rate in netSpeedTv, built from DimensionUtils.format with "/s" appended, but
 * only while the device helper reports reconnecting; other values are ignored.
 */
package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import app.util2.DimensionUtils

class BitrateTextObserver(
    private val activity: DeviceLiveActivity
) :(Int?) -> Unit{
    override fun invoke(value: Int?) {
        if (activity.liveViewModel.deviceHelper?.isReconnecting == true) {
            val speed =  DimensionUtils.format(1,value!!)
            (activity.viewBinding as ActivityDeviceLiveBinding).netSpeedTv.text = "$speed/s"
        }
    }
}
