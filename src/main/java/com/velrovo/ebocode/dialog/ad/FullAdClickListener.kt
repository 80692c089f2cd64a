package com.velrovo.ebocode.dialog.ad

import android.view.View

/**
 * Passes one fixed action of the full-screen ad to its listener.
 */
internal class FullAdClickListener(private val dialog: FullScreenAdDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.clickListener?.invoke(dialog, which)
    }
}
