/*
 * Builds the photos page's progress dialog, which neither the back key nor a touch outside can
 * cancel, with PhotosDownloadDialogHandler bound to the page as its callback.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

/**
 * Creates the non-cancelable dialog of [FilesPhotosFragment].
 */
internal class FilesPhotosDialogFactory(private val fragment: FilesPhotosFragment) : Function0<ProgressDialog> {
    override fun invoke(): ProgressDialog {
        val dialog = ProgressDialog(fragment.requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            callback = PhotosDownloadDialogHandler(fragment)
        }
        return dialog
    }
}
