/*
 * After 15 seconds, if the scope is still active, shows a timeout toast and reports false through
 * onResultCallback. Cancelling the scope earlier suppresses both.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun LiveViewModel.requestTimeoutCheck(coroutineScope: CoroutineScope) {
    delay(15000)
    if (coroutineScope.isActive) {
        ToastUtils.showToast(R.string.txt_request_timeout)
        onResultCallback?.invoke(false)
    }
}
