/*
 * Handles an InviteEvent from PushHelper by clearing the stored event and then showing an
 * InviteShareTipsDialog whose text and callback depend on the category. Category 1 prefixes the
 * sender's nickname to the invite text and answers through InviteResponseLambda. Category 2
 * replaces the dialog title, uses the apply-for-access text and answers through
 * ApproveOrDenyInviteLambda. Null events and any other category show nothing.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import com.velrovo.ebocode.service.PushHelper
import com.zenlero.ebo.intl.R
import event.InviteEvent

internal class InviteShareHandler(val activity : EboBaseActivity<*>) : Function1<InviteEvent?, Unit> {
    override fun invoke(it: InviteEvent?) {
        it ?: return
        PushHelper.inviteEvents.value = null
        when {
            it.category == 1 -> {
                InviteShareTipsDialog(activity).apply {
                    setContent(it.from_user_nickname + " " + activity.getString(R.string.txt_invite_you_to_access_robot))
                    callback = InviteResponseLambda(activity, it)
                    show()
                }
            }
            it.category == 2 -> {
                InviteShareTipsDialog(activity).apply {
                    viewBinding.value.textView.text = activity.getString(R.string.txt_application)
                    setContent(it.from_user_nickname + " " + activity.getString(R.string.txt_apply_for_robot_access))
                    callback = ApproveOrDenyInviteLambda(activity, it)
                    show()
                }
            }
        }
    }
}
