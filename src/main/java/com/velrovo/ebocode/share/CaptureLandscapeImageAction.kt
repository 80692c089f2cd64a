/*
 * Does the same capture as CaptureImageAction for the landscape share screen, reading shareContent
 * from the landscape binding. Drawing runs on the main thread. The bitmap is handed to the media
 * manager's handler as an FtpWorker under a createFileName(2) name. SaveImageLandscapeDoneAction
 * then closes the dialog and shows the toast.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.graphics.Canvas
import com.velrovo.ebocode.databinding.ActivityShareImageLandscapeBinding
import com.velrovo.ebocode.device.files2.FtpWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ebo.app.EboMediaManager

class CaptureLandscapeImageAction(private val activity: ShareImageLandscapeAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by its click listener. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bitmap = withContext(Dispatchers.Main) {
            val content = (activity.viewBinding as ActivityShareImageLandscapeBinding).shareContent
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            content.draw(Canvas(bitmap))
            bitmap
        }
        val imgName = EboMediaManager.createFileName(2)
        val mediaManager = EboMediaManager.instance
        // The handler only queues the worker, so the success toast can appear before the image is
        // written.
        mediaManager.handler.post(FtpWorker(mediaManager, imgName, bitmap, 1))
        withContext(Dispatchers.Main) {
            SaveImageLandscapeDoneAction(activity).run()
        }
    }
}
