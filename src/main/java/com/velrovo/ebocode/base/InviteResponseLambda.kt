/*
 * Answers an invite from the share dialog. It dismisses the dialog, shows the activity's loading
 * dialog and sends the accepted flag through JsonFieldUtils.respondInvite. The callback is a
 * LoadingCallback that gets the same flag.
 */
package com.velrovo.ebocode.base

import app.util2.JsonFieldUtils
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import event.InviteEvent

class InviteResponseLambda(
    private val activity: EboBaseActivity<*>,
    private val message: InviteEvent
) : (InviteShareTipsDialog, Boolean) -> Unit {

    override fun invoke(inviteShareDialog: InviteShareTipsDialog, accepted: Boolean) {
        inviteShareDialog.dismiss()
        this.activity.loadingDialog.show()
        JsonFieldUtils.respondInvite(this.message.invite_id, accepted, LoadingCallback(accepted, this.activity))
    }
}
