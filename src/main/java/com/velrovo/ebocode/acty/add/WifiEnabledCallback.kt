/*
 * Acts on a boolean result for the Wi-Fi setup screen. When it is true, it requests a network
 * through the view model's callback and, if Wi-Fi is off, turns it on directly below Android 10 or
 * shows a dialog leading to system Wi-Fi settings.
 */
package com.velrovo.ebocode.acty.add

import android.net.NetworkRequest
import android.os.Build
import android.content.Intent
import android.provider.Settings
import com.velrovo.ebocode.custom.view.ActionCallback
import com.velrovo.ebocode.custom.view.OkDialog
import com.zenlero.ebo.intl.R

class WifiEnabledCallback(private val activity: Add2SetWifictivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A false result does nothing, not even the network request.
        if (granted) {
            val viewModel = activity.viewModel2
            // A request built with no added constraints, handed to the view model's connectivity
            // manager and callback.
            val request = NetworkRequest.Builder().build()
            viewModel.connectivityManager.requestNetwork(request, viewModel.networkCallback)
            if (!(activity.viewModel2.wifiManager.isWifiEnabled)){
                var wifiTurnedOn = false
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.viewModel2.wifiManager.setWifiEnabled(true)
                    wifiTurnedOn = true
                }
                // 从 Android 10 起应用不能直接打开WiFi，提示用户手动打开
                if (!wifiTurnedOn) {
                    val msg =
                        activity.getString(R.string.txt_turn_on_wifi_to_use_this_function)
                    val  dialog: OkDialog =
                    activity.settingsDialogLazy.value
                    dialog.setMessage(msg)
                    // The button opens the system Wi-Fi settings.
                    dialog.setBtnOnListener(ActionCallback {
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    })

                    dialog
                        .show()
                }
            }
        }
    }
}
