package com.velrovo.ebocode.share

import java.io.File

suspend fun ShareVideoAct.shareVideoSave() {
    val clipVideo: File = exportClip(this)
    // Dialog and popup must be touched on the UI thread.
    runOnUiThread {
        // 关闭loading
        loadingDialog.dismiss()
        // 显示弹窗列表
        sharePopupList(clipVideo, WHAT_VIDEO)
    }
}
