/*
 * Captures the share content view as an ARGB_8888 bitmap, saves it to the share image path and
 * opens the share flow for the saved file. The capture and the final share step run on the main
 * thread because they touch views and the dialog. Saving runs on whichever dispatcher the caller
 * uses. The steps must run in this order: the file has to exist before ShareFiles.shareFile
 * receives it.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.graphics.Canvas
import ebo.app.EboMediaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ShareImageCaptureJob(private val activity: ShareImageAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by its click listener. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        // The bitmap takes the view's current width and height, so the view must already be laid
        // out; createBitmap throws on a zero dimension.
        val inputBitmap = withContext(Dispatchers.Main) {
            val bitmap = Bitmap.createBitmap(activity.mViewBinding.shareContent.width, activity.mViewBinding.shareContent.height, Bitmap.Config.ARGB_8888)
            activity.mViewBinding.shareContent.draw(Canvas(bitmap))
            bitmap
        }
        val sharedPicturePath = EboMediaManager.getShareImagePath(activity)
        val sharedPictureFile = File(sharedPicturePath)
        val parentFile = sharedPictureFile.parentFile
        // The parent directory is created first so that saveBitmap has a folder to write into.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        EboMediaManager.saveBitmap(sharedPicturePath, inputBitmap)
        withContext(Dispatchers.Main) {
            activity.let {
                ShareFiles.shareFile(it, sharedPictureFile)
                it.loadingDialog.dismiss()
            }
        }
    }
}
