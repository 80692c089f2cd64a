/*
 * Fragment version of the activity's permission dialogs. It keeps the tip text and the reusable
 * settings dialog as lazy values, and shows a new help dialog per request. It stores that dialog
 * so onPermissionResult can dismiss it.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.acty.add.DialogActionHandler as PermissionSettingsListener
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment

abstract class EboBaseFragment<T : ViewBinding> : BaseVBFragment<T>() {
    var permissionHelpDialog: PermissionHelpDialog? = null
    private val tipText: String by lazy { getString(R.string.txt_need_permission_tips) }
    /**
     * requireContext runs on first access, so the dialog can only be created while the fragment is
     * attached.
     */
    val settingsDialog: SingleOkCancelDialog by lazy { SingleOkCancelDialog(requireContext(), true) }

    final override fun onPermissionResult(granted: Boolean) {
        super.onPermissionResult(granted)
        permissionHelpDialog?.dismiss()
    }

    final override fun showSettingsDialog() {
        val permissionDialog = settingsDialog
        permissionDialog.setTitle(getString(R.string.txt_setting_permissions))
        permissionDialog.setMessage(requestMessage)
        // The same listener class as in the activity, built with 6 and this fragment instead.
        permissionDialog.setBtnOnListener(PermissionSettingsListener(6, this))
        permissionDialog.show()
    }

    final override fun showPermissionHelpTips(requestMsg: String) {
        // A new dialog is made per call, and only the latest is kept for dismissal.
        val permissionHelpDialog = PermissionHelpDialog(requireContext())
        permissionHelpDialog.bindingLazy.value.tvContent.text = requestMsg
        permissionHelpDialog.show()
        this.permissionHelpDialog = permissionHelpDialog
    }
}
