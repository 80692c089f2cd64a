/*
 * Builds a cancelable bottom sheet around the activity's storageInfo popup. The sheet opens with a
 * transparent frame, and its two buttons get listeners that hold the dialog: check-again gets an
 * ActionClickListener and cancel gets a BottomSheetDismissListener.
 */
package com.velrovo.ebocode.device.report

import android.view.View
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.device.epet.BottomSheetDismissListener
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportBottomSheetFactory(private val activity: EboReportResultActivity) : () -> BottomSheetDialog {

    override fun invoke(): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(activity)
        val popupBinding = activity.storageInfo
        sheetDialog.setContentView(popupBinding.root)
        sheetDialog.setCancelable(true)
        // With the collapsed state skipped, a downward drag goes straight from expanded to hidden.
        sheetDialog.behavior.setSkipCollapsed(true)
        sheetDialog.dismissWithAnimation = true
        val parent = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // Clearing the design_bottom_sheet container's background lets the popup's own background
        // show; if that container is missing, the step is skipped.
        parent?.setBackgroundResource(android.R.color.transparent)
        val popUpBinding = activity.storageInfo
        popUpBinding.checkAgainTv.setOnClickListener(ActionClickListener(popUpBinding.checkAgainTv, sheetDialog, 16, activity))

        popUpBinding.cancelTv.setOnClickListener(BottomSheetDismissListener(popUpBinding.cancelTv, sheetDialog, 7))

        return sheetDialog
    }
}
