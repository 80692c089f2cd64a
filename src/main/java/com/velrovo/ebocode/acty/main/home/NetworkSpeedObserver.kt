/*
 * Shows the observed speed as formatted text with a "/s" suffix, but only while the device is
 * reconnecting; other updates change nothing.
 */
package com.velrovo.ebocode.acty.main.home

import app.util2.DimensionUtils

class NetworkSpeedObserver(private val deviceInfoFragment: DeviceInfoFragment):Function1<Int?, Unit> {
    override fun invoke(speed: Int?) {
        val isReconnecting: Boolean = deviceInfoFragment.deviceWrapInfo.isReconnecting()
        if (isReconnecting) {
            val formattedSpeed: String = DimensionUtils.formatSpeed(
                1,
                speed!!
            )
            deviceInfoFragment.viewBinding.datSizeTV.setText("$formattedSpeed/s");
        }
    }
}
