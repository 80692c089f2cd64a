/*
 * A suspend block that closes the activity's loading dialog, re-enables a view and sets its
 * selected state from the stored result.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissAndRestoreCoroutine(
    private val activity: DeviceLiveActivity,
    private val view: View,
    private val result: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingDialog.dismiss()
        view.isEnabled = true
        view.isSelected = result
    }
}
