/*
 * Saves a device's latest snapshot bitmap and records its path in the PushTokenStore key-value
 * store under "last_bitmap_key" plus the udid. A stored path is reused; otherwise a new
 * timestamp-named file under a udid folder in the cache directory is used. After writing, the file
 * is renamed to carry the udid prefix and that path is stored back. Any exception is printed and
 * swallowed.
 */
package com.velrovo.ebocode.camera

import android.graphics.Bitmap
import com.velrovo.ebocode.bean.ApiHelp
import ebo.app.PushTokenStore
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

class BitmapCacheSaver(private val udid: String, private val view: VideoItemTextureView, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val kv = PushTokenStore.kv
            val lastBitmapPath = kv.decodeString("last_bitmap_key" + udid)
            val file: File = if (lastBitmapPath != null && lastBitmapPath.isNotBlank()) {
                // Drop the udid prefix from the file name of the stored path
                val idx = lastBitmapPath.lastIndexOf(File.separatorChar) + 1
                val path = if (lastBitmapPath.startsWith(udid, idx)) lastBitmapPath.replaceRange(idx, udid.length + idx, "") else lastBitmapPath
                File(path)
            } else {
                File(ApiHelp.getCachePath(view.context), "/$udid/${System.currentTimeMillis()}.png")
            }
            val parentDir = file.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
            val renamedFile = File(file.parentFile, udid + file.name)
            file.renameTo(renamedFile)
            kv.encode("last_bitmap_key" + udid, renamedFile.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
