/*
 * Runs as a loop for a WifiModel until the given scope stops, reading the latest scan results,
 * keeping the first entry per SSID in pendingResults, posting a copy, then asking for a new scan.
 */
package com.velrovo.ebocode.acty.wifi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Rescans every five seconds and posts the results, one per non-empty SSID
suspend fun WifiModel.runWifiScanLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        val results = wifiManager.scanResults
        pendingResults.clear()
        for (wifiScanResult in results) {
            val existing = pendingResults.firstOrNull { it.SSID == wifiScanResult.SSID }
            if (existing == null && !wifiScanResult.SSID.isNullOrEmpty()) {
                pendingResults.add(wifiScanResult)
            }
        }
        scanResults.postValue(ArrayList(pendingResults))
        // Results are read before startScan, so each post shows the scan requested on the previous
        // pass.
        wifiManager.startScan()
        delay(5000L)
    }
}
