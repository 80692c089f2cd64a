/*
 * Returns a new LoadingDialog on the fragment's context at each call, passing an empty string;
 * requireContext throws if the fragment is detached.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.custom.view.LoadingDialog

internal class LoadingDialogProvider(
    private val fragment: DeviceInfoFragment
) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(fragment.requireContext(), "")
    }
}
