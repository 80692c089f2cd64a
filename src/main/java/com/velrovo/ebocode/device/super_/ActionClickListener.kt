/*
 * Refreshes the share-permission screen of SuperInviteRemoveAct for a chosen device and its
 * invited member, so each call rebuilds the activity's state from scratch. The model code in
 * item.second decides whether the two extra function rows show and whether the count is out of 6
 * or 4. The member's permission mask fills activity.shareItems, whose checked flags then drive the
 * function buttons and the count label. When sharing is time-limited, the remaining seconds go
 * into activity.selectedIndex, and a single lifecycleScope coroutine counts them down once a
 * second.
 */
package com.velrovo.ebocode.device.super_

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.Logger2
import com.velrovo.ebocode.device.invite.InviteHelper
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActionClickListener(private val activity: SuperInviteRemoveAct): (Pair<*, Int>) -> Unit {
    override fun invoke(item: Pair<*, Int>) {
        val isEbo = DeviceModels.isAir(item.second)
        val visible = if (isEbo) View.VISIBLE else View.GONE
        activity.mViewBinding.function5.visibility = visible
        activity.mViewBinding.function6.visibility = visible
        // Cleared first so repeated calls rebuild the list rather than append to it; with a null
        // member the list stays empty and the label reads 0/6 or 0/4.
        activity.shareItems.clear()
        val member = activity.invitedMember
        if (member != null) {
            // A sharing_time of 0 is shown as the always-shared label further down, and only then
            // is the about row checked.
            if (member.sharing_time == 0) {
                activity.shareItems.add(ShareItem(R.drawable.about_ebo_icon_selector, activity.getString(R.string.txt_about_ebo), true))
            } else {
                activity.shareItems.add(ShareItem(R.drawable.about_ebo_icon_selector, activity.getString(R.string.txt_about_ebo), false))
            }
            Logger2.i("用户的权限 初始化图标", member.permission)
            // Permission bits: 32 settings, 8 media files, 16 security, 128 e-pet, 256 skill library
            activity.shareItems.add(
                ShareItem(
                    R.drawable.settings_icon_selector,
                    activity.getString(R.string.txt_settings_include_sleep),
                    InviteHelper.hasPermission(member.permission, 32),
                )
            )
            activity.shareItems.add(
                ShareItem(
                    R.drawable.media_files_icon_selector,
                    activity.getString(R.string.txt_media_files),
                    InviteHelper.hasPermission(member.permission, 8)
                )
            )
            activity.shareItems.add(
                ShareItem(
                    R.drawable.security_icon_selector,
                    activity.getString(R.string.txt_security),
                    InviteHelper.hasPermission(member.permission, 16),
                )
            )
            // Only these models get the fifth and sixth rows, so shareItems holds 6 entries here
            // and 4 otherwise.
            if (isEbo) {
                activity.shareItems.add(
                    ShareItem(
                        R.drawable.e_pet_icon_selector, activity.getString(R.string.txt_electronic_house_pet),
                        InviteHelper.hasPermission(member.permission, 128)
                    )
                )
                activity.shareItems.add(
                    ShareItem(
                        R.drawable.skill_lib_icon_selector, activity.getString(R.string.txt_skill_lib),
                        InviteHelper.hasPermission(member.permission, 256))
                )
            }
        }

        var checkedCount = 0
        activity.shareItems.forEach {
            if (it.checked) {
                checkedCount++
            }
            // Rows are matched to buttons by their localized name, so these strings must be the
            // same resources used when the items were added.
            if (it.name == activity.getString(R.string.txt_about_ebo)) {
                // A button's selected state is the inverse of its row's checked flag.
                activity.mViewBinding.function1.isSelected = !it.checked
            }
            if (it.name == activity.getString(R.string.txt_settings_include_sleep)) {
                activity.mViewBinding.function2.isSelected = !it.checked
            }
            if (it.name == activity.getString(R.string.txt_media_files)) {
                activity.mViewBinding.function3.isSelected = !it.checked
            }
            if (it.name == activity.getString(R.string.txt_security)) {
                activity.mViewBinding.function4.isSelected = !it.checked
            }
            if (it.name == activity.getString(R.string.txt_electronic_house_pet)) {
                activity.mViewBinding.function5.isSelected = !it.checked
            }
            if (it.name == activity.getString(R.string.txt_skill_lib)) {
                activity.mViewBinding.function6.isSelected = !it.checked
            }
        }
        if (isEbo) {
            activity.mViewBinding.selectNumTv.text = "$checkedCount/6"
        } else {
            activity.mViewBinding.selectNumTv.text = "$checkedCount/4"
        }
        if (member != null) {
            if (member.sharing_time == 0) {
                activity.mViewBinding.level3SelectedIv.text = activity.getString(R.string.txt_robot_share_always_time)
                activity.mViewBinding.timerImg.visibility = View.GONE
            } else {
                activity.mViewBinding.timerImg.visibility = View.VISIBLE
                // Remaining seconds are sharing_time minus the seconds since start_time. For
                // example, sharing_time 7200 with start_time 100 seconds ago gives 7100.
                val diffSeconds = member.sharing_time - ((System.currentTimeMillis() / 1000).toInt() - member.start_time)
                // If the time has run out the result is negative, and the label and selectedIndex
                // are left unchanged.
                if (diffSeconds >= 0) {
                    // Tracing 7100: rH = 1, rM = (7100 - 3600) / 60 = 58, rS = 7100 - 3600 - 3480
                    // = 20, which shows as 01:58:20.
                    val rH = diffSeconds / 3600
                    val rM = (diffSeconds - rH * 3600) / 60
                    val rS = diffSeconds - rH.times(3600) - rM.times(60)
                    activity.mViewBinding.level3SelectedIv.text = "${activity.padTwoDigits(rH)}:${activity.padTwoDigits(rM)}:${activity.padTwoDigits(rS)}"
                    // -100 marks that no countdown is running yet
                    if (activity.selectedIndex == -100) {
                        // selectedIndex holds the countdown's remaining seconds, which the loop
                        // below decrements.
                        activity.selectedIndex = diffSeconds
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            if (!isActive) {
                                return@launch
                            }
                            delay(1000)
                            // The loop runs in lifecycleScope, so it is cancelled with the
                            // activity's lifecycle as well as by its own exit.
                            while (true) {
                                activity.selectedIndex--
                                if (activity.selectedIndex < 0) {
                                    // Setting -100 again lets a later call start a new countdown.
                                    activity.selectedIndex = -100
                                    withContext(Dispatchers.Main) {
                                    }
                                    break
                                }
                                withContext(Dispatchers.Main) {
                                    val seconds = activity.selectedIndex
                                    val h = seconds / 3600
                                    val m = (seconds - h * 3600) / 60
                                    val s = seconds - h * 3600 - m * 60
                                    activity.mViewBinding.level3SelectedIv.text = "${activity.padTwoDigits(h)}:${activity.padTwoDigits(m)}:${activity.padTwoDigits(s)}"
                                }
                                if (!isActive) {
                                    return@launch
                                }
                                delay(1000)
                            }
                        }
                    } else {
                        // A countdown is already running, so it only gets the fresh remaining time
                        // and picks it up on its next tick.
                        activity.selectedIndex = diffSeconds
                    }
                }
            }
        }
    }
}
