/*
 * Turns an upload status pair into a status line on the report screen and always closes the
 * loading dialog first. Codes -2 and -1 show timeout or failure text with the code itself in
 * brackets. Code 0 shows progress with the pair's second value, and 1 shows success. Any other
 * code only closes the dialog.
 */
package com.velrovo.ebocode.device.report

import com.zenlero.ebo.intl.R

class UploadResultHandler(
    private val activity: EboReportActivity
) : (Pair<Int, Int>) -> Unit {

    override fun invoke(result: Pair<Int, Int>) {
        activity.loadingDialog.dismiss()

        val code = result.first
        when (code) {
            -2 -> {
                val prefix = activity.getString(R.string.txt_timeout)
                val wrappedCode = result.first
                val text = "$prefix(" + wrappedCode + ")"
                EboReportActivity.updateStatus(activity, text, -1)
            }
            -1 -> {
                val prefix = activity.getString(R.string.txt_upload_failed)
                val wrappedCode = result.first
                val text = "$prefix(" + wrappedCode + ")"
                EboReportActivity.updateStatus(activity, text, -1)
            }
            0 -> {
                val prefix = activity.getString(R.string.txt_uploading)
                // Code 0 shows the second value, so (0, 42) shows the uploading text followed by
                // (42).
                val wrappedCode = result.second
                val text = "$prefix(" + wrappedCode + ")"
                EboReportActivity.updateStatus(activity, text, 0)
            }
            1 -> {
                val text = activity.getString(R.string.txt_uploaded_successfully)
                // Success passes no number, and its state flag 1 differs from the -1 used by both
                // error cases.
                EboReportActivity.updateStatus(activity, text, 1)
            }
        }
    }
}
