/*
 * Builds the bottom-sheet dialog for choosing a play time in custom settings. The activity's
 * play-time binding is the content, and the Material sheet's default background is made
 * transparent so only that content draws. A non-cyclic wheel with seven visible rows lists the
 * lazily built play-time names. It starts at the time bean's stored index, and dismissal is handed
 * to CustomSettingsDismissListener with code 4.
 */
package com.velrovo.ebocode.device.epet

import adapter.MultiTypeAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlayTimeSheetFactory(private val activity: ElectronicPetCustomSettingsAct) :
    () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(activity).apply {
            val self = activity
            setContentView(self.playTimeBinding.root)
            setCancelable(true)
            // Skipping the collapsed state means dragging the sheet down dismisses it instead of
            // leaving it half open.
            behavior.setSkipCollapsed(true)
            setDismissWithAnimation(true)
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
                android.R.color.transparent
            )

            self.playTimeBinding.apply {
                titleTv.text = self.getString(R.string.txt_play_time)
                modeWheelView.setTypeface(Typeface.DEFAULT)
                modeWheelView.apply {
                    setCyclic(false)
                    setAdapter(MultiTypeAdapter(1, self.playTimeNamesLazy.value))
                    setDividerColor(Color.parseColor("#D7D7DC"))
                    setGravity(Gravity.CENTER)
                    setTextColorCenter(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.theme_black,
                            self.theme
                        )
                    )
                    setAlphaGradient(true)
                    setTextSize(20f)
                    setItemsVisibleCount(7)
                    setIsOptions(true)
                    // play_time is used directly as a wheel index, so it has to fall within the
                    // range of the play-time name list.
                    setCurrentItem(self.timeBean.play_time)
                }
            }
            setOnDismissListener(CustomSettingsDismissListener(activity, 4))
        }
    }
}
