/*
 * Builds the cancelable repeat-days bottom sheet around the activity's shared binding, fills its
 * list from the current day items, and wires up the back icon and dismissal.
 */
package com.velrovo.ebocode.device.security

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.base.DialogDismissDispatcher
import com.velrovo.ebocode.device.epet.BottomSheetDismissListener
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class RepeatDaysBottomSheetCreator(
    private val act: SecurityCruiseSetAct
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        val dialog = BottomSheetDialog(act)
        // A view can have only one parent, so the shared binding root must not already be attached
        // to another dialog.
        dialog.setContentView(act.repeatDaysBinding.root)
        dialog.setCancelable(true)
        // Skipping the collapsed state makes the sheet move straight between expanded and hidden.
        dialog.behavior.setSkipCollapsed(true)
        dialog.setDismissWithAnimation(true)
        // The Material sheet container is made transparent so that the content's own background
        // shows through.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }
        act.repeatDaysBinding.daysRecyclerView.layoutManager = LinearLayoutManager(dialog.context)
        act.repeatDaysBinding.daysRecyclerView.adapter = SecurityCruiseSetAct.DaysAdapter(
            dialog.context,
            act.dayItems.value
        )

        act.repeatDaysBinding.backIv.setOnClickListener(
            BottomSheetDismissListener(act.repeatDaysBinding.backIv, dialog, 8)
        )
        // Dismissal is handed to the shared dispatcher, built with 1 and the activity.
        dialog.setOnDismissListener(DialogDismissDispatcher(1, act))
        return dialog
    }
}
