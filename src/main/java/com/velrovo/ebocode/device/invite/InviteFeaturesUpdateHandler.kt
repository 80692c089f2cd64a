/*
 * Reacts to an (index, model) pair by storing the index as the selected position and rebuilding
 * the activity's featureItms-driven switch list. The two extra feature rows, function5 and
 * function6, are shown only for models that DeviceModels.isAir reports true for. The featureItems
 * list is rebuilt from the member's sharing time and permission bits, and each item pairs an icon
 * selector, a label and a Boolean flag. A null pair leaves everything untouched. With no member
 * the list stays empty, yet updateFeatureSwitches(0) still runs at the end.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import app.util2.Logger2
import ebo.app.DeviceModels
import com.zenlero.ebo.intl.R

class InviteFeaturesUpdateHandler(private val owner: InviteByEboIdLevelAct) :
    (Pair<Int, Int>?) -> Unit {
    override fun invoke(features: Pair<Int, Int>?) {
        features?.let { (index, model) ->
            owner.selectedPosition = index
            owner.mViewBinding.function5.visibility = if (DeviceModels.isAir(model)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            owner.mViewBinding.function6.visibility = if (DeviceModels.isAir(model)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val isUsing = DeviceModels.isAir(model)
            // Cleared first, so repeated updates never pile up duplicate items.
            owner.featureItems.clear()
            owner.member?.let { member ->
                if (member.sharing_time == 0) {
                    owner.featureItems.add(
                        EboIdShareItem(
                            R.drawable.about_ebo_icon_selector,
                            owner.getString(R.string.txt_about_ebo),
                            true
                        )
                    )
                } else {
                    owner.featureItems.add(
                        EboIdShareItem(
                            R.drawable.about_ebo_icon_selector,
                            owner.getString(R.string.txt_about_ebo),
                            false
                        )
                    )
                }
                Logger2.i(
                    "用户的权限 初始化图标",
                    member.permission
                )
                // Each remaining flag passes one fixed bit value to InviteHelper.hasPermission: 32
                // for settings, 8 for media files and 16 for security. For Air models, 128 and 256
                // are also checked.
                owner.featureItems.add(
                    EboIdShareItem(
                        R.drawable.settings_icon_selector,
                        owner.getString(R.string.txt_settings_include_sleep),
                        InviteHelper.hasPermission(member.permission, 32)
                    )
                )
                owner.featureItems.add(
                    EboIdShareItem(
                        R.drawable.media_files_icon_selector,
                        owner.getString(R.string.txt_media_files),
                        InviteHelper.hasPermission(member.permission, 8)
                    )
                )
                owner.featureItems.add(
                    EboIdShareItem(
                        R.drawable.security_icon_selector,
                        owner.getString(R.string.txt_security),
                        InviteHelper.hasPermission(member.permission, 16)
                    )
                )
                // Only Air models get the pet and skill library items, so the list holds four
                // items otherwise and six for Air.
                if (isUsing) {
                    owner.featureItems.add(
                        EboIdShareItem(
                            R.drawable.e_pet_icon_selector,
                            owner.getString(R.string.txt_electronic_house_pet),
                            InviteHelper.hasPermission(member.permission, 128)
                        )
                    )
                    owner.featureItems.add(
                        EboIdShareItem(
                            R.drawable.skill_lib_icon_selector,
                            owner.getString(R.string.txt_skill_lib),
                            InviteHelper.hasPermission(
                                member.permission,
                                256
                            )
                        )
                    )
                }
            }
            // Called after the list is rebuilt, even when no member was present and the list is
            // empty.
            owner.updateFeatureSwitches(0)
        }
    }
}
