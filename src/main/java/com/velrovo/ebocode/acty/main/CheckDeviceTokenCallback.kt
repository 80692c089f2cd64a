/*
 * Handles the HTTP response to a user auth token request by parsing the JSON body and branching on
 * its integer "code". On the accepted code it reads data.user_auth_token and passes it to
 * AuthTokenSender, which is launched on the model's viewModelScope. Every other code, and any
 * transport error, shows a toast and ends the attempt through
 * ConnectViewModel.handleConnectFailure.
 */
package com.velrovo.ebocode.acty.main

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xutils.common.Callback

class CheckDeviceTokenCallback(private val model: ConnectViewModel) :
    Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(6, "ConnectViewModel", "getUserAuthToken:$this $result")
        val json = JSONObject(result)
        val code = json.getInt("code")
        // Any code not listed here, for example 500, goes to the else branch and is reported as a
        // network error.
        when (code) {
            2102443 -> {
                ToastUtils.showToast(
                    R.string.txt_robot_bound_to_others
                )
                // Each rejection both shows a toast and tears down the session, so the connect
                // state becomes Error with a reason string specific to the case.
                ConnectViewModel.handleConnectFailure(model,"getUserAuthToken:has_been_bound")
            }

            2104451 -> {
                ToastUtils.showToast(
                    R.string.txt_no_employee_permission
                )
                ConnectViewModel.handleConnectFailure(model,"getUserAuthToken:you_have_no_permission_to_connect")
            }

            194400 -> {
                val data =
                    json.getJSONObject("data")
                val userAuthToken =
                    data.getString("user_auth_token")
                // The token send runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                // when the model is cleared; no failure is reported from this branch.
                model.viewModelScope.launch(Dispatchers.IO, block = AuthTokenSender(userAuthToken, model))
            }

            else -> {
                ToastUtils.showToast(
                    R.string.txt_check_network_hint
                )
                ConnectViewModel.handleConnectFailure(model,"getUserAuthToken:network_error")
            }
        }
    }

    /**
     * ex may be null here; a transport failure takes the same toast and teardown path as an
     * unknown code, with its own reason string for the log.
     */
    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e("ConnectViewModel", "Throwable: ", ex)
        ToastUtils.showToast(
            R.string.txt_check_network_hint
        )
        ConnectViewModel.handleConnectFailure(model,"getUserAuthToken: onError network_error")
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
