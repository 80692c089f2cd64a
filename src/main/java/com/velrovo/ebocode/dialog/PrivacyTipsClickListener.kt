package com.velrovo.ebocode.dialog

import android.view.View

/**
 * Passes one fixed answer of the privacy dialog to its callback.
 */
class PrivacyTipsClickListener(private val dialog: PrivacyTipsDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback?.invoke(dialog, which)
    }
}
