/*
 * Keeps the battery icon on the device item layout in step with each ChargeStatus it receives,
 * acting only while the fragment's isStatusHidden flag is true. Below 40 percent it shows the icon
 * and picks a drawable from the charging flag and the level that
 * DeviceSettingsHelper.updateBatteryLevel returns. At 40 percent or more it hides the icon. Below
 * 20 percent it posts fragment.hideRunnable after 500 ms, once per fragment, guarded by
 * isSharingTipsShown.
 */
package com.velrovo.ebocode.acty.main.home

import android.view.View
import com.velrovo.ebocode.databinding.LayoutMainDeviceItemBinding
import com.velrovo.ebocode.device.ChargeStatus
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.ebo.intl.R

internal class BatteryIconCallback(
    private val fragment: DeviceInfoFragment
) : (ChargeStatus?) -> Unit {
    override fun invoke(status: ChargeStatus?) {
        // A null status returns early and leaves the icon as it was.
        status ?: return
        if (!fragment.isStatusHidden) return
        
        val percent = status.percent
        if (percent < 40) {
            val binding = fragment.getViewBinding() as LayoutMainDeviceItemBinding
            binding.imageViewCharging.visibility = View.VISIBLE
            
            val level = DeviceSettingsHelper.updateBatteryLevel(fragment.deviceWrapInfo.status, percent)
            
            // Any level other than 0 or 1 falls through to the "4" drawable; for example, charging
            // at level 1 gives charging3, and not charging at level 5 gives icon_power4.
            val iconRes = if (status.charging) {
                when (level) {
                    0 -> R.drawable.charging2
                    1 -> R.drawable.charging3
                    else -> R.drawable.charging4
                }
            } else {
                when (level) {
                    0 -> R.drawable.icon_power2
                    1 -> R.drawable.icon_power3
                    else -> R.drawable.icon_power4
                }
            }
            
            binding.imageViewCharging.setImageResource(iconRes)
            
            // The flag is set before posting, so a later status at 15 percent does not post the
            // runnable again.
            if (percent < 20 && !fragment.isSharingTipsShown) {
                fragment.isSharingTipsShown = true
                binding.imageViewCharging.postDelayed(fragment.hideRunnable, 500)
            }
        } else {
            val binding = fragment.getViewBinding() as LayoutMainDeviceItemBinding
            binding.imageViewCharging.visibility = View.GONE
        }
    }
}
