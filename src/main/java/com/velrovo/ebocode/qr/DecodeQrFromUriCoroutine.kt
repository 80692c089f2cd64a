/*
 * Decodes a QR code from an image chosen by content Uri. It reads the image size first, then
 * decodes a downsampled bitmap and runs it through the activity's qrDecoder reader. Success goes
 * to resultCallback.onResult and anything else to resultCallback.onFail.
 */
package com.velrovo.ebocode.qr

import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import kotlin.math.max

suspend fun ScanQrAct.decodeQrFromUri(uri: Uri) {
    val inputStream = contentResolver.openInputStream(uri)
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        inSampleSize = 1 // 先不缩放，获取原始宽高
    }

    // With inJustDecodeBounds set, this pass returns no bitmap and only fills outWidth and
    // outHeight. It also uses up the stream, so the second decode below opens a new one.
    inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    val width = options.outWidth
    val height = options.outHeight
    // 计算合适的缩放比例
    var sampleSize = Math.ceil(
        max(width * 1.0f / 1080, height * 1.0f / 1080).toDouble()
    ).toInt()
    // 二次解码，不要保留原始大图
    options.inJustDecodeBounds = false
    // A 4000x3000 photo gives ceil(max(3.70, 2.78)) = 4, so the decoded bitmap is about a quarter
    // of the size on each side. The 0 guard keeps inSampleSize at 1 when the size is not positive.
    options.inSampleSize = if (sampleSize == 0) 1 else sampleSize

    val cropped = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }

    var result: Result? = null
    try {
        // If decoding throws, result stays null and onFail is called, the same as when no code is
        // found.
        result = qrDecoder.reader.decodeWithState(
            BinaryBitmap(HybridBinarizer(BitmapLuminanceSource(cropped)))
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (result != null) {
        resultCallback.onResult(result)
    } else {
        resultCallback.onFail()
    }
}
