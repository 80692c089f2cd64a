/*
 * Dismisses the photos popup first, then rebuilds the rows.
 */
package com.velrovo.ebocode.device.files.fragment

class PhotosDeleteCompleteTask(private val fragment: FilesPhotosFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.popupView.dismiss()
        fragment.rebuildRows()
    }
}
