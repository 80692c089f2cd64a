/*
 * Puts the about screen into its upgrading look. It sets isChecking, the upgrade-eyes image and
 * the upgrading title, then starts the animations, matching what InitViewCoroutine shows for a
 * device that is already upgrading.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding
import com.zenlero.ebo.intl.R

internal fun UpgradeStartedCoroutine(activity: DeviceAboutAct) {
    activity.isChecking = true
    (activity.viewBinding as ActivityDeviceAboutBinding).stateIv.setImageResource(R.drawable.device_about_upgrade_eyes)
    (activity.viewBinding as ActivityDeviceAboutBinding).titleTv.setText(activity.getString(R.string.txt_upgrading))
    activity.startAnimations()
}
