/*
 * Wraps the system WifiManager for the Wi-Fi chooser. startScan runs a loop on the IO dispatcher
 * that requests a scan every two seconds and posts a copy of the results, without blank SSIDs, to
 * scanResults, which the activity observes. The loop lives in viewModelScope and release also
 * cancels it. Helpers report and switch Wi-Fi state and read the connected network's name.
 */
package com.velrovo.ebocode.acty.wifi

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlero.lib.base.BaseViewModel
import android.net.wifi.ScanResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WifiModel(app: Application) : BaseViewModel(app) {
    var scanJob: Job? = null
    val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val scanResults = MutableLiveData<List<ScanResult>>()
    /**
     * Working buffer filled on the IO coroutine; a fresh copy is posted, so observers never hold
     * this mutable list.
     */
    val pendingResults = ArrayList<ScanResult>()

    override fun release() {
        scanJob?.cancel(null)
    }

    fun startScan() {
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // When the scan request fails nothing is posted, the last list stays, and the loop
                // waits and tries again.
                val success = wifiManager.startScan()
                if (success) {
                    pendingResults.clear()
                    pendingResults.addAll(wifiManager.scanResults.filterNot { it.SSID == "" })
                    scanResults.postValue(ArrayList(pendingResults))
                }
                // Two seconds between attempts; delay is also the point where cancellation ends
                // the otherwise endless loop.
                delay(2.toLong() * 1000)
            }
        }
    }

    fun isWifiEnabled(): Boolean {
        return wifiManager.isWifiEnabled
    }

    // Wi-Fi is only switched on below Android 10; the request counts as done there
    fun setWifiEnabled(enable: Boolean): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            false
        } else {
            wifiManager.setWifiEnabled(enable)
            true
        }
    }

    // Returns the connected SSID without its surrounding quotes
    fun getCurrentSsid(): String {
        val ssid = wifiManager.connectionInfo?.ssid
        val beginIndex =
            if (ssid?.startsWith("\"") == true) 1
            else 0
        // Example: "Home" with its quotes has length 6, giving begin 1 and end 5, so the result is
        // Home; a null ssid gives an empty string.
        val endIndex =
            if (ssid?.endsWith("\"") == true) ssid.length - 1
            else (ssid?.length ?: beginIndex)
        return ssid?.substring(beginIndex, endIndex) ?: ""
    }
}
