package com.velrovo.ebocode.acty.news

import app.util2.JsonFieldUtils
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog

class ApproveInviteShareAction(
    private val activity: NewsListAct,
    private val inviteId: Int,
    private val messageBean: MessageBean
) :
    Function2<InviteShareTipsDialog, Boolean, Unit> {
    /**
     * p2 is the user's choice. It goes both to replyInvite and to ShareRobotCallback, which gets 0
     * as its last argument here.
     */
    override fun invoke(p1: InviteShareTipsDialog, p2: Boolean) {
        p1.dismiss()
        activity.loadingDialog.show()
        JsonFieldUtils.respondInvite(
            inviteId,
            p2,
            ShareRobotCallback(
                messageBean,
                p2,
                activity,
                0
            )
        )
    }
}
