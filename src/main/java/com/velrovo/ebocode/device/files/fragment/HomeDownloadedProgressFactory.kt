/*
 * Creates a new loading dialog in the downloaded-files fragment's context each time it is invoked.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class HomeDownloadedProgressFactory(private val fragment: FilesHomeDownLoadedFragment) :
    Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        // requireContext throws if the fragment is not attached.
        return LoadingDialog(fragment.requireContext(), "")
    }
}
