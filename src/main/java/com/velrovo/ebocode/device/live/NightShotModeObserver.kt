/*
 * Sets the live screen's photo-mode icon for the night-shot setting and sends a setting_nightshot
 * tracking event with the matching mode for every value it receives, even a repeated one.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import androidx.collection.arrayMapOf
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import com.zenlero.ebo.intl.R

class NightShotModeObserver(
    private val activity:DeviceLiveActivity
):(Int?) -> Unit {
    override fun invoke(value: Int?) {
        // The icon is shown on the first value and is never hidden by this observer.
        if ((activity.viewBinding as ActivityDeviceLiveBinding).takePhotoTypeImg.visibility != View.VISIBLE)
            (activity.viewBinding as ActivityDeviceLiveBinding).takePhotoTypeImg.visibility = View.VISIBLE
        when (value) {
            1 -> {      //日间
                activity.track(
                    "setting_nightshot",
                    arrayMapOf("mode" to "day")
                )
                (activity.viewBinding as ActivityDeviceLiveBinding).takePhotoTypeImg.setImageResource(R.mipmap.day_icon)
            }
            2 -> {      //夜间
                activity.track(
                    "setting_nightshot",
                    arrayMapOf("mode" to "night")
                )
                (activity.viewBinding as ActivityDeviceLiveBinding).takePhotoTypeImg.setImageResource(R.mipmap.night_icon)
            }
            else -> {   //自动
                // Null and any value other than 1 or 2 land here, so 0 or 3, for example, is
                // tracked and shown as auto.
                activity.track(
                    "setting_nightshot",
                    arrayMapOf("mode" to "auto")
                )
                (activity.viewBinding as ActivityDeviceLiveBinding).takePhotoTypeImg.setImageResource(R.mipmap.auto_icon)
            }
        }
    }
}
