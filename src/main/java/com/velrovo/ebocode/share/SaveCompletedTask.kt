package com.velrovo.ebocode.share

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import ebo.app.EboMediaManager
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun ShareVideoAct.saveCompleted() {
    // Suspends until the clip file is exported, then saves it.
    val clipVideo: File = ShareVideoAct.exportClip(this)
    EboMediaManager.instance.postSaveToGallery(clipVideo, false)
    ToastUtils.showToast(R.string.txt_saved_successfully)
    // 关闭loading
    loadingDialog.dismiss()
}

/** Started by ShareVideoClickListener (save): exports the clip and saves it to the gallery. */
class SaveCompletedTask(private val act: ShareVideoAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = act.saveCompleted()
}
