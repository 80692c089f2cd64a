/*
 * Syncs the control dialog's seek bar, its value label and the label's horizontal position with
 * one progress value.
 */
package com.velrovo.ebocode.device.live

import androidx.constraintlayout.widget.ConstraintLayout

class ControlProgressHandler(private val dialog: ControlSettingDialog) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        dialog.mViewBinding.seekBar2.setProgress(progress)
        dialog.mViewBinding.text14.setText(progress.toString())
        dialog.mViewBinding.text14.getLayoutParams().apply {
            this as ConstraintLayout.LayoutParams
            // Progress is read as 0..100, so 50 gives bias 0.5 and centres the label; the cast
            // throws if the label's params are not ConstraintLayout ones.
            this.horizontalBias = progress / 100.0f
        }.also { dialog.mViewBinding.text14.setLayoutParams(it) }
    }
}
