package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun ShareVideoAct.shareVideoSave() {
    val clipVideo: File = ShareVideoAct.exportClip(this)
    // Dialog and popup must be touched on the UI thread.
    runOnUiThread {
        // 关闭loading
        loadingDialog.dismiss()
        // Hands the clip to the system share sheet.
        ShareFiles.shareFile(this, clipVideo)
    }
}

/** Started by ShareVideoClickListener (share): exports the clip and shares it. */
class ShareVideoSaveTask(private val act: ShareVideoAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = act.shareVideoSave()
}
