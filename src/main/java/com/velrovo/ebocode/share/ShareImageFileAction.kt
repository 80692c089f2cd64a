/*
 * Passes the saved image file to ShareFiles.shareFile, then closes the loading dialog.
 */
package com.velrovo.ebocode.share

import java.io.File

class ShareImageFileAction(
    private val activity: ShareImageLandscapeAct,
    private val file: File,
) {
    suspend fun run() {
        ShareFiles.shareFile(activity, file)
        activity.loadingDialog.dismiss()
    }
}
