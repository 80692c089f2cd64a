/*
 * Builds a progress dialog that can be cancelled neither by the back key nor by an outside touch,
 * with its callback set to start the video download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class VideosFileDownDialogFactory(
    private val fragment: FilesVideosFragment,
) : () -> ProgressDialog {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(fragment.requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            callback = VideosDownloadDialogHandler(fragment)
        }
    }
}
