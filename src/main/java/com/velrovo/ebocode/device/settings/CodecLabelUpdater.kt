package com.velrovo.ebocode.device.settings

/**
 * Shows the device's video codec on the codec row and enables the row once it is known.
 */
class CodecLabelUpdater(private val activity: EboSettingActivity) : (Int?) -> Unit {
    override fun invoke(mode: Int?) {
        if (mode == null) return
        activity.viewBinding.tvLayout4Value.text = if (mode == 1) "H.265" else "H.264"
        activity.viewBinding.constraintLayout4.isEnabled = true
    }
}
