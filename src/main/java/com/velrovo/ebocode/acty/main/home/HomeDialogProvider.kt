/*
 * Creates a new SingleOkCancelDialog on the home fragment's context at each call, passing true;
 * requireContext throws if the fragment is not attached.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.custom.view.SingleOkCancelDialog

internal class HomeDialogProvider(
    private val homeFragment: HomeFragmentKt
) : () -> SingleOkCancelDialog {
    override fun invoke(): SingleOkCancelDialog {
        return SingleOkCancelDialog(homeFragment.requireContext(), true)
    }
}
