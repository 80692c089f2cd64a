/*
 * Pushes an observed speed level into the dialog's speed bar and updates its label directly,
 * because ControlSeekBarListener ignores changes not made by the user.
 */
package com.velrovo.ebocode.device.live

import androidx.constraintlayout.widget.ConstraintLayout

// 观察者：progress
class ControlSettingProgressObserver(
    private val dialog: ControlSettingDialog
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        dialog.mViewBinding.speedSeekBar.progress = value!!
        // Uses the same ×25 scaling as the listener; for example, level 2 gives "50" and a bias of
        // 0.5.
        dialog.mViewBinding.speedValueTv.text = (value * 25).toString()
        dialog.mViewBinding.speedValueTv.layoutParams = (dialog.mViewBinding.speedValueTv.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                horizontalBias = 1f * (value * 25) / 100
            }
    }
}
