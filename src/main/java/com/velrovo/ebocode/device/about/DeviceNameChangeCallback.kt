/*
 * Applies a rename result code to the about screen.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.dialog.invite.InputDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class DeviceNameChangeCallback(private val activity: DeviceAboutAct, private val str: String, private val inviteConfirmDialog: InputDialog) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Closes for every code, even unmatched ones.
        activity.loadingDialog.dismiss()
        when (code) {
            0 -> {
                // Code 0 writes the name into the first pending row and the device info, redraws
                // the list and closes the input dialog.
                val item = activity.pendingItems[0]
                item.rightValue = str
                activity.deviceAboutViewModel.deviceHelper?.info?.let { it.robotName = str }
                activity.mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
                inviteConfirmDialog.dismiss()
            }
            -1 -> {
                // On -1 and -2 the input dialog stays open.
                ToastUtils.showToast(R.string.txt_server_error)
            }
            -2 -> {
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }
        }
    }
}
