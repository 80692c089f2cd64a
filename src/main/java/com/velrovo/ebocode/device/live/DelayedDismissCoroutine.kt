/*
 * Waits 250 ms, then dismisses the quality dialog on the main dispatcher, because dialogs have to
 * be dismissed on the UI thread.
 */
package com.velrovo.ebocode.device.live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedDismissCoroutine(private val dialog: ControlVideoQualityDialog) {

    suspend operator fun invoke() {
        delay(250)
        withContext(Dispatchers.Main) {
            dialog.dismiss()
        }
    }
}
