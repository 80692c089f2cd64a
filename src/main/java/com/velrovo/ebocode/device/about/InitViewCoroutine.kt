/*
 * Fills the device-about screen from a DeviceWrapInfo. It first sets the title and the model icon.
 * If the device is offline, it then shows the offline dialog and stops. Otherwise it sets either
 * the upgrading state or the idle fade-in, and attaches click listeners. Every listener is a
 * DeviceAboutClickListener built from its own view, the activity and a distinct number from 1 to
 * 6, which is how the six views stay apart.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels

internal fun InitViewCoroutine(activity: DeviceAboutAct, wrapper: DeviceWrapInfo) {
    val status = wrapper.info

    (activity.viewBinding as ActivityDeviceAboutBinding).titleTv.setText(activity.getString(R.string.txt_about_ebo))

    // The icon depends only on the type id taken from the status's machineVersion. It is set
    // before the offline check, so offline devices still show their model icon.
    val deviceType: Int = DeviceModels.getDeviceTypeId(status.machineVersion)
    (activity.viewBinding as ActivityDeviceAboutBinding).deviceIv.setImageResource(
        DeviceModels.getDeviceAboutIcon(
            deviceType
        )
    )

    // Returning here skips the state image and all six click listeners, so an offline device gets
    // none of the handlers attached below.
    if (wrapper.isOffline) {
        activity.showRobotOffDialog()
        return
    }

    // 1 means the robot is currently upgrading
    val state = wrapper.status.needUpdate.status

    if (state == 1) {
        // isChecking flags the screen as mid-upgrade. UpgradeStartedCoroutine sets the same flag,
        // image, title and animations when an upgrade is started from this screen, so both paths
        // leave the screen looking the same.
        activity.isChecking = true

        (activity.viewBinding as ActivityDeviceAboutBinding).titleTv.setText(activity.getString(R.string.txt_upgrading))

        // startAnimations runs before the eyes image is set. UpgradeStateHandler undoes both
        // through stopAnimations and device_about_state once it receives report state 3.
        activity.startAnimations()

        (activity.viewBinding as ActivityDeviceAboutBinding).stateIv.setImageResource(R.drawable.device_about_upgrade_eyes)

    } else {
        (activity.viewBinding as ActivityDeviceAboutBinding).stateIv.startAnimation(activity.fadeInAnimation)
    }

    (activity.viewBinding as ActivityDeviceAboutBinding).setIv.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).setIv,
            activity,
            1
        )
    )
    (activity.viewBinding as ActivityDeviceAboutBinding).mainBg.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).mainBg,
            activity,
            2
        )
    )
    (activity.viewBinding as ActivityDeviceAboutBinding).scrollView.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).scrollView,
            activity,
            3
        )
    )
    (activity.viewBinding as ActivityDeviceAboutBinding).reportView.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).reportView,
            activity,
            4
        )
    )
    (activity.viewBinding as ActivityDeviceAboutBinding).upgradeView.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).upgradeView,
            activity,
            5
        )
    )
    (activity.viewBinding as ActivityDeviceAboutBinding).facBtnUpdate.setOnClickListener(
        DeviceAboutClickListener(
            (activity.viewBinding as ActivityDeviceAboutBinding).facBtnUpdate,
            activity,
            6
        )
    )
}
