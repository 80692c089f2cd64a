/*
 * Renders a device update onto DeviceSuperAct. It stores the robot id in the activity's view model
 * and asks it to reload members, then fills in the name, the admin's avatar, the labels and the
 * icons, and shows a share-time countdown. The remaining seconds live in the activity's
 * selectedIndex field, which this observer and a coroutine on the activity's lifecycleScope share.
 * A value of -100 there means no coroutine is running, so each update either starts one or only
 * rewrites the seconds for the one already running.
 */
package com.velrovo.ebocode.device.super_

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DeviceInfoObserver(private val activity: DeviceSuperAct) :
    (DeviceWrapInfo?) -> Unit {

    override fun invoke(it: DeviceWrapInfo?) {
        // A null wrapper or null info leaves every view as it was.
        val deviceInfo = it?.info ?: return
        // robotId must be set before getDeviceMembers, which sends nothing while the id is still
        // -1.
        activity.viewModel.robotId = deviceInfo.robotId
        activity.viewModel.getDeviceMembers()
        activity.viewBinding.deviceNameTv.text = deviceInfo.robotName
        deviceInfo.mAdminInfo?.also { admin ->
            val avatarSize = (9 * activity.resources.displayMetrics.density + 0.5f).toInt()
            Glide.with(activity).asBitmap()
                .load(admin.avatar)
                .transform(RoundedCorners(avatarSize))
                .error(R.drawable.icon_ebo_default)
                .placeholder(R.drawable.icon_ebo_default)
                .into(activity.viewBinding.superHeadIv)
            activity.viewBinding.superNameTv.text = admin.nickname ?: admin.username
            // Ebo ID
            activity.viewBinding.superIdTv.text = "Ebo ID: ${admin.username}"
            activity.viewBinding.textPro.text =
                DeviceModels.getDeviceLabel(
                    DeviceModels.getDeviceTypeId(deviceInfo.machineVersion)
                )
            activity.viewBinding.icon
                .setImageResource(
                    DeviceModels.getDeviceIcon(
                        DeviceModels.getDeviceTypeId(deviceInfo.machineVersion)
                    )
                )
            // icon_pe , logo
            if (DeviceModels.getDeviceTypeId(deviceInfo.machineVersion) == 4) {
                activity.viewBinding.splashIv.setImageResource(R.drawable.splash_icon_pe)
            } else {
                activity.viewBinding.splashIv.setImageResource(R.drawable.splash_icon_new)
            }
        }
        // A sharing_time of zero hides the countdown row, and any other value shows it.
        if (deviceInfo.mShareLimitInfo.sharing_time != 0) {
            activity.viewBinding.shareLimitLL.visibility = View.VISIBLE
            // Remaining seconds are sharing_time minus the seconds elapsed since start_time. For
            // example, 7200 started 3661 s ago leaves 3539, shown as 00:58:59.
            val duration =
                deviceInfo.mShareLimitInfo.sharing_time - ((System.currentTimeMillis() / 1000).toInt() - deviceInfo.mShareLimitInfo.start_time)
            // When the share has already run out, the row stays visible but its text and the
            // countdown are left untouched.
            if (duration >= 0) {
                val hours = duration / 3600
                val minutes = (duration - hours * 3600) / 60
                val seconds = duration - hours * 3600 - minutes * 60
                activity.viewBinding.shareLimitTv.text =
                    "${activity.padTwoDigits(hours)}:${activity.padTwoDigits(minutes)}:${
                        activity.padTwoDigits(
                            seconds
                        )
                    }"
                val udid: String = deviceInfo.udid
                // 更新起来
                // -100: no countdown is running yet
                if (activity.selectedIndex == -100) {
                    // The shared counter is seeded before launch so the loop starts from the
                    // freshly computed value.
                    activity.selectedIndex = duration
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        while (isActive) {
                            delay(1000L)
                            // The counter drops by one each second. Once it falls below zero it
                            // returns to -100 and the loop ends, so the next update can start a
                            // new one.
                            if (--activity.selectedIndex < 0) {
                                activity.selectedIndex = -100
                                withContext(Dispatchers.Main) {
                                }
                                break
                            }
                            // The loop runs on the main thread, as the updates that set
                            // selectedIndex do.
                            withContext(Dispatchers.Main) {
                                val remaining = activity.selectedIndex
                                val hours = remaining / 3600
                                val minutes = (remaining - hours * 3600) / 60
                                val seconds =
                                    remaining - hours * 3600 - minutes * 60
                                activity.viewBinding.shareLimitTv.text =
                                    "${activity.padTwoDigits(hours)}:${activity.padTwoDigits(minutes)}:${
                                        activity.padTwoDigits(
                                            seconds
                                        )
                                    }"
                            }
                        }
                    }
                } else {
                    // A loop is already running, so only the counter is overwritten, and the loop
                    // shows the new value on its next tick.
                    activity.selectedIndex = duration
                }
            }
        } else {
            activity.viewBinding.shareLimitLL.visibility = View.GONE
        }
    }
}
