/*
 * Builds the bottom sheet where the user picks repeat days. It reuses the activity's
 * repeatDaysBinding as its content and lists act.dayItems through
 * SecurityCruiseSetAct.DaysAdapter. The back icon closes the sheet, and any dismiss is handed to
 * DialogDismissDispatcher with the activity.
 */
package com.velrovo.ebocode.device.skill

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.base.DialogDismissDispatcher
import com.velrovo.ebocode.device.epet.BottomSheetDismissListener
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct
import com.google.android.material.bottomsheet.BottomSheetDialog

class RepeatDaysDialogFactory(private val act: SkillLibSettingAct):
        () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(act).apply {
            val bindingDayCycle = act.repeatDaysBinding
            setContentView(bindingDayCycle.root)
            setCancelable(true)
            // The sheet opens fully expanded, and swiping down hides it in one step instead of
            // stopping at a collapsed height.
            behavior.setSkipCollapsed(true)
            dismissWithAnimation = true
            // 设置 Bottom Sheet 的背景为透明
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The safe call leaves the default background alone if the design_bottom_sheet view is
            // not found.
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            bindingDayCycle.daysRecyclerView.layoutManager = LinearLayoutManager(context)

            // The adapter gets act.dayItems itself rather than a copy.
            bindingDayCycle.daysRecyclerView.adapter = SecurityCruiseSetAct.DaysAdapter(context,act.dayItems)

            bindingDayCycle.backIv.setOnClickListener(BottomSheetDismissListener(bindingDayCycle.backIv,this,9))
            setOnDismissListener(DialogDismissDispatcher(2,act));
        }
    }
}
