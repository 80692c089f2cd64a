/*
 * Cuts the clip through ShareVideoLandscapeAct.clipVideo. On the UI thread it then passes the file
 * to ShareFiles.shareFile and closes the loading dialog.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope

class PrepareVideoShareAction(private val activity: ShareVideoLandscapeAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by ShareVideoLandscapeClickListener. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val file = ShareVideoLandscapeAct.clipVideo(activity)
        activity.runOnUiThread {
            ShareFiles.shareFile(activity, file)
            activity.loadingDialog.dismiss()
        }
    }
}
