package com.velrovo.ebocode.acty.personal

import codec.PinyinTable
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import utils.DelayUtils
import java.io.File
import java.util.Date

/**
 * Uploads each type 1 entry of mediaList and joins the returned URLs with commas, then sends the
 * feedback.
 */
suspend fun FeedBackAct.submitFeedback(videoStr: String){
    val imgUrls = coroutineScope {
        // The async is awaited at once, so every upload finishes before the result is checked.
        async {
            var imgUrls = ""
            val sdArdCapt = DelayUtils.getUserId(this@submitFeedback)
            for (file in mediaList) {
                if (file.type != 1) continue
                val imgUrl: String = DelayUtils.compressImage(1200, file.path, this@submitFeedback)
                // Example path: report/user_<id>/<first 16 hash chars>_<epoch seconds>.jpg.
                val tempPath = String.format("report/user_%s/%s.jpg", sdArdCapt.toString(), PinyinTable.getFileHash(
                    File(imgUrl)
                ).substring(0, 16) + "_" + Date().time / 1000)
                val url= com.google.firebase.messaging.s_2.g1(
                    this@submitFeedback,
                    tempPath, imgUrl)
                // An empty URL replaces everything collected so far with a fixed marker and stops
                // further uploads.
                if (url.isEmpty()) {
                    imgUrls = "\u4e0a\u4f20\u5931\u8d25"
                    break
                }
                imgUrls = if (imgUrls.isEmpty()) {
                    url
                } else {
                    "$imgUrls,$url"
                }
            }
            imgUrls
        }.await()
    }
    // On the marker, the dialog is dismissed and nothing is sent. With no type 1 entries, an empty
    // string is sent.
    if (imgUrls == "\u4e0a\u4f20\u5931\u8d25") {
        ToastUtils.showToast(R.string.txt_upload_failed)
        this@submitFeedback.loadingDialog.dismiss()
        return
    }
    viewModel.sendFeedback(selectedIndex, mMachine_version, mContent, mContact, imgUrls, videoStr, FeedBackResultHandler(this@submitFeedback))
}
