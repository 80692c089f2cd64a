/*
 * Draws the portrait share screen's content view into a bitmap and queues it on the media
 * manager's handler inside an FtpWorker, under a name from createFileName(2). Drawing happens on
 * the main thread because views must be drawn there. Control then returns to the main thread for
 * SaveImageDoneAction, which closes the loading dialog and shows the saved toast.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.graphics.Canvas
import com.velrovo.ebocode.databinding.ActivityShareImageBinding
import com.velrovo.ebocode.device.files2.FtpWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ebo.app.EboMediaManager

class CaptureImageAction(private val activity: ShareImageAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by its click listener. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bitmap = withContext(Dispatchers.Main) {
            val content = (activity.viewBinding as ActivityShareImageBinding).shareContent
            // The bitmap takes the view's current size, so the view must already be laid out;
            // Android's createBitmap throws for a width or height of 0.
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            content.draw(Canvas(bitmap))
            bitmap
        }
        val imgName = EboMediaManager.createFileName(2)
        val mediaManager = EboMediaManager.instance
        // post only queues the worker, so the done action below runs without waiting for the save
        // to finish.
        mediaManager.handler.post(FtpWorker(mediaManager, imgName, bitmap, 1))
        withContext(Dispatchers.Main) {
            SaveImageDoneAction(activity).run()
        }
    }
}
