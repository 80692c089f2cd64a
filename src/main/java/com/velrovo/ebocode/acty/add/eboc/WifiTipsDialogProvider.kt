/*
 * Builds a new CommonTipsDialog on each call, using the txt_tips subtitle and the
 * txt_2_dot_4g_only content string. It does not show the dialog.
 */
package com.velrovo.ebocode.acty.add.eboc

import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.ebo.intl.R

class WifiTipsDialogProvider(private val activity: SeAddSetWifiActivity) : () -> CommonTipsDialog {
    override fun invoke(): CommonTipsDialog {
        val dialog = CommonTipsDialog(activity).apply {
            setSubtitleText(activity.getString(R.string.txt_tips))
            setContentText(activity.getString(R.string.txt_2_dot_4g_only))
        }
        return dialog
    }
}
