/*
 * Snapshots the on-screen QR code container into a bitmap and hands it to the media manager's
 * handler for saving. It then dismisses the host's loading dialog and shows a success toast. The
 * static launch entry starts the work on the main dispatcher inside the activity's lifecycle
 * scope, so it is cancelled along with that scope.
 */
package com.velrovo.ebocode.device.invite

import android.graphics.Bitmap
import android.graphics.Canvas
import com.velrovo.ebocode.device.files2.FtpWorker
import com.zenlero.lib.base.utils.ToastUtils
import com.zenlero.ebo.intl.R
import ebo.app.EboMediaManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveQrCodeCoroutine(
    private val host: InviteShowQrCodeAct
) {
    companion object {
        /** Runs [invoke] on the main dispatcher in the activity's lifecycle scope (callable from Java). */
        @JvmStatic
        fun launch(host: InviteShowQrCodeAct) {
            host.lifecycleScope.launch(Dispatchers.Main) { SaveQrCodeCoroutine(host).invoke() }
        }
    }

    suspend fun invoke() {
        // The bitmap matches the container's current size, so this must run after layout; a zero
        // width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            with(host as InviteShowQrCodeAct) { mViewBinding.qrCodeContainer }.width,
            with(host as InviteShowQrCodeAct) { mViewBinding.qrCodeContainer }.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        with(host as InviteShowQrCodeAct) { mViewBinding.qrCodeContainer }.draw(canvas)
        val fileName = EboMediaManager.createFileName(2)
        val mediaManager = EboMediaManager.instance
        // Saving is posted to the media manager's handler instead of being done inside this
        // coroutine.
        mediaManager.handler.post(FtpWorker(mediaManager, fileName, bitmap, 1))
        withContext(Dispatchers.Main) {
            host.loadingDialog.dismiss()
            ToastUtils.showToast(R.string.txt_saved_successfully)
        }
    }
}
