package com.zenlero.lib.base

import androidx.activity.result.ActivityResultCallback

/**
 * Hands the result of a multiple-permission request back to the activity that asked.
 */
internal class PermissionResultHandler(private val activity: BaseVBActivity<*>) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        activity.handlePermissionResult(result)
    }
}
