/*
 * Cuts the clip through ShareVideoLandscapeAct.clipVideo and passes the resulting file to the
 * media manager's gallery save. It then shows the saved toast and closes the loading dialog.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import ebo.app.EboMediaManager

class DeleteVideoTempAction(private val activity: ShareVideoLandscapeAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by ShareVideoLandscapeClickListener. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val file = ShareVideoLandscapeAct.clipVideo(activity)
        EboMediaManager.instance.postSaveToGallery(file, false)
        ToastUtils.showToast(R.string.txt_saved_successfully)
        activity.loadingDialog.dismiss()
    }
}
