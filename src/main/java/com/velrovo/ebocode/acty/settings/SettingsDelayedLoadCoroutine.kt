/*
 * Waits half a second, then closes the settings loading dialog on the main thread.
 */
package com.velrovo.ebocode.acty.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsActivityKt.settingsDelayedLoad() {
    kotlinx.coroutines.delay(500)
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
    }
}
