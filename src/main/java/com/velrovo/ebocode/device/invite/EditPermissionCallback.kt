/*
 * Handles the server reply to saving a member's shared features and duration from the edit sheet.
 * On success it closes both the sheet and the detail page. On any other outcome the sheet stays
 * open so the user can retry, and the loading dialog is closed in onFinished.
 */
package com.velrovo.ebocode.device.invite

import android.app.Activity
import android.util.Log
import app.util2.JsonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

/**
 * Reply to POST invite_share_robot/{id}/edit_permission/ (ActionClickListener action 10). On code
 * 194400 the sheet closes and the detail page finishes with RESULT_OK so the member list reloads.
 */
class EditPermissionCallback(
    private val owner: InviteDetailAct,
    private val dialog: BottomSheetDialog
) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        // Reads the integer "code" field of the JSON body. Any other code leaves the sheet and
        // page open and shows the server-error toast.
        val code = JsonUtils.fromJson(JsonObject::class.java, result).get("code").asInt
        if (code == 194400) {
            ToastUtils.showToast(R.string.txt_success)
            // The sheet is dismissed before the activity finishes, so the dialog is not left
            // attached to a finishing window.
            dialog.dismiss()
            owner.setResult(Activity.RESULT_OK)
            owner.finish()
        } else {
            ToastUtils.showToast(R.string.txt_server_error)
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Log.e("InviteDetailAct", "edit permission onError:", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    /**
     * A cancelled save shows no toast, and onFinished still closes the loading dialog.
     */
    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
        owner.loadingDialog.dismiss()
    }
}
