/*
 * Shows the speed level badge and sets its label from the numeric level: 1 gives txt_level_high, 2
 * txt_level_medium and 3 txt_level_low.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import com.zenlero.ebo.intl.R

class SpeedLevelTextCallback(private val activity: DeviceLiveActivity) : (Int?) -> Unit {

    public override fun invoke(speedLevel: Int?) {
        (activity.viewBinding as ActivityDeviceLiveBinding).speedLevelLayout.setVisibility(View.VISIBLE)
        // The badge is made visible before the checks, so any other value, including null, leaves
        // it shown with its previous text.
        if (speedLevel == null || speedLevel != 1) {
            if (speedLevel == null || speedLevel != 2) {
                // For example, 4 fails all three checks and returns here without changing the
                // text.
                if (speedLevel != null && speedLevel == 3) {
                    (activity.viewBinding as ActivityDeviceLiveBinding).speedLevelText.setText(
                        activity.getString(R.string.txt_level_low)
                    )
                }
                return
            }
            (activity.viewBinding as ActivityDeviceLiveBinding).speedLevelText.setText(
                activity.getString(R.string.txt_level_medium)
            )
            // Returning here keeps level 2 from falling through to the high label below.
            return
        }
        (activity.viewBinding as ActivityDeviceLiveBinding).speedLevelText.setText(
            activity.getString(R.string.txt_level_high)
        )
    }
}
