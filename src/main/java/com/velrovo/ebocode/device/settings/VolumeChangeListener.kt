/*
 * Applies a volume value to the settings screen. It stores the value as the activity's pending
 * position, shows it after the volume label and sets the first switch to match.
 */
package com.velrovo.ebocode.device.settings

import app.media2.CommonUtils
import com.velrovo.ebocode.databinding.ActivityEboSettingBinding
import com.zenlero.ebo.intl.R

class VolumeChangeListener(
    private val activity: EboSettingActivity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.pendingPosition = p1
        (activity.viewBinding as ActivityEboSettingBinding).tvVolume.text =
            "${activity.getString(R.string.txt_volume)} $p1"
        val switchCompat1 =
            (activity.viewBinding as ActivityEboSettingBinding).switchCompat1
        // The switch is on for any value above 0; for example, 5 turns it on and 0 turns it off.
        CommonUtils.setCheckedSilently(
            switchCompat1,
            activity.pendingPosition > 0,
            activity.clickListener2
        )
    }
}
