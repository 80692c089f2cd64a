/*
 * Mirrors a boolean state onto the settings screen. The second switch is set to it through
 * CommonUtils.setCheckedSilently with clickListener1. The face expression label shows the on
 * string for true and the close string for false.
 */
package com.velrovo.ebocode.device.settings

import app.media2.CommonUtils
import com.velrovo.ebocode.databinding.ActivityEboSettingBinding
import com.zenlero.ebo.intl.R

class SwitchStateListener(
    private val activity: EboSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val switchCompat2 =
            (activity.viewBinding as ActivityEboSettingBinding).switchCompat2
        CommonUtils.setCheckedSilently(
            switchCompat2,
            p1,
            activity.clickListener1
        )
        (activity.viewBinding as ActivityEboSettingBinding).tvFaceExpression.text =
            if (p1) activity.getString(R.string.txt_on) else activity.getString(
                R.string.txt_close
            )
    }
}
