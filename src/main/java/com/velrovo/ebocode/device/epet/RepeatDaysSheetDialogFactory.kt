/*
 * Builds the bottom sheet that lists repeat days for the settings activity. The sheet shows
 * repeatSheetViewBinding, fills its RecyclerView with a TaskDaysAdapter over repeatDays, and binds
 * the back icon with code 3. Closing the sheet calls SettingsDismissListener, also with code 3.
 */
package com.velrovo.ebocode.device.epet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.device.epet.adapter.TaskDaysAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class RepeatDaysSheetDialogFactory(
    private val activity: ElectronicPetSettingsAct
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return with(activity) {
            BottomSheetDialog(this).apply {
                setContentView(repeatSheetViewBinding.root)
                // 设置可以取消 Dialog
                setCancelable(true)
                //设置关闭支持全部拖动关闭 让其直接向下全关闭
                this.behavior.skipCollapsed = true
                // 关闭 Dialog 时播放动画
                setDismissWithAnimation(true)
                //底部圆角背景透明
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
                    android.R.color.transparent
                )
                repeatSheetViewBinding.daysRecyclerView.layoutManager = LinearLayoutManager(context)
                // The adapter is given the activity's repeatDays list itself, so it works on the
                // same list the activity holds.
                repeatSheetViewBinding.daysRecyclerView.adapter = TaskDaysAdapter(context, repeatDays)
                repeatSheetViewBinding.backIv.let {
                    // this@apply is this dialog, not the activity. Code 3 identifies the
                    // repeat-days sheet to BottomSheetDismissListener.
                    it.setOnClickListener(BottomSheetDismissListener(it, this@apply, 3))
                }
                // Code 3 marks the repeat-days sheet for SettingsDismissListener.
                setOnDismissListener(SettingsDismissListener(activity, 3))
            }
        }
    }
}
