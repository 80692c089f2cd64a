/*
 * Makes the portrait share screen's waterLayout visible each time it is invoked.
 */
package com.velrovo.ebocode.share

import android.view.View
import com.velrovo.ebocode.databinding.ActivityShareImageBinding

class ShowWaterLayoutAction(private val activity: ShareImageAct) : () -> Unit {
    override fun invoke() {
        val layout = (activity.viewBinding as ActivityShareImageBinding).waterLayout
        layout.visibility = View.VISIBLE
    }
}
