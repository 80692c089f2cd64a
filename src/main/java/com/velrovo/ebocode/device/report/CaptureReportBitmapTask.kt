/*
 * Draws the report layout into an ARGB bitmap of its current size, then hands it and a generated
 * file name to SaveReportBitmapTask on the main thread.
 */
package com.velrovo.ebocode.device.report

import android.graphics.Bitmap
import android.graphics.Canvas
import coroutine.CoroutineLauncher
import ebo.app.EboMediaManager
import kotlinx.coroutines.Dispatchers

class CaptureReportBitmapTask(private val activity: EboReportResultActivity) {

    suspend fun capture() {
        val binding = activity.viewBinding
        // The report layout must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(binding.reportLayout.width, binding.reportLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.reportLayout.draw(canvas)
        // 保存图片到文件
        val fileName = EboMediaManager.createFileName(2)
        CoroutineLauncher.runWithContext(Dispatchers.Main) {
            SaveReportBitmapTask(bitmap, fileName, activity).save()
        }

    }
}
