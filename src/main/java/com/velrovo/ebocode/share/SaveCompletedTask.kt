package com.velrovo.ebocode.share

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import ebo.app.EboMediaManager
import java.io.File

suspend fun ShareVideoAct.saveCompleted() {
    // Suspends until the clip file is exported, then saves it.
    val clipVideo: File = exportClip(this)
    EboMediaManager.postSaveToGallery(clipVideo, false)
    ToastUtils.showToast(R.string.txt_saved_successfully)
    // 关闭loading
    loadingDialog.dismiss()
}
