/*
 * Returns the block instead of running it, so the caller picks the scope and dispatcher.
 * UpgradeConfirmListener launches it on Main.
 */
package com.velrovo.ebocode.device.about

import com.zenlero.ebo.intl.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the upgrading state and starts the animations.
 */
fun startUpgradeCoroutine(activity: DeviceAboutAct): suspend CoroutineScope.() -> Unit = {
    activity.run {
        // ReportListObserver and UploadProgressObserver set this flag back to false.
        isChecking = true
        viewBinding.stateIv.setImageResource(R.drawable.device_about_upgrade_eyes)
        viewBinding.titleTv.text = getString(R.string.txt_upgrading)
        startAnimations()
    }
}
