/*
 * Reads the name of the Wi-Fi network the phone is on and publishes it through ssidLiveData. The
 * network callback is picked by API level and given this view model. release() unregisters it, and
 * any exception from that call, such as for a callback that was never registered, is only printed.
 */
package com.velrovo.ebocode.acty.add

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TransportInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zenlero.lib.base.BaseViewModel
import app.util2.Logger2

class Add2ViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * Written with postValue, which works from any thread. If several posts arrive before the main
     * thread runs, observers get only the last one.
     */
    val ssidLiveData = MutableLiveData<String>()

    val connectivityManager = app.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    val wifiManager = app.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager

    /**
     * Android 12 (S) and up gets Add2ViewModelNetworkCallback, and older versions get
     * Add2ViewModelNetworkWatcher. Both hold a reference to this view model.
     */
    val networkCallback: ConnectivityManager.NetworkCallback =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Add2ViewModelNetworkCallback(this) else Add2ViewModelNetworkWatcher(this)

    // Posts the SSID of the current Wi-Fi network without quotes and angle brackets.
    fun updateSsid(capabilities: NetworkCapabilities) {
        val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        Logger2.log(Log.ERROR, "Add2ViewModel", "hasWifi:$hasWifi")
        if (hasWifi) {
            // From S the SSID comes from the capabilities' TransportInfo. If that is not a
            // WifiInfo, nothing is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val transportInfo: TransportInfo? = capabilities.transportInfo
                if (transportInfo is WifiInfo) {
                    val ssid = transportInfo.ssid
                    // Stripping the characters turns "\"Home\"" into Home, and the platform's
                    // "<unknown ssid>" value into "unknown ssid".
                    ssidLiveData.postValue(ssid.replace("\"", "").replace("<", "").replace(">", ""))
                }
            } else {
                val manager = app.applicationContext.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
                val ssid = manager.connectionInfo.ssid
                ssidLiveData.postValue(ssid.replace("\"", "").replace("<", "").replace(">", ""))
            }
        }
    }

    override fun release() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
