/*
 * Makes a new loading dialog in the security videos fragment's context on each call.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class SecurityVideosProgressFactory(private val fragment: FilesSecurityVideosFragment) :
    Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        // Throws if the fragment is detached.
        return LoadingDialog(fragment.requireContext(), "")
    }
}
