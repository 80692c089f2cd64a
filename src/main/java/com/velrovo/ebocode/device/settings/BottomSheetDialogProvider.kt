/*
 * Builds a bottom sheet dialog around the activity's voice-setting layout and wires its OK button
 * and seek bar to handlers from the activity. Each call creates a new dialog but uses the same
 * binding root as its content.
 */
package com.velrovo.ebocode.device.settings

import android.view.View
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDialogProvider(
    private val activity: EboSettingActivity
) : () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog.setContentView(activity.voiceSetBinding.root)
        bottomSheetDialog.setCancelable(true)
        val behavior = bottomSheetDialog.behavior
        // Skipping the collapsed state makes the sheet open fully and hide straight from expanded.
        behavior.setSkipCollapsed(true)
        bottomSheetDialog.dismissWithAnimation = true
        val findViewById = bottomSheetDialog.findViewById<View?>(
            R.id.design_bottom_sheet
        )
        // Clearing the sheet container's background lets the layout's own background show; the
        // null check skips this when the container is not found.
        findViewById?.setBackgroundResource(android.R.color.transparent)
        val okTextView = activity.voiceSetBinding.okTextView
        okTextView.setOnClickListener(EboSettingClickListener(okTextView, activity, 0))
        val seekBar = activity.voiceSetBinding.seekBar
        seekBar.setOnSeekBarChangeListener(activity.seekBarChangeListener)
        return bottomSheetDialog
    }
}
