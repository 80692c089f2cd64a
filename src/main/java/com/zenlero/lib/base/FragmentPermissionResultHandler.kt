package com.zenlero.lib.base

import androidx.activity.result.ActivityResultCallback

/**
 * Hands the result of a multiple-permission request back to the fragment that asked.
 */
internal class FragmentPermissionResultHandler(private val fragment: BaseVBFragment<*>) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.handlePermissionResult(result)
    }
}
