/*
 * Maps the server reply to a deny-invite request onto an InviteDetailCallback and a toast, in the
 * same shape as the approve handler. dismissLoading in onFinished runs after success, error or
 * cancellation.
 */
package com.velrovo.ebocode.device.invite.viewModel

import android.util.Log
import app.util2.JsonUtils
import com.velrovo.ebocode.device.invite.InviteDetailCallback
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback

class DenyInviteCallback(callback: InviteDetailCallback) : Callback.CommonCallback<String> {

    val callback = callback

    override fun onFinished() {
        callback.dismissLoading()
    }

    override fun onSuccess(result: String) {
        val response = JsonUtils.fromJson(JsonObject::class.java, result)
        // A missing code field throws before the when. 194400 finishes the page through
        // onResultAndFinish. 2101439 and every unlisted code go to onResult plus a toast.
        val code = response.get("code").asInt
        // result code returned by the server
        when (code) {
            194400 -> {
                callback.onResultAndFinish(code)
            }
            2101439 -> {
                callback.onResult(code)
                ToastUtils.showToast(R.string.txt_you_have_invited)
            }
            else -> {
                callback.onResult(code)
                ToastUtils.showToast(R.string.txt_server_error)
            }
        }
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    /**
     * Errors only log and toast, and the caller gets no code.
     */
    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Log.e("InviteMembersViewModel", "onError:", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }
}
