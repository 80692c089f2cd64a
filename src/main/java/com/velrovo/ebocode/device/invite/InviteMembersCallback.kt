/*
 * Handles the server reply to the invite request from InviteByEboIdLevelAct. It parses the body as
 * JSON and picks a toast by its "code" field; only the success code opens a tips dialog. A network
 * error and any unlisted code both show the same check-network hint.
 */
package com.velrovo.ebocode.device.invite

import android.util.Log
import com.velrovo.ebocode.dialog.invite.InviteTipsDialog
import com.google.gson.JsonObject
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback
import app.util2.JsonUtils

class InviteMembersCallback(val mActivity: InviteByEboIdLevelAct) : Callback.CommonCallback<String> {

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onError(throwable: Throwable, isOnCallback: Boolean) {
        ToastUtils.showMessage(mActivity.getString(R.string.txt_check_network_hint))
    }

    override fun onSuccess(result: String) {
        Log.e(mActivity.TAG, "onSuccess: $result")
        val root: JsonObject = JsonUtils.fromJson(JsonObject::class.java, result)
        val code: Int = root.get("code").asInt
        when (code) {
            // Only this code counts as success; the toast and the dialog both come from here.
            194400 -> {
                ToastUtils.showMessage(mActivity.getString(R.string.txt_success))
                // The tips dialog closes the screen when dismissed (InviteDialogDismissAction).
                val manageDialog = InviteTipsDialog(mActivity)
                val dismissAction = InviteDialogDismissAction(mActivity)
                // The dialog's generic callback is wrapped so that its argument is cast to
                // InviteTipsDialog before the dismiss action runs.
                manageDialog.callback = functions.UnaryInvoker { dismissAction(it as InviteTipsDialog) }
                manageDialog.show()
            }

            2101433 -> ToastUtils.showMessage(mActivity.getString(R.string.txt_you_have_invited))
            2101435 -> ToastUtils.showMessage(mActivity.getString(R.string.txt_you_cannot_invite_yourself))
            21101654 -> ToastUtils.showMessage(mActivity.getString(R.string.txt_robot_share_request_limit))
            else -> ToastUtils.showMessage(mActivity.getString(R.string.txt_check_network_hint))
        }
    }

    override fun onFinished() {
        // Closes the loading dialog shown for the request, whatever the outcome.
        mActivity.loadingDialog.dismiss()
    }

}
