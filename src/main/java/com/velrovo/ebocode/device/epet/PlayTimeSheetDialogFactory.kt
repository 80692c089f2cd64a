/*
 * Builds the bottom sheet where play time is picked on the settings activity's single non-cyclic
 * wheel. It reuses the mode dialog binding, replaces the title with txt_play_time, and fills the
 * wheel with playTimeNames. The wheel is positioned from viewModel.getTimeBean().play_time, and
 * closing the sheet calls SettingsDismissListener with code 4.
 */
package com.velrovo.ebocode.device.epet

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapter.MultiTypeAdapter

class PlayTimeSheetDialogFactory(
    private val activity: ElectronicPetSettingsAct
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return with(activity){
            BottomSheetDialog(this).apply {
                // modeDialogBinding is the mode-picker layout. Here it is repurposed, so the title
                // and wheel contents below overwrite whatever it showed before.
                setContentView(modeDialogBinding.root)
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
                // Setting the title here makes the reused layout read as the play-time picker.
                modeDialogBinding.titleTv.text = getString(R.string.txt_play_time)
                modeDialogBinding.modeWheelView.setTypeface(Typeface.DEFAULT)
                with(modeDialogBinding.modeWheelView){
                    //是否是滚动循环播放，如果是false,顶部和底部之间不会连接
                    setCyclic(false)
                    // Options are playTimeNames. play_time is applied below as a position in this
                    // list.
                    this.adapter = MultiTypeAdapter(1, playTimeNames)
                    //设置分隔线颜色
                    setDividerColor(Color.parseColor("#D7D7DC"))
                    setGravity(Gravity.CENTER)
                    setTextColorCenter(ResourcesCompat.getColor(this.resources, R.color.theme_black, theme))
                    setAlphaGradient(true)
                    //文本字体大小
                    setTextSize(20f)
                    //可见item数量
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                }
                // The current item is a position, so a play_time of 0 selects the first entry of
                // playTimeNames.
                modeDialogBinding.modeWheelView.currentItem = viewModel.getTimeBean().play_time
                // Code 4 marks the play-time sheet for SettingsDismissListener.
                setOnDismissListener(SettingsDismissListener(activity, 4))
            }
        }
    }
}
