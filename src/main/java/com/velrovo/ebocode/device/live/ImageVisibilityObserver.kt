/*
 * Shows button6 when the flag is true and sets it to GONE otherwise; a null button is skipped.
 */
package com.velrovo.ebocode.device.live

import android.view.View

class ImageVisibilityObserver(private val activity: DeviceLiveActivity) : (Boolean) -> Unit {

    override fun invoke(hasBadge: Boolean) {
        activity.button6?.visibility = if (hasBadge) View.VISIBLE else View.GONE
    }
}
