/*
 * Writes the given SSID into the Wi-Fi screen's SSID edit field.
 */
package com.velrovo.ebocode.acty.add

class SsidTextUpdater(private val activity: Add2SetWifictivity) : (String) -> Unit {
    override fun invoke(ssid:String) {
        activity.getViewBinding().editSsid.setText(ssid)
    }
}
