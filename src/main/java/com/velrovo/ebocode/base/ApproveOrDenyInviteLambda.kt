/*
 * Handles the user's answer in an invite share dialog. It closes the dialog and shows the
 * activity's loading dialog. It then sends an approve or deny request for the invite id, passing a
 * ProgressDismissCallback wrapped in ApproveOrDenyInviteCallback.
 */
package com.velrovo.ebocode.base

import android.util.Log
import com.velrovo.ebocode.acty.news.ApproveOrDenyInviteCallback
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import com.velrovo.ebocode.https.ServerApi
import event.InviteEvent

class ApproveOrDenyInviteLambda(
    private val activity: EboBaseActivity<*>,
    private val message: InviteEvent
) : (InviteShareTipsDialog, Boolean) -> Unit {

    override fun invoke(inviteShareDialog: InviteShareTipsDialog, approved: Boolean) {
        inviteShareDialog.dismiss()
        this.activity.loadingDialog.show()
        val inviteId = this.message.invite_id
        val callback = ProgressDismissCallback(this.activity)
        Log.e("MessageHelper", "approveOrDenyInvite: $approved inviteId:$inviteId")
        // Both requests get the same wrapped callback; only the endpoint depends on the approved
        // flag.
        val value = ApproveOrDenyInviteCallback(callback)
        if (approved) {
            ServerApi.approveShareInvite(inviteId, value)
        } else {
            ServerApi.denyShareInvite(inviteId, value)
        }
    }
}
