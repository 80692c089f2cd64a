/*
 * The loading dialog is dismissed on either outcome, and only success launches the upgrading UI on
 * the main dispatcher.
 */
package com.velrovo.ebocode.device.about

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpgradeConfirmListener(private val activity: DeviceAboutAct) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
         activity.loadingDialog.dismiss()
        if (success) {
            activity.lifecycleScope.launch(Dispatchers.Main, block = startUpgradeCoroutine(activity))
        }
    }
}
