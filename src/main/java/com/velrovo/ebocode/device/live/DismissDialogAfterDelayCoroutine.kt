/*
 * Suspending block that waits 250 milliseconds and then dismisses the given
 * ControlTakePhotoTypeDialog.
 */
package com.velrovo.ebocode.device.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DismissDialogAfterDelayCoroutine(
    private val dialog: ControlTakePhotoTypeDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        // The dismissal runs on Dispatchers.Main because dialog views must be touched on the UI
        // thread.
        withContext(Dispatchers.Main) {
            dialog.dismiss()
        }
    }
}
