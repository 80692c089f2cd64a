/*
 * Counts down on the logout result button once a second, then calls restartOrFinish with the
 * activity.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.databinding.ActivityAccountLogoutResultBinding
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.delay

suspend fun AccountLogoutResultActivity.countdown() {
    val content = getString(R.string.txt_i_knew)
    val countdown = if (isSuccess) 3 else 10
    // Labels read the text plus (countdown - i), so a success shows (3), (2), (1) over three
    // seconds and never (0).
    for (i in 0 until countdown) {
                (viewBinding as ActivityAccountLogoutResultBinding).loginOutBt.text = "$content (${countdown - i})"
        delay(1000L)
    }
        AccountLogoutResultActivity.restartOrFinish(this)
}
