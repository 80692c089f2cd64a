/*
 * Draws the landscape share content view into a bitmap on the main thread and writes it to the
 * path from getShareImagePath. It then returns to the main thread, where ShareImageFileAction
 * shares the file and closes the dialog. Unlike the capture actions, the write happens inside this
 * coroutine, so sharing starts only after saveBitmap returns.
 */
package com.velrovo.ebocode.share

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.graphics.Canvas
import com.velrovo.ebocode.databinding.ActivityShareImageLandscapeBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ebo.app.EboMediaManager

// ── Capture and save ──
class SaveLandscapeImageAction(private val activity: ShareImageLandscapeAct) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine started by its click listener. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bitmap = withContext(Dispatchers.Main) {
            val content = (activity.viewBinding as ActivityShareImageLandscapeBinding).shareContent
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            content.draw(Canvas(bitmap))
            bitmap
        }
        val picturePath = EboMediaManager.getShareImagePath(activity)
        val file = File(picturePath)
        // Missing parent directories are created before the write; the result of mkdirs is not
        // checked.
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        // Runs on the caller's dispatcher, not the main thread.
        EboMediaManager.saveBitmap(picturePath, bitmap)
        withContext(Dispatchers.Main) {
            ShareImageFileAction(activity, file).run()
        }
    }
}
