/*
 * Handles the server reply to removing a member from InviteDetailAct. xUtils calls onSuccess,
 * onError or onCancelled, and then onFinished, so the loading dialog opened before the request is
 * closed there.
 */
package com.velrovo.ebocode.device.invite

import android.app.Activity
import android.util.Log
import app.util2.JsonUtils
import com.google.gson.JsonObject
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

/**
 * Reply to removing a member (DELETE invite_share_robot/{id}/). Code 194400 closes the detail page
 * with RESULT_OK; the loading dialog is dismissed on every outcome.
 */
class DeleteMembersCallback(private val owner: InviteDetailAct) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        // Reads the integer "code" field of the JSON body. Any code other than 194400 shows the
        // server-error toast, even though the HTTP request itself succeeded.
        val code = JsonUtils.fromJson(JsonObject::class.java, result).get("code").asInt
        if (code == 194400) {
            // The result is set before finish() so that the starting screen receives RESULT_OK.
            owner.setResult(Activity.RESULT_OK)
            owner.finish()
        } else {
            ToastUtils.showToast(R.string.txt_server_error)
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Log.e("InviteDetailAct", "delete member onError:", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    /**
     * A cancelled request shows nothing, but onFinished still closes the loading dialog.
     */
    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
        owner.loadingDialog.dismiss()
    }
}
