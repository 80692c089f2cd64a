/*
 * Handles a response code: pull-to-refresh on the root always finishes first. Only code 193109
 * goes on to reuse the fragment's loadingDialog as an e-mail activation prompt; null and other
 * codes do nothing more.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.acty.add.DialogActionHandler
import com.zenlero.ebo.intl.R

internal class EmailActivationCallback(
    private val homeFragment: HomeFragmentKt
) : (Int?) -> Unit {
    override fun invoke(response: Int?) {
        homeFragment.viewBinding.root.finishRefresh()
        // Account e-mail has not been activated yet
        if (response == 193109) {
            // The cancel button is relabelled resend and the single button confirm; clicks go to
            // DialogActionHandler(2, homeFragment), and touching outside closes the dialog.
            homeFragment.loadingDialog.apply {
                setTitle(homeFragment.getString(R.string.txt_activate_email))
                setMessage(homeFragment.getString(R.string.txt_email_activation_hint))
                cancelButton?.text = homeFragment.getString(R.string.txt_resend)
                singleButton?.text = homeFragment.getString(R.string.txt_confirm)
                setCanceledOnTouchOutside(true)
                setBtnOnListener(DialogActionHandler(2, homeFragment))
                show()
            }
        }
    }
}
