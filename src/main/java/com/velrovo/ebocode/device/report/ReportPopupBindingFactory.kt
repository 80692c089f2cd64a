/*
 * Inflates a new ReportBottomPopupBinding from the activity's layout inflater on every call, with
 * no parent view.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.databinding.ReportBottomPopupBinding

class ReportPopupBindingFactory(private val activity: EboReportResultActivity) : () -> ReportBottomPopupBinding {

    override fun invoke(): ReportBottomPopupBinding {
        return ReportBottomPopupBinding.inflate(activity.layoutInflater)
    }
}
