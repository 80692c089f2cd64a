/*
 * Shows the fragment's customView; declared suspend but does no suspending work.
 */
package com.velrovo.ebocode.device.files.fragment

class SecurityVideosDialogCoroutine(private val fragment: FilesSecurityVideosFragment) {

    suspend fun run() {
        fragment.customView.show()
    }

}
