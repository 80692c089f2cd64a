/*
 * Builds the bottom sheet where the user picks a mode for the custom settings activity on a single
 * non-cyclic wheel. It reads modeDialogBindingLazy, skillNames and timeBean from the activity, so
 * the activity must have these ready before invoke runs. The wheel's options come from skillNames,
 * and its starting position comes from timeBean.skill. When the sheet closes, control passes to
 * CustomSettingsDismissListener with code 1.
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

class CustomModeSheetDialogFactory(
    private val activity: ElectronicPetCustomSettingsAct
): () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return with(activity) {
            BottomSheetDialog(this).apply {
                // Reading modeDialogBindingLazy.value inflates the binding on first use. Later
                // reads return the same instance, so the wheel set up below belongs to the view
                // placed in the sheet.
                setContentView(modeDialogBindingLazy.value.root)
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
                modeDialogBindingLazy.value.modeWheelView.setTypeface(Typeface.DEFAULT)
                with(modeDialogBindingLazy.value.modeWheelView) {
                    //是否是滚动循环播放，如果是false,顶部和底部之间不会连接
                    setCyclic(false)
                    // Options are the activity's skillNames. Later, timeBean.skill is used as a
                    // position in this list, so a skill of 0 selects the first name.
                    this.adapter = MultiTypeAdapter(1, skillNames)
                    //设置分隔线颜色
                    setDividerColor(Color.parseColor("#D7D7DC"))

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
                modeDialogBindingLazy.value.modeWheelView.setCurrentItem(timeBean.skill)
                // Code 1 tells the shared dismiss listener which custom sheet closed. The other
                // custom sheets here pass 2 and 3.
                setOnDismissListener(CustomSettingsDismissListener(activity, 1))
            }
        }
    }
}
