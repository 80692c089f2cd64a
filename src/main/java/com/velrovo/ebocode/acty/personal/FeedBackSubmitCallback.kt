/*
 * Closes the loading dialog and then reports the submit result. Result 0 thanks the user and
 * finishes the activity one second later through FeedBackErrorFinish. Result 1 reports a send
 * failure and 2 asks the user to check the network. Any other value shows nothing and leaves the
 * activity open.
 */
package com.velrovo.ebocode.acty.personal

import androidx.lifecycle.lifecycleScope
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackSubmitCallback internal constructor(private val feedBackAct: FeedBackAct) : (Int) -> Unit {
    override fun invoke(result: Int) {
        feedBackAct.loadingDialog.dismiss()
        when (result) {
            0 -> {
                ToastUtils.showToast(R.string.txt_thank_you_for_feedback)
                feedBackAct.lifecycleScope.launch(Dispatchers.IO) {
                    FeedBackErrorFinish(feedBackAct)
                }
            }

            1 -> ToastUtils.showToast(R.string.txt_failed_to_send)
            2 -> ToastUtils.showToast(R.string.txt_check_network_hint)
        }
    }
}
