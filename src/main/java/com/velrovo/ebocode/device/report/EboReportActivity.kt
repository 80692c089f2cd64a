/*
 * Runs the device report screen, with three controls (backIv, checkBt, setIv), a progress bar and
 * a status text. Clicks go to EboReportClickListener with indexes 0, 1 and 2. The upload status
 * from ReportViewModel sets progress, control states and messages, and the device state from
 * DeviceSettingsHelper does the same for packing, moving and other states. The report list from
 * ReportLiveDataHolder picks which result screen opens. All status text goes through updateStatus,
 * which shares hideStatusRunnable with the activity so that any later update can cancel a pending
 * hide.
 */
package com.velrovo.ebocode.device.report

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.velrovo.ebocode.databinding.ActivityEboReportBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.ebo.intl.R

@SuppressLint("SetTextI18n")
class EboReportActivity : BaseDeviceActivity<ActivityEboReportBinding>() {
    companion object {
        /**
         * Text view states for updateStatus: NULL_STATE disables the text, DEFAULT_STATE enables
         * it unselected, and SUCCESS_STATE enables and selects it and schedules the hide.
         */
        private val NULL_STATE = -1
        private val DEFAULT_STATE = 0
        private val SUCCESS_STATE = 1

        // Shows the status text; a success state hides it again after three seconds
        @JvmStatic
        fun updateStatus(activity: EboReportActivity, text: String, status: Int) {
            val binding = activity.mViewBinding
            binding.reportTv.visibility = View.VISIBLE
            binding.reportTv.text = text

            // Cancels a hide still pending from an earlier success, so progress text shown one
            // second after a success message is not hidden two seconds later.
            binding.reportTv.removeCallbacks(activity.hideStatusRunnable)

            // Statuses 2 and 3, passed for device states below, match no branch, so only the text
            // and visibility change and the enabled and selected flags keep their last values.
            when (status) {
                NULL_STATE -> {
                    binding.reportTv.isEnabled = false
                }

                DEFAULT_STATE -> {
                    binding.reportTv.isSelected = false
                    binding.reportTv.isEnabled = true
                }

                SUCCESS_STATE -> {
                    binding.reportTv.isSelected = true
                    binding.reportTv.isEnabled = true

                    binding.reportTv.removeCallbacks(activity.hideStatusRunnable)
                    binding.reportTv.postDelayed(activity.hideStatusRunnable, 3000)
                }
            }
        }

    }

    /**
     * True while the upload status is 0 or more, including values above 100.
     */
    var reportInProgress: Boolean = false
    val reportViewModel: ReportViewModel by viewModels<ReportViewModel>()
    /**
     * Hides the status text; updateStatus posts it on success and removes it on each later update.
     */
    val hideStatusRunnable = Runnable {
        mViewBinding.reportTv.visibility = View.GONE
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        reportViewModel.attach(this)
    }

