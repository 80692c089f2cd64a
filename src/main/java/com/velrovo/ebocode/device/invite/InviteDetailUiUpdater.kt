/*
 * Rebuilds the invite detail's function list from the device model and the invited member's
 * permissions, then refreshes the sharing-time display. Only the model number in the incoming pair
 * is used; its String part is discarded. Air models get two extra views and two extra rows. When
 * no member is loaded, the list is left empty and the sharing time is not updated.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels
import app.util2.Logger2

class InviteDetailUiUpdater(
    private val host: InviteDetailAct
) : Function1<Pair<String?, Int>, Unit> {
    override fun invoke(p1: Pair<String?, Int>) {
        val (_, model) = p1
        with(host as InviteDetailAct) {
            // function5 and function6 follow the same Air check, so they are always shown or
            // hidden together.
            mViewBinding.function5.visibility =
                if (DeviceModels.isAir(model)) View.VISIBLE else View.GONE
        };with(host as InviteDetailAct) {
            mViewBinding.function6.visibility =
                if (DeviceModels.isAir(model)) View.VISIBLE else View.GONE
        };
        val isAir = DeviceModels.isAir(model)
        val list = host.functionItems
        // Clearing first makes each call replace the rows instead of appending a second copy.
        list.clear()
        val member = host.inviteMember
        if (member != null) {
            // A sharing_time of 0 adds the about entry enabled; any other value adds it disabled.
            if (member.sharing_time == 0) {
                val string = host.getString(R.string.txt_about_ebo)
                list.add(DetailShareItem(R.drawable.about_ebo_icon_selector, string, true))
            } else {
                val string = host.getString(R.string.txt_about_ebo)
                list.add(DetailShareItem(R.drawable.about_ebo_icon_selector, string, false))
            }
            Logger2.i("\u7528\u6237\u7684\u6743\u9650 \u521d\u59cb\u5316\u56fe\u6807", member.permission)
            // each entry is enabled by its bit in the member's permission mask
            val settings = host.getString(R.string.txt_settings_include_sleep)
            // Example: a permission of 40 (32 + 8) enables settings and media files but leaves
            // security (16) disabled.
            list.add(
                DetailShareItem(
                    R.drawable.settings_icon_selector,
                    settings,
                    InviteHelper.hasPermission(member.permission, 32)
                )
            )
            val mediaFiles = host.getString(R.string.txt_media_files)
            list.add(
                DetailShareItem(
                    R.drawable.media_files_icon_selector,
                    mediaFiles,
                    InviteHelper.hasPermission(member.permission, 8)
                )
            )
            val security = host.getString(R.string.txt_security)
            list.add(
                DetailShareItem(
                    R.drawable.security_icon_selector,
                    security,
                    InviteHelper.hasPermission(member.permission, 16)
                )
            )
            // Pet (bit 128) and skill library (bit 256) are added only for Air models, so a
            // non-Air list has four rows and an Air list has six.
            if (isAir) {
                val housePet = host.getString(R.string.txt_electronic_house_pet)
                list.add(
                    DetailShareItem(
                        R.drawable.e_pet_icon_selector,
                        housePet,
                        InviteHelper.hasPermission(member.permission, 128)
                    )
                )
                val skillLib = host.getString(R.string.txt_skill_lib)
                list.add(
                    DetailShareItem(
                        R.drawable.skill_lib_icon_selector,
                        skillLib,
                        InviteHelper.hasPermission(member.permission, 256)
                    )
                )
            }
        }
        // The member is read again here and passes its sharing and start times on; nothing is
        // updated when no member is set.
        val currentMember = host.inviteMember
        if (currentMember != null) {
            host.updateSharingTime(currentMember.sharing_time, currentMember.start_time)
        }
    }
}
