/*
 * Queues the captured bitmap and file name as an FtpWorker on EboMediaManager's handler, then
 * dismisses the activity's loading dialog and shows a saved toast.
 */
package com.velrovo.ebocode.device.report

import android.graphics.Bitmap
import com.velrovo.ebocode.device.files2.FtpWorker
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import ebo.app.EboMediaManager

class SaveReportBitmapTask(
    private val bitmap: Bitmap,
    private val fileNameWithTime: String,
    private val activity: EboReportResultActivity
) {

    fun save() {
        // queue the bitmap on the media manager's handler
        val manager = EboMediaManager.instance
        // post returns at once; the worker runs later on the handler's thread.
        manager.handler.post(FtpWorker(manager, fileNameWithTime, bitmap, 1))
        activity.loadingDialog.dismiss()
        ToastUtils.showToast(R.string.txt_saved_successfully)
    }
}