    override fun createViewBinding(): ActivityEboReportBinding {
        return ActivityEboReportBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        val binding = mViewBinding
        // The device info is observed again further below; both observers run on each change.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this, this::setDeviceInfo)
        binding.backIv.setOnClickListener(
            EboReportClickListener(
                binding.backIv,
                this,
                0
            )
        )
        binding.checkBt.setOnClickListener(
            EboReportClickListener(
                binding.checkBt,
                this,
                1
            )
        )
        binding.setIv.setOnClickListener(
            EboReportClickListener(
                binding.setIv,
                this,
                2
            )
        )

        // A status of -1 means the report finished, other negative values select a message, and
        // 0..100 is progress. Only non-negative values keep the three controls disabled.
        reportViewModel.uploadStatusCopy.observe(this) { status ->
            reportInProgress = status >= 0
            binding.checkBt.isEnabled = !reportInProgress
            binding.backIv.isEnabled = !reportInProgress
            binding.setIv.isEnabled = !reportInProgress
            binding.mProgressBar.visibility = if (status < 0) View.GONE else View.VISIBLE
            // For statuses that no branch below handles, such as -4 or values above 100, this line
            // alone decides whether the text shows.
            binding.reportTv.visibility = if (status == -1) View.VISIBLE else View.GONE

            when (status) {
                -1 -> {
                    // runOnUiThread runs the block at once here, as LiveData calls observers on
                    // the main thread.
                    runOnUiThread {
                        updateStatus(
                            this,
                            getString(R.string.txt_ebo_report_success),
                            SUCCESS_STATE
                        )
                    }

                }

                -2 -> {
                    runOnUiThread {
                        updateStatus(this, getString(R.string.txt_eboSet_upgrade_failed), NULL_STATE)
                    }
                }

                -3 -> {
                    runOnUiThread {
                        updateStatus(
                            this,
                            getString(R.string.txt_eboSet_server_error_reupload),
                            NULL_STATE
                        )
                    }
                }

                -5 -> {
                    runOnUiThread {
                        updateStatus(this, getString(R.string.txt_make_sure_online), NULL_STATE)
                    }
                }

                -6 -> {
                    runOnUiThread {
                        updateStatus(this, getString(R.string.txt_ebo_report_failed), DEFAULT_STATE)
                    }
                }

                -7 -> {
                    runOnUiThread {
                        updateStatus(
                            this,
                            getString(R.string.txt_make_sure_eboDoor_closed),
                            NULL_STATE
                        )
                    }
                }

                -8 -> runOnUiThread {
                    updateStatus(
                        this,
                        getString(R.string.txt_report_pack_moving_warning),
                        NULL_STATE
                    )
                }
            }

            // Negative statuses end here, and only 0..100 updates the bar, so a status of 45 sets
            // the bar to 45 and shows "45%".
            if (status < 0) return@observe
            runOnUiThread {
                if (status > 100) return@runOnUiThread
                binding.mProgressBar.progress = status
                updateStatus(this, "${status}%", DEFAULT_STATE)
            }

        }

        // Any problem with ProblemCode -1 opens ProgramReportActivity; otherwise
        // UserReportActivity opens, an empty list included.
        ReportLiveDataHolder.reportLiveData.observe(this) { list ->
            if (list.any { it.ProblemCode == -1 }) startActivity<ProgramReportActivity>()
            else startActivity<UserReportActivity>()
        }
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) {
            // Device states set the controls too, so the last update from either this observer or
            // the upload status observer decides what is enabled.
            when (it) {
                "default" -> {
                    binding.checkBt.isEnabled = true
                    binding.backIv.isEnabled = true
                    binding.setIv.isEnabled = true
                    binding.reportTv.visibility = View.VISIBLE
                    binding.mProgressBar.visibility = View.INVISIBLE

                    // Clears the message and disables the text view.
                    updateStatus(this, "", NULL_STATE)
                }

                "packing" -> {
                    // Packing disables backIv and checkBt but leaves setIv as it was.
                    binding.checkBt.isEnabled = false
                    binding.backIv.isEnabled = false
                    updateStatus(this, getString(R.string.txt_packing), 3)
                }

                "moving" -> {
                    // Moving disables only setIv, leaving the other two as they were.
                    binding.setIv.isEnabled = false
                    binding.reportTv.visibility = View.INVISIBLE
                    binding.mProgressBar.visibility = View.VISIBLE
                    updateStatus(this, getString(R.string.txt_packing), 3)
                }

                else -> {
                    // Any other device state disables all three controls and shows the progress
                    // bar.
                    binding.checkBt.isEnabled = false
                    binding.backIv.isEnabled = false
                    binding.setIv.isEnabled = false
                    binding.reportTv.visibility = View.INVISIBLE
                    binding.mProgressBar.visibility = View.VISIBLE
                    updateStatus(this, getString(R.string.txt_updating), 2)
                }
            }
        }
    }
}
