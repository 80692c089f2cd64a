/*
 * Updates the about screen from each UpgradeReport. A null report is ignored. States 1 and 2 show
 * percentage progress, state 3 shows the finished screen, and states 4 through 7 each open a
 * failure dialog. Any other state changes nothing. Whether the wrapper has new firmware, read
 * before the branch, decides which completion dialog state 3 shows.
 */
package com.velrovo.ebocode.device.about

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.ebo.intl.R
import mavlink.messages.UpgradeReport

internal class UpgradeStateHandler(
    private val activity: DeviceAboutAct,
    private val wrapper: DeviceWrapInfo
) : (UpgradeReport?) -> Unit {
    override fun invoke(packet: UpgradeReport?) {
        packet?.let {
            val show = wrapper.hasNewFirmware()

            when (it.state.toInt()) {
                1, 2 -> {
                    val v: Short = it.extra_value
                    // extra_value is only displayed within 0..100. For example, 42 makes
                    // progressTv visible with "42%", while -1 or 150 leave it unchanged.
                    if (v.toInt() in 0..100) {
                        (activity.viewBinding as ActivityDeviceAboutBinding).progressTv.setVisibility(View.VISIBLE)
                        (activity.viewBinding as ActivityDeviceAboutBinding).progressTv.setText("$v%")
                    }
                }
                3 -> {
                    (activity.viewBinding as ActivityDeviceAboutBinding).titleTv.setText(activity.getText(R.string.txt_upgraded))
                    (activity.viewBinding as ActivityDeviceAboutBinding).stateIv.setImageResource(R.drawable.device_about_state)
                    (activity.viewBinding as ActivityDeviceAboutBinding).upgradeAnimView.setVisibility(View.GONE)
                    (activity.viewBinding as ActivityDeviceAboutBinding).stateIv.setVisibility(View.VISIBLE)
                    // This stops the animations begun by startAnimations, hides upgradeAnimView
                    // and shows stateIv again with the normal state image. Together these reverse
                    // the upgrading look.
                    activity.stopAnimations()

                    // With no new firmware reported, completion is shown as a download-complete
                    // hint through showErrorDialog. Otherwise a CommonTipsDialog announces the
                    // upgrade is done, and DialogResultLambda handles its result.
                    if (!show) {
                        val title = activity.getString(R.string.txt_download_complete)
                        val msg = activity.getString(R.string.txt_firmware_downloaded_hint)
                        activity.showErrorDialog(title, msg)
                    } else {
                        val dialog = CommonTipsDialog(activity)
                        dialog.setContentText(activity.getString(R.string.txt_firmware_upgrade_done_msg))
                        dialog.callback = DialogResultLambda
                        dialog.show()
                    }
                }
                4 -> {
                    // States 4 to 7 share this failure title and differ only in the message string
                    // passed to showErrorDialog.
                    val title = activity.getString(R.string.txt_firmware_update_failure)
                    val msg = activity.getString(R.string.txt_robot_upgrade_failure_msg)
                    activity.showErrorDialog(title, msg)
                }
                5 -> {
                    val title = activity.getString(R.string.txt_firmware_update_failure)
                    val msg = activity.getString(R.string.txt_no_sd_card)
                    activity.showErrorDialog(title, msg)
                }
                6 -> {
                    val title = activity.getString(R.string.txt_firmware_update_failure)
                    val msg = activity.getString(R.string.txt_low_battery_on_charge_dock)
                    activity.showErrorDialog(title, msg)
                }
                7 -> {
                    val title = activity.getString(R.string.txt_firmware_update_failure)
                    val msg = activity.getString(R.string.txt_low_battery_not_on_charge_dock)
                    activity.showErrorDialog(title, msg)
                }
            }
        }
    }
}
