/*
 * Maps a device charge status to the battery image on the live activity, picking from a charging
 * set or a discharge set by battery level.
 */
package com.velrovo.ebocode.device.live

import com.zenlero.ebo.intl.R

class BatteryIconHandler(private val activity: DeviceLiveActivity) : (DeviceChargeStatus?) -> Unit {

    override fun invoke(status: DeviceChargeStatus?) {
        // A null status throws NullPointerException here, so callers must pass only non-null
        // values.
        val state = status!!
        if (state.charging) {
            // Levels 0 to 4 select the second to sixth image; any other level, negatives included,
            // falls to the first, e.g. level 7 shows charging1.
            val res = when (state.batteryLevel) {
                0    -> R.drawable.charging2
                1    -> R.drawable.charging3
                2    -> R.drawable.charging4
                3    -> R.drawable.charging5
                4    -> R.drawable.charging6
                else -> R.drawable.charging1
            }
            activity.mViewBinding.batteryImage.setImageResource(res)
        } else {
            val res = when (state.batteryLevel) {
                0    -> R.drawable.icon_power2
                1    -> R.drawable.icon_power3
                2    -> R.drawable.icon_power4
                3    -> R.drawable.icon_power5
                4    -> R.drawable.icon_power6
                else -> R.drawable.icon_power1
            }
            activity.mViewBinding.batteryImage.setImageResource(res)
        }
    }
}
