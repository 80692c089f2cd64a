/*
 * Builds the bottom sheet where the custom settings activity's start time is picked on two cyclic
 * wheels, one for the hour and one for the minute. The hour wheel takes its options from
 * repeatNames, and the minute wheel takes its options from minuteNames. Both wheels are positioned
 * from a single read of timeBean. The back icon gets a BottomSheetDismissListener with code 1, and
 * closing the sheet calls CustomSettingsDismissListener with code 3.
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

class CustomStartTimeSheetDialogFactory(
    private val activity: ElectronicPetCustomSettingsAct
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return with(activity) {
            BottomSheetDialog(this).apply {
                setContentView(startTimeSheetViewBinding.root)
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
                // it is the back icon, and this@apply is this dialog, so the listener is bound to
                // this sheet and not to the activity.
                startTimeSheetViewBinding.backIv.let {
                    it.setOnClickListener(BottomSheetDismissListener(it, this@apply, 1))
                }
                startTimeSheetViewBinding.startHourWheelView.setTypeface(Typeface.DEFAULT)
                with(startTimeSheetViewBinding.startHourWheelView) {
                    //是否是滚动循环播放，如果是false,顶部和底部之间不会连接
                    setCyclic(true)
                    // The hour wheel's options are the activity's repeatNames. Its current item,
                    // set below from startHour, is a position in this list.
                    this.adapter = MultiTypeAdapter(1, repeatNames)
                    //设置分隔线颜色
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
                    //文本字体大小
                    setTextSize(20f)
                    //可见item数量
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                }
                startTimeSheetViewBinding.startMinuteWheelView.setTypeface(Typeface.DEFAULT)
                with(startTimeSheetViewBinding.startMinuteWheelView) {
                    //是否是滚动循环播放，如果是false,顶部和底部之间不会连接
                    setCyclic(true)
                    // The minute wheel's options are minuteNames, so startMinute must be a valid
                    // position in that list.
                    this.adapter = MultiTypeAdapter(1, minuteNames)
                    //设置分隔线颜色
                    setDividerColor(Color.TRANSPARENT)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.theme_black,
                            theme,
                        )
                    )
                    setAlphaGradient(true)
                    //文本字体大小
                    setTextSize(20f)
                    setIsOptions(true)
                    setItemsVisibleCount(7)
                }
                // timeBean is read once so that both wheels start from the same object.
                val bean = timeBean

                // currentItem is a list position, not a clock value. A startHour of 0 selects the
                // first entry of repeatNames.
                startTimeSheetViewBinding.startHourWheelView.currentItem = bean.startHour
                startTimeSheetViewBinding.startMinuteWheelView.currentItem = bean.startMinute

                // Code 3 marks the start-time sheet for CustomSettingsDismissListener.
                setOnDismissListener(CustomSettingsDismissListener(activity, 3))
            }
        }
    }
}
