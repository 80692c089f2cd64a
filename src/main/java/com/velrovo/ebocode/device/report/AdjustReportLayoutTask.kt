/*
 * Resizes the report layout to fill the screen height left below the result layout's top, with a
 * 20 dp floor, and returns the result layout; CheckReportLayoutTask runs it on the main thread.
 */
package com.velrovo.ebocode.device.report

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.Logger2
import command.CommandUtils

class AdjustReportLayoutTask(private val activity: EboReportResultActivity) {

    fun adjust(): View {
        val binding = activity.viewBinding
        val resultLayout = binding.resultLayout
        val location = IntArray(2)
        resultLayout.getLocationInWindow(location)
        val screenHeight = CommandUtils.getScreenHeight(activity)
        // Screen height minus the result layout's window top, minus the space the report layout
        // has beyond the result layout; e.g. 2000 - 600 - (1500 - 900) = 800 px.
        var reportHeight = (screenHeight - location[1] - (binding.reportLayout.height - resultLayout.height)).toFloat()
        reportHeight += CommandUtils.dpToPx(0f, activity.resources)
        Logger2.log("开始设置高度", reportHeight, location[1], CommandUtils.dpToPx(210 - 200f, resultLayout.resources))
        // Keeps the layout visible when the result layout sits near or past the screen bottom,
        // where the value can go negative.
        if (reportHeight < CommandUtils.dpToPx(20f, activity.resources)) {
            reportHeight = CommandUtils.dpToPx(20f, activity.resources)
        }
        val layout = binding.reportLayout
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = reportHeight.toInt()
        layout.layoutParams = layoutParams
        return resultLayout
    }
}
