/*
 * Handles the reply to a logout request: a failed request or any code other than the success code
 * shows a toast, while the success code clears the stored login flag and user id. The caller
 * learns the outcome through onResult: 0 for success, -1 for a server refusal and -2 for a failed
 * request.
 */
package com.velrovo.ebocode.acty.settings

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import util.DelayUtils

class LogoutCallback(val viewModel: SettingsViewModel, val onResult: (Int) -> Unit) :
    Callback.CommonCallback<String> {

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
        onResult(-2)
    }

    override fun onSuccess(result: String) {
        val code = JSONObject(result).get("code") as Int
        // 193100 is the server's success code for logout
        if (code == 193100) {
            DelayUtils.putValue(viewModel.app, "IsLogin", false)
            DelayUtils.putValue(viewModel.app, "userId", -1)
            onResult(0)
        } else {
            ToastUtils.showToast(R.string.txt_server_error)
            onResult(-1)
        }
    }

    override fun onFinished() {}

    override fun onCancelled(cex: Callback.CancelledException) {}
}
