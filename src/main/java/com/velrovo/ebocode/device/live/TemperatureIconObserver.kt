/*
 * Shows a temperature icon for levels 1 and 2, adding a tip once the activity is ready; any other
 * level, including null, hides both views.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import com.zenlero.ebo.intl.R

class TemperatureIconObserver(
    private val activity:DeviceLiveActivity
):(Int?) -> Unit {
    override fun invoke(value: Int?) {
        when (value) {
            1 -> {
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureImg.visibility = View.VISIBLE
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureImg.setImageResource(R.mipmap.temperature_medium_icon)
                // When isReady is false, the tip is not touched here and keeps whatever visibility
                // it already had.
                if (activity.isReady)
                    (activity.viewBinding as ActivityDeviceLiveBinding).temperatureTip.visibility = View.VISIBLE
            }
            2 -> {
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureImg.visibility = View.VISIBLE
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureImg.setImageResource(R.mipmap.temperature_high_icon)
                // Follows the same rule as level 1; only the icon differs.
                if (activity.isReady)
                    (activity.viewBinding as ActivityDeviceLiveBinding).temperatureTip.visibility = View.VISIBLE
            }
            else -> {
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureImg.visibility = View.GONE
                (activity.viewBinding as ActivityDeviceLiveBinding).temperatureTip.visibility = View.GONE
            }
        }
    }
}
