/*
 * Opens the report result screen when a report list arrives during a check. It then resets the
 * activity's flags, title and state image to the idle about view.
 */
package com.velrovo.ebocode.device.about

import android.content.Intent
import com.velrovo.ebocode.device.report.EboReportResultActivity
import com.velrovo.ebocode.device.report.ReportItemInfo
import com.zenlero.ebo.intl.R

class ReportListObserver(private val activity: DeviceAboutAct) : (List<ReportItemInfo>?) -> Unit {
    override fun invoke(reports: List<ReportItemInfo>?) {
        // Null lists are ignored, so no result screen opens for them.
        reports ?: return
        // 仅在检测进行中时跳转结果页
        if (!activity.isUpdating)
            return
        activity.apply {
            stopAnimations()
            startActivity(Intent(activity, EboReportResultActivity::class.java))

            // Clearing isUpdating makes later report emissions return early.
            isChecking = false
            isUpdating = false
            viewBinding.titleTv.text = getString(R.string.txt_about_ebo)
            viewBinding.stateIv.setImageResource(R.drawable.device_about_state)
        }
    }
}
