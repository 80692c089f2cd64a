/*
 * Maps log-upload state pairs to the about screen. The first value is a state code, and the second
 * is a percentage used only while uploading. Code 0 shows progress, 1 shows success, -2 shows a
 * timeout, and 2 or -1 shows a failure. Every ending code hides the progress text, stops the
 * animations and clears isChecking. Any other code only dismisses the loading dialog.
 */
package com.velrovo.ebocode.device.about

import android.view.View
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class UploadProgressObserver(private val activity: DeviceAboutAct) :
    (Pair<Int, Int>) -> Unit {
    override fun invoke(uploadState: Pair<Int, Int>) {
        activity.apply {
            // The dialog shown by InviteConfirmObserver is dismissed on every emission, including
            // unknown codes.
            loadingDialog.dismiss()
            when (uploadState.first) {
                0 -> {
                    viewBinding.titleTv.text = getString(R.string.txt_uploading) + "…"
                    // Animations start only if they never ran or have ended, so updates such as
                    // 10% then 20% do not restart them. The report image is set only on that
                    // start.
                    if (!floatAnimation.hasStarted() || floatAnimation.hasEnded()) {
                        startAnimations()
                        viewBinding.stateIv.setImageResource(R.drawable.device_about_report_set)
                    }
                    isChecking = true
                    viewBinding.progressTv.visibility = View.VISIBLE
                    viewBinding.progressTv.text = "${uploadState.second}%"
                }

                1 -> {
                    // The success title is replaced right away by the idle title, so the toast is
                    // what shows the success message.
                    viewBinding.stateIv.setImageResource(R.drawable.device_about_state)
                    viewBinding.titleTv.text = getString(R.string.txt_uploaded_successfully)
                    ToastUtils.showToast(R.string.txt_uploaded_successfully)
                    viewBinding.titleTv.text = getString(R.string.txt_about_ebo)
                    viewBinding.progressTv.visibility = View.GONE
                    stopAnimations()
                    isChecking = false
                }

                -2 -> {
                    // The code itself is appended, so a timeout reads as the timeout text followed
                    // by "(-2)".
                    viewBinding.titleTv.text =
                        "${getString(R.string.txt_timeout)}(${uploadState.first})"
                    ToastUtils.showMessage("${getString(R.string.txt_timeout)}(${uploadState.first})")
                    viewBinding.progressTv.visibility = View.GONE
                    stopAnimations()
                    isChecking = false
                    viewBinding.stateIv.setImageResource(R.drawable.device_about_failed)
                }

                2,
                -1 -> {
                    // For example, code 2 shows the failed text followed by "(2)", in both the
                    // title and the toast.
                    viewBinding.titleTv.text =
                        "${getString(R.string.txt_upload_failed)}(${uploadState.first})"
                    ToastUtils.showMessage("${getString(R.string.txt_upload_failed)}(${uploadState.first})")
                    viewBinding.progressTv.visibility = View.GONE
                    stopAnimations()
                    isChecking = false
                    viewBinding.stateIv.setImageResource(R.drawable.device_about_failed)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
