/*
 * Handles the answer from the cancel-invite confirmation dialog. The dialog is always dismissed
 * first. Only on yes does it show the loading dialog and send a signed JSON POST to the
 * invite_share_robot cancel path for the stored id. The reply goes to a CancelInviteCallback
 * wrapping an InviteDetailCallback built with the owner and 1.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.device.invite.viewModel.CancelInviteCallback
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import app.util2.JsonUtils
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.util.TreeMap

class CancelInviteHandler(
    private val owner: InviteDetailAct,
    private val id: Int,
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, yes: Boolean) {
        dialog.dismiss()
        if (yes) {
            owner.loadingDialog.show()
            // makes sure the view model has been created
            owner.viewModel
            val callback = CancelInviteCallback(InviteDetailCallback(owner, 1))
            val path = "invite_share_robot/$id/cancel/"
            val url = ServerApi.buildUrl("/api/v1/robots/", path)
            val requestParams = RequestParams(url).apply {
                val treeMap = TreeMap<String, String>()
                // Kotlin evaluates the signature before storing it, so it is computed over the
                // still-empty map, and the JSON body ends up holding only the sign entry.
                treeMap["sign"] = com.velrovo.ebocode.https.ApiSign.sign(treeMap, HttpMethod.POST.toString(), "/api/v1/robots/$path")
                bodyContent = JsonUtils.toJson(treeMap)
                setBodyContentType("application/json; charset=utf-8")
            }
            ServerApi.post(requestParams, callback)
        }
    }
}
