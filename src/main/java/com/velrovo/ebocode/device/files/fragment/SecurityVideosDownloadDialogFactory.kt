/*
 * Builds a progress dialog that cannot be cancelled and whose callback starts the security video
 * download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class SecurityVideosDownloadDialogFactory(private val fragment: FilesSecurityVideosFragment) :
    Function0<ProgressDialog> {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(fragment.requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The callback is bound to the same fragment whose view model and views it uses.
            callback = SecurityVideosDownloadCallback(fragment)
        }
    }
}
