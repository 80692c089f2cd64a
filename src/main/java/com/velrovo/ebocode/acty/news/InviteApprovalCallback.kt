/*
 * Acts on the answer from a share invite dialog. It closes the dialog, shows the activity's
 * loading dialog and sends either an approve or a deny request for the invite. Both requests
 * report to the same ApproveOrDenyInviteCallback, whose ShareStatusTask carries the message and
 * the chosen answer.
 */
package com.velrovo.ebocode.acty.news

import android.util.Log
import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import com.velrovo.ebocode.https.ServerApi

internal class InviteApprovalCallback(private val activity: NewsListAct2, private val inviteId: Int, private val messageBean: NewsListBean.DataDTO.ResultsDTO) : (InviteShareTipsDialog, Boolean) -> Unit {
    override fun invoke(inviteShareDialog: InviteShareTipsDialog, approve: Boolean) {
        inviteShareDialog.dismiss()
        activity.loadingDialog.show()
        val inviteId: Int = inviteId
        val task = ShareStatusTask(messageBean, approve, activity, 1)
        Log.e("MessageHelper", "approveOrDenyInvite: " + approve + " inviteId:" + inviteId)
        val callback = ApproveOrDenyInviteCallback(task)
        if (approve) {
            ServerApi.approveShareInvite(inviteId, callback)
        } else {
            ServerApi.denyShareInvite(inviteId, callback)
        }
    }
}
