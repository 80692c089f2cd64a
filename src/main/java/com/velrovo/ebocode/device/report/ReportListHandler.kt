/*
 * Reacts to the report item list. A null list is ignored; any list, even an empty one, hides the
 * loading view and opens the result activity.
 */
package com.velrovo.ebocode.device.report

import android.content.Intent
import android.view.View

class ReportListHandler(
    private val activity: EboReportActivity
) : (List<ReportItemInfo>?) -> Unit {

    override fun invoke(items: List<ReportItemInfo>?) {
        items ?: return
        val viewBinding = activity.viewBinding
        viewBinding.loadingView.visibility = View.GONE
        val intent = Intent(activity, EboReportResultActivity::class.java)
        activity.startActivity(intent)
    }
}
