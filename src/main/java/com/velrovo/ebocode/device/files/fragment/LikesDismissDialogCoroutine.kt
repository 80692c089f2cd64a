/*
 * Closes the likes fragment's loading dialog when called from the load step.
 */
package com.velrovo.ebocode.device.files.fragment

internal class LikesDismissDialogCoroutine(
    private val fragment: FilesHomeLikesFragment
) {

    suspend fun run(){
        fragment.loadingDialog.dismiss()
    }
}
