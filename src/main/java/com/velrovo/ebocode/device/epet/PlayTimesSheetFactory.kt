/*
 * Builds the bottom-sheet dialog for choosing how many times to play in pet settings, using the
 * repeat-dialog binding as its content. The sheet's default background is cleared, skipping the
 * collapsed state lets a downward drag dismiss it, and the title is set to the play-times string.
 * The wheel lists the lazily built play-times values, shows seven rows without wrapping and starts
 * at the default time's play_times. Closing the sheet triggers SettingsDismissListener with code
 * 0.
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

class PlayTimesSheetFactory(private val activity: ElectronicPetSettingsAct) :
    () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(activity).apply {
            val self = activity
            setContentView(self.getRepeatDialogBinding().root)
            setCancelable(true)
            behavior.setSkipCollapsed(true)
            setDismissWithAnimation(true)
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
                android.R.color.transparent
            )

            self.getRepeatDialogBinding().apply {
                titleTv.text = self.getString(R.string.txt_play_times)
                modeWheelView.setTypeface(Typeface.DEFAULT)
                modeWheelView.apply {
                    setCyclic(false)
                    // Reading playTimesLazy.value here builds the list on the first sheet creation
                    // if it was not built already.
                    setAdapter(MultiTypeAdapter(1, self.playTimesLazy.value))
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
                    // play_times is taken as a position in the play-times list, so it must stay
                    // inside that list's bounds.
                    setCurrentItem(self.viewModel.defaultTime.play_times)
                }
            }
            setOnDismissListener(SettingsDismissListener(activity, 0))
        }
    }
}
