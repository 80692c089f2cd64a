/*
 * Builds the bottom-sheet dialog for choosing a skill, hosting the activity's lazily held mode
 * binding. Its non-cyclic wheel lists the skill names and starts at the view model's current
 * skill. Dismissing the dialog is handled by a settings dismiss listener tagged 1.
 */
package com.velrovo.ebocode.device.epet

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import adapter.MultiTypeAdapter
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda

class SkillModeDialogFactory(
    private val activity: ElectronicPetSettingsAct
) : Lambda<BottomSheetDialog>(0), () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog.setContentView(activity.modeBindingLazy.value.root)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.behavior.setSkipCollapsed(true)
        bottomSheetDialog.setDismissWithAnimation(true)
        // Clears the Material sheet container's background so that only the content layout's own
        // background shows.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        activity.modeBindingLazy.value.modeWheelView.setTypeface(Typeface.DEFAULT)
        activity.modeBindingLazy.value.modeWheelView.apply {
            setCyclic(false) //不循环
            setAdapter(MultiTypeAdapter(1, activity.skillNamesLazy.value)) //设置适配器
            setDividerColor(Color.parseColor("#D7D7DC"))
            setGravity(Gravity.CENTER)
            setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, activity.theme))
            setAlphaGradient(true)
            setTextSize(20f)
            setItemsVisibleCount(7)
            setIsOptions(true)
            // Starts the wheel at the skill index of the view model's current time bean.
            setCurrentItem(activity.viewModel.getTimeBean().skill)
        }

        bottomSheetDialog.setOnDismissListener(SettingsDismissListener(activity, 1))

        return bottomSheetDialog
    }
}
