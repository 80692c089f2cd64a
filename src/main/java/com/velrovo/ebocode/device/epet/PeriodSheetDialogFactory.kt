/*
 * Builds the bottom sheet where the settings activity's period is chosen on four cyclic wheels:
 * start hour, start minute, end hour and end minute. The hour wheels use hourNames and the minute
 * wheels use minuteNames. All four wheels are positioned from one TimeBean returned by
 * viewModel.getTimeBean(), not from an activity field. The back icon is bound with code 2, and
 * closing the sheet calls SettingsDismissListener with code 2.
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

class PeriodSheetDialogFactory(
    private val activity: ElectronicPetSettingsAct
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return with(activity) {
            BottomSheetDialog(this).apply {
                // periodSheetViewBinding must already exist on the activity, because its root
                // becomes the sheet's content here.
                setContentView(periodSheetViewBinding.root)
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
                // this@apply is the dialog under construction. Code 2 identifies the period sheet
                // to BottomSheetDismissListener.
                periodSheetViewBinding.backIv.let {
                    it.setOnClickListener(BottomSheetDismissListener(it, this@apply, 2))
                }
                periodSheetViewBinding.startHourWheelView.setTypeface(Typeface.DEFAULT)
                with(periodSheetViewBinding.startHourWheelView) {
                    setCyclic(true)
                    // Start-hour options are hourNames. The startHour value is applied below as a
                    // position in this list.
                    this.adapter = MultiTypeAdapter(1, hourNames)
                    // No divider lines are drawn.
                    setDividerColor(Color.TRANSPARENT)
                    setGravity(Gravity.CENTER)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.theme_black,
                            theme,
                        )
                    )
                    setAlphaGradient(true)
                    setTextSize(20f)
                    //可见item数量
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                }
                periodSheetViewBinding.startMinuteWheelView.setTypeface(Typeface.DEFAULT)
                with(periodSheetViewBinding.startMinuteWheelView) {
                    setCyclic(true)
                    // Start-minute options are minuteNames, the same list the end-minute wheel
                    // uses.
                    this.adapter = MultiTypeAdapter(1, minuteNames)
                    setDividerColor(Color.TRANSPARENT)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.theme_black,
                            theme,
                        )
                    )
                    setAlphaGradient(true)
                    setTextSize(20f)
                    setIsOptions(true)
                    setItemsVisibleCount(7)
                }
                periodSheetViewBinding.endHourWheelView.setTypeface(Typeface.DEFAULT)
                // The end-hour wheel is set up like the start-hour wheel and shares the hourNames
                // list, so the start and end positions index the same options.
                with(periodSheetViewBinding.endHourWheelView) {
                    setCyclic(true)
                    this.adapter = MultiTypeAdapter(1, hourNames)
                    setDividerColor(Color.TRANSPARENT)
                    setGravity(Gravity.CENTER)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.theme_black,
                            theme,
                        )
                    )
                    setAlphaGradient(true)
                    setTextSize(20f)
                    //可见item数量
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                }
                periodSheetViewBinding.endMinuteWheelView.setTypeface(Typeface.DEFAULT)
                with(periodSheetViewBinding.endMinuteWheelView) {
                    setCyclic(true)
                    this.adapter = MultiTypeAdapter(1, minuteNames)
                    setDividerColor(Color.TRANSPARENT)
                    setGravity(Gravity.CENTER)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.theme_black,
                            theme,
                        )
                    )
                    setAlphaGradient(true)
                    setTextSize(20f)
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                }
                // A single TimeBean from the view model supplies all four positions, so the start
                // and end values come from the same object.
                val bean = viewModel.getTimeBean()
                // Each currentItem is a list position. For example, a startHour of 0 and a
                // startMinute of 0 select the first entries of hourNames and minuteNames.
                periodSheetViewBinding.startHourWheelView.currentItem = bean.startHour
                periodSheetViewBinding.startMinuteWheelView.currentItem = bean.startMinute
                periodSheetViewBinding.endHourWheelView.currentItem = bean.endHour
                periodSheetViewBinding.endMinuteWheelView.currentItem = bean.endMinute
                // Code 2 marks the period sheet. In this settings activity, code 3 is used for
                // repeat days and code 4 for play time.
                setOnDismissListener(SettingsDismissListener(activity, 2))
            }
        }
    }
}
