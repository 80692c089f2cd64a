/*
 * Shows the fragment's popupView; declared suspend but does no suspending work.
 */
package com.velrovo.ebocode.device.files.fragment

class PhotosDialogCoroutine(private val fragment: FilesPhotosFragment) {

    suspend fun run() {
        fragment.popupView.show()
    }

}
