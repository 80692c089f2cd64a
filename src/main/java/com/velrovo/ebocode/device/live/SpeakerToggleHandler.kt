/*
 * Mirrors the speaker state onto the speaker button's selection and shows a turn-on toast only
 * when the speaker becomes enabled.
 */
package com.velrovo.ebocode.device.live

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

// 扬声器切换适配器
// ==========================================
class SpeakerToggleHandler(
    private val activity: DeviceLiveActivity
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        activity.viewBinding.btnSpeaker.isSelected = isEnabled
        if (isEnabled) {
            ToastUtils.showToast(R.string.txt_turn_on_the_speaker)
        }
    }
}
