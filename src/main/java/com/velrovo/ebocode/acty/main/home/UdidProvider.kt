/*
 * Returns the UDID from the fragment's current device info at each call via getUDID; the result
 * can be null.
 */
package com.velrovo.ebocode.acty.main.home

internal class UdidProvider(
    private val fragment: DeviceInfoFragment
) : () -> String? {
    override fun invoke(): String? {
        return fragment.deviceWrapInfo.info.getUDID()
    }
}
