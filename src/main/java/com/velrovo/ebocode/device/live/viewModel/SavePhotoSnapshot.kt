/*
 * Captures the current video frame from the texture view, crops and scales it, and writes it as a
 * JPEG under the device's snapshot folder in the external cache. It then hands the file to the
 * gallery, and on the main thread to the caller's callback. The closing packet to the camera is
 * sent whether or not a frame was captured or saved.
 */
package com.velrovo.ebocode.device.live.viewModel

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.alibaba.sdk.android.common.utils.IOUtils
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.camera.VideoTextureView
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import command.CommandUtils
import app.util2.Logger2
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ebo.app.EboMediaManager

internal suspend fun savePhotoSnapshot(
  videoView: VideoTextureView,
  model: LiveViewModel,
  camera: CameraChannel,
  back: (File) -> Unit,
) {
  val bitmap = with(videoView) {
    // A view with no known video size yields no bitmap, so the whole saving block is skipped.
    if (mVideoWith <= 0 || mVideoHeight <= 0) {
      null
    } else {
      val w = mVideoWith.toInt()
      val h = mVideoHeight.toInt()
      val bitMap = videoView.getBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565))
      val sw = bitMap.width
      val sh = bitMap.height
      // Each scale is the reported video size over the captured size, so if the bitmap comes back
      // at the requested size both factors are 1.
      val scaleWidth = videoView.mVideoWith / (sw * 1f)
      val scaleHeight = videoView.mVideoHeight / (sh * 1f)
      val matrix = Matrix()
      // At scale 1, a 1280×720 capture comes out 1275×720 after the crop below.
      matrix.postScale(scaleWidth, scaleHeight)
      Log.i("VideoTextureView", "scaleWidth = $scaleWidth,scaleHeight = $scaleHeight")
      // skip the leftmost 5 pixel columns of the frame
      Bitmap.createBitmap(bitMap, 5, 0, sw - 5, sh, matrix, true)
    }
  }
  bitmap?.let {
    Logger2.log(4, "LiveViewModel", "  成功拍照")
    ToastUtils.showToast(R.string.txt_photo_saved_to_system)
    // The path is the external cache dir, then EBO/Snapshot/, the device uid, and a name from
    // createFileName(2).
    val path = (EboMediaManager.instance.context.externalCacheDir.toString() + "/EBO/Snapshot/" + model.deviceUid
      + File.separator) + EboMediaManager.createFileName(2)
    val photoFile = File(path)
    val parentFile = photoFile.parentFile
    if (parentFile != null && !parentFile.exists()) {
      parentFile.mkdirs()
    }
    var outputStream: FileOutputStream? = null
    var saved = false
    // A failed write is only logged. The file then goes to neither the gallery nor the callback.
    try {
      outputStream = FileOutputStream(photoFile)
      saved = it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      IOUtils.safeClose(outputStream)
    }
    // return@let leaves only the let block, so the packet at the end is still sent.
    if (!saved) return@let
    EboMediaManager.instance.postSaveToGallery(photoFile, true)

    withContext(Dispatchers.Main) {
      saveBitmapCallback(back, photoFile)
    }
  }

  camera.sendAvData(0x9901, CommandUtils.buildPacket())
}
