/*
 * Builds the bottom sheet that lists repeat days for the custom settings activity. The sheet's
 * content is the activity's repeatSheetViewBinding, and a TaskDaysAdapter over repeatDays fills
 * its RecyclerView. The back icon and the sheet's dismissal are wired to listeners with this
 * sheet's codes.
 */
package com.velrovo.ebocode.device.epet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.device.epet.adapter.TaskDaysAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class CustomRepeatDaysSheetDialogFactory(
    private val activity: ElectronicPetCustomSettingsAct
): () -> BottomSheetDialog {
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
                    // this@apply is the dialog being built, not the activity that with() brought
                    // into scope. Code 0 identifies this sheet to BottomSheetDismissListener.
                    it.setOnClickListener(BottomSheetDismissListener(it, this@apply, 0))
                }
                // Code 2 marks the repeat-days sheet for CustomSettingsDismissListener.
                setOnDismissListener(CustomSettingsDismissListener(activity, 2))
            }
        }
    }
}
