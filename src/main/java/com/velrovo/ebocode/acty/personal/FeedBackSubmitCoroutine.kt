/*
 * Uploads the feedback's pictures, then submits the feedback. Each media entry of type 1 is
 * compressed, given a per-user path and uploaded in turn, and the returned URLs are joined with
 * commas. The first empty upload result stops the loop and replaces the list with a fixed marker
 * string. That marker makes the function toast, dismiss the loading dialog and skip submission.
 * Otherwise the form fields, URLs and video string go to FeedBackViewModel.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import util.DelayUtils
import java.io.File
import java.util.Date

suspend fun FeedBackSubmitCoroutine(act: FeedBackAct, videoStr: String): Unit = with(act) {
    val imgUrls = coroutineScope {
        async {
            var imgUrls = ""
            val sdArdCapt = DelayUtils.getUserId(act)
            for (file in mediaList) {
                if (file.type != 1) continue
                val imgUrl: String = DelayUtils.compressImage(1200, file.path, act)
                // Example: user 42, a hash starting abcdef0123456789 and a time of 1000 s give
                // report/user_42/abcdef0123456789_1000.jpg.
                val tempPath = String.format("report/user_%s/%s.jpg", sdArdCapt.toString(), FileHash.getFileHash(
                    File(imgUrl)
                ).substring(0, 16) + "_" + Date().time / 1000)
                val url= OssUploader.uploadImage(
                    act,
                    tempPath, imgUrl)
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
    // With no pictures the string stays empty, and submission goes ahead without URLs.
    if (imgUrls == "\u4e0a\u4f20\u5931\u8d25") {
        ToastUtils.showToast(R.string.txt_upload_failed)
        act.loadingDialog.dismiss()
        return@with
    }
    FeedBackViewModel.sendFeedback(selectedIndex, mMachineVersion, mContent, mContact, imgUrls, videoStr, FeedBackResultHandler(act))
}
