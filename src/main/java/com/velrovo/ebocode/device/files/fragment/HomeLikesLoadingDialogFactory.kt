/*
 * Builds a new LoadingDialog on the fragment's context each time it is invoked; requireContext
 * needs the fragment attached.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class HomeLikesLoadingDialogFactory(private val fragment: FilesHomeLikesFragment) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(fragment.requireContext(), "")
    }
}
