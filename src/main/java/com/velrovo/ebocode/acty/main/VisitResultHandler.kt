/*
 * Finishes a visit response from its status.
 */
package com.velrovo.ebocode.acty.main

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 处理 visit response,根据 status 判断连接成功/失败。
 */
class VisitResultHandler(
    private val status: Int,
    private val connectViewModel: ConnectViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only status 0 or 1 counts as success, which sets the connection state to 3 before the
        // success handler runs. Any other status, such as 2, shows a toast and fails with
        // "visitRespResult:2".
        if (status != 0 && status != 1) {
            ToastUtils.showToast(R.string.txt_connection_failed)
            ConnectViewModel.handleConnectFailure(connectViewModel, "visitRespResult:$status")
        } else {
            connectViewModel.connection?.status?.setState(3)
            ConnectViewModel.handleConnectSuccess(connectViewModel)
        }
    }
}
