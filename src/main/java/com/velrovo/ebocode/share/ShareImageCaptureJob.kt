package com.velrovo.ebocode.share

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.messaging.s_2
import ebo.app.EboMediaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ShareImageCaptureJob(private val activity: ShareImageAct) {
    suspend fun invoke() {
        // The view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        val inputBitmap = Bitmap.createBitmap(activity.mViewBinding.clThumbnailShare.width, activity.mViewBinding.clThumbnailShare.height, Bitmap.Config.ARGB_8888)
        activity.mViewBinding.clThumbnailShare.draw(Canvas(inputBitmap))
        val sharedPicturePath = EboMediaManager.getSharePicturePath(activity)
        val sharedPictureFile = File(sharedPicturePath)
        val parentFile = sharedPictureFile.parentFile
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        EboMediaManager.saveBitmap(sharedPicturePath, inputBitmap)
        // The loading dialog is dismissed only after the bitmap has been written.
        withContext(Dispatchers.Main) {
            activity.let {
                s_2.V0(it, sharedPictureFile)
                it.getLoadingDialog().dismiss()
            }
        }
    }
}
