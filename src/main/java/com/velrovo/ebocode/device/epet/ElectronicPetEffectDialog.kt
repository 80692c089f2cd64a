/*
 * Builds a cancellable bottom sheet for picking a pet sound effect on a wheel. It uses the
 * activity's shared mode binding as content and starts on the time bean's current effect.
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

internal class ElectronicPetEffectDialog(private val activity: ElectronicPetCustomSettingsAct) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(activity).apply {
            this@apply.setContentView(activity.modeBinding.root)
            setCancelable(true)
            // Because collapsing is skipped, dragging the sheet down hides it instead of stopping
            // at a peek height.
            this@apply.behavior.setSkipCollapsed(true)
            dismissWithAnimation = true
            // Makes the sheet container transparent so only the layout's own background shows.
            findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
            activity.modeBinding.titleTv.text = activity.getString(R.string.txt_pet_setting_effect)
            activity.modeBinding.modeWheelView.run {
                setTypeface(Typeface.DEFAULT)
                setCyclic(false)
                // Entries come from the activity's lazily built effect names, so a wheel position
                // is an index into that list.
                setAdapter(MultiTypeAdapter(1, activity.audioEffectNamesLazy.value))
                setDividerColor(Color.parseColor("#D7D7DC"))
                setGravity(Gravity.CENTER)
                setTextColorCenter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.theme_black,
                        activity.theme
                    )
                )
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(true)
                // The stored audio_effect is used directly as the starting wheel position.
                setCurrentItem(activity.timeBean.audio_effect)
            }
            setOnDismissListener(CustomSettingsDismissListener(activity, 0))
        }
    }
}
