/*
 * Handles the remove-member confirmation. The dialog is always dismissed. Only on yes with a
 * non-null owner.inviteMember does it show the loading dialog and send a DELETE to that member's
 * invite_share_robot path. DeleteMembersCallback handles the reply.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import app.util2.JsonUtils
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.util.TreeMap

class RemoveMemberHandler(private val owner: InviteDetailAct) :
    (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, yes: Boolean) {
        dialog.dismiss()
        if (yes) owner.inviteMember?.let { inviteMember ->
            owner.loadingDialog.show()
            val id = inviteMember.id
            val path = "invite_share_robot/$id/"
            val callback = DeleteMembersCallback(owner)
            val url = ServerApi.buildUrl("/api/v1/robots/", path)
            val requestParams = RequestParams(url).apply {
                val treeMap = TreeMap<String, String>()
                // The signature is computed over the still-empty map, so the JSON body carries
                // only the sign entry.
                treeMap["sign"] = com.velrovo.ebocode.https.ApiSign.sign(treeMap, HttpMethod.POST.toString(), "/api/v1/robots/$path")
                bodyContent = JsonUtils.toJson(treeMap)
                setBodyContentType("application/json; charset=utf-8")
            }
            ServerApi.request(HttpMethod.DELETE, requestParams, callback)
        }
    }
}
