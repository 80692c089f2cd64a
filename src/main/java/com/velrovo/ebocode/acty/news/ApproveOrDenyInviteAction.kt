package com.velrovo.ebocode.acty.news

import android.util.Log
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import com.velrovo.ebocode.https.ServerApi

class ApproveOrDenyInviteAction(private val activity: NewsListAct,private val inviteId:Int,  private val messageBean: MessageBean) :
    Function2<InviteShareTipsDialog, Boolean, Unit> {
    /**
     * Here the choice selects the endpoint: approveShareInvite when p2 is true, denyShareInvite otherwise.
     * ShareRobotCallback gets 1 rather than 0 as its last argument.
     */
    override fun invoke(p1: InviteShareTipsDialog, p2: Boolean) {
        p1.dismiss()
        activity.loadingDialog.show()
        val resultCallback = ShareRobotCallback(
            messageBean,
            p2,
            activity,
            1
        )
        Log.e("MessageHelper", "approveOrDenyInvite: $p2 inviteId:$inviteId")
        val callback = ApproveOrDenyInviteCallback(resultCallback)
        if (p2) {
            ServerApi.approveShareInvite(inviteId, callback)
        } else {
            ServerApi.denyShareInvite(inviteId, callback)
        }
    }
}
