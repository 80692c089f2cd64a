/*
 * Builds a progress dialog for the downloaded-files fragment and attaches a handler bound to that
 * fragment as its callback.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class HomeDownloadedDialogFactory(private val fragment: FilesHomeDownLoadedFragment) :
    Function0<ProgressDialog> {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(fragment.requireContext()).apply {
            // Back press and outside taps cannot close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            callback = HomeDownloadedDialogHandler(fragment)
        }
    }
}
