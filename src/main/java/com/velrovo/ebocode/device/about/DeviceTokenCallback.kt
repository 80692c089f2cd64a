/*
 * Handles the device-token reply in the upgrade flow. A valid token starts
 * SendUpgradeCommandCoroutine on the IO dispatcher in the view model's scope. Failures resolve the
 * view model's pendingCallback with false and show a toast.
 */
package com.velrovo.ebocode.device.about

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xutils.common.Callback
import app.util2.Logger2

class DeviceTokenCallback(val viewModel: DeviceAboutViewModel) : Callback.CommonCallback<String?> {
    override fun onSuccess(result: String?) {
        val jo = JSONObject(result)
        val code = jo.getInt("code")
        if (194400 == code) {
            // The data field is read as a plain string token.
            val deviceToken = jo.getString("data")
            viewModel.viewModelScope.launch(Dispatchers.IO) { SendUpgradeCommandCoroutine(viewModel, deviceToken) }
        } else {
            // pendingCallback may be null here, and the safe call then skips it.
            viewModel.pendingCallback?.invoke(false)
            ToastUtils.showToast(R.string.txt_server_error)
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log(Log.ERROR, "DeviceAboutViewModel", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
        viewModel.pendingCallback?.invoke(false)
    }

    /**
     * Cancellation leaves pendingCallback unresolved.
     */
    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {}
}
