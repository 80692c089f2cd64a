package com.velrovo.ebocode.share

import com.google.firebase.messaging.s_2
import java.io.File

class ShareImageFileAction(
    private val activity: ShareImageLandscapeAct,
    private val file: File,
) {
    suspend fun run() {
        // The loading dialog stays up until this call returns.
        s_2.V0(activity, file)
        activity.loadingDialog.dismiss()
    }
}
