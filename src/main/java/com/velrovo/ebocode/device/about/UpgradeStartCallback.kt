package com.velrovo.ebocode.device.about

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.internal.n_2
import kotlinx.coroutines.l0_2
import coroutine.CoroutineLauncher

internal class UpgradeStartCallback(private val activity: DeviceAboutAct) :
    (Boolean) -> Unit {
    /**
     * Result of the SD card status request. Only success moves the screen into its upgrading
     * state, launched on the activity's lifecycle scope.
     */
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            val defaultScheduler = l0_2.a
            CoroutineLauncher.launch(
                activity.lifecycleScope,
                n_2.a,
                { UpgradeStartedCoroutine(activity) },
                2
            )
        }
    }
}
