/*
 * Applies a (robot id, device type) pair to the QR invite screen. It stores the id, shows
 * function5 and function6 only for Air types, and rebuilds act.features from scratch. Four items
 * are always added, and only the first has its ShareItem flag set to true. Air types get two more,
 * the electronic pet and the skill library. act.updateFeatureStates() then runs on the new list. A
 * null pair changes nothing.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import com.velrovo.ebocode.databinding.InviteShowQrCodeBinding
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels

class InviteShowQrMenuCallback(private val act: InviteShowQrCodeAct) { operator fun invoke(pair: Pair<Int, Int>?) { if (pair == null) return; act.robotId = pair.first; val binding = act.mViewBinding as InviteShowQrCodeBinding; binding.function5.visibility = if (DeviceModels.isAir(pair.second)) View.VISIBLE else View.GONE; binding.function6.visibility = if (DeviceModels.isAir(pair.second)) View.VISIBLE else View.GONE; val isAir = DeviceModels.isAir(pair.second); val features = act.features; features.clear(); features.add(ShareItem(R.drawable.about_ebo_icon_selector, act.getString(R.string.txt_about_ebo), true)); features.add(ShareItem(R.drawable.settings_icon_selector, act.getString(R.string.txt_settings_include_sleep), false)); features.add(ShareItem(R.drawable.media_files_icon_selector, act.getString(R.string.txt_media_files), false)); features.add(ShareItem(R.drawable.security_icon_selector, act.getString(R.string.txt_security), false)); if (isAir) { features.add(ShareItem(R.drawable.e_pet_icon_selector, act.getString(R.string.txt_electronic_house_pet), false)); features.add(ShareItem(R.drawable.skill_lib_icon_selector, act.getString(R.string.txt_skill_lib), false)) }; act.updateFeatureStates() } }
