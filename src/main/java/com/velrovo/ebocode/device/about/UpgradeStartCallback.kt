/*
 * Handles the SD card status result and always dismisses the loading dialog. On success it
 * launches UpgradeStartedCoroutine on the main dispatcher inside the activity's lifecycleScope, so
 * the view changes run on the UI thread.
 */
package com.velrovo.ebocode.device.about

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.lifecycleScope
import coroutine.CoroutineLauncher

internal class UpgradeStartCallback(private val activity: DeviceAboutAct) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            CoroutineLauncher.launch(
                activity.lifecycleScope,
                Dispatchers.Main,
                { UpgradeStartedCoroutine(activity) },
                2
            )
        }
    }
}
